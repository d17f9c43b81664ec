/*
 * Serves four kinds of rows. The kind is picked once by the viewType given at construction, not
 * per position: 0 for status-saver cards of WAStoryModel, 1 for folder rows of FolderInfo, 2 for
 * video rows of VideoItem, and any other value for story thumbnails built from path strings.
 * onCreateViewHolder, onBindViewHolder and getItemCount each switch on that same field, so one
 * adapter uses a single layout and holder class, and its items must all be of the matching element
 * type. updateItems replaces the list contents in place and notifies the observable. Click
 * listeners built during binding receive the adapter itself, which gives them access to its
 * activity and items.
 */
package zaltaro;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.ClickActionListener;
import com.fenbenix.mehndidesigns.activities.ItemClickListener;
import com.fenbenix.mehndidesigns.activities.PlaybackControlClickListener;
import com.fenbenix.mehndidesigns.models.WAStoryModel;

import app.folder.FolderInfo;
import app.video.list.FolderViewHolder;
import app.video.list.VideoViewHolder;
import imageloader.ImageRequestBuilder;
import imageloader.ImageRequests;
import imaging.ImageLoader;
import story.PathClickListener;
import story.SnapStoryViewHolder;
import transform.CropTransformation;
import transform.RoundTransformation;
import videos.VideoItem;

import java.util.ArrayList;
import java.util.List;

public final class MediaListAdapter extends RecyclerView.Adapter {
    /**
     * Fixed for the adapter's life; onCreateViewHolder ignores its int argument and switches on
     * this field instead.
     */
    public final int viewType;
    /**
     * For viewTypes 0 to 2 every access casts this to ArrayList, so a list of another class fails
     * at the first count or bind. Only the default type accepts null.
     */
    public final List items;
    public final Activity activity;

    public MediaListAdapter(Activity activity, List list, int viewType) {
        this.viewType = viewType;
        this.activity = activity;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View view;
        View layoutView;
        switch (this.viewType) {
            case 0:
                // Inflating with the parent and false applies the RecyclerView's layout params
                // without attaching the view. Cases 1 and 2 pass a null parent, so their root
                // layout params are not resolved against the RecyclerView.
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.card_row_statussaver, recyclerView, false);
                return new StatusSaverHolder(view);
            case 1:
                layoutView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_folder, null);
                return new FolderViewHolder(layoutView);
            case 2:
                view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_video_playing, null);
                return new VideoViewHolder(view);
            default:
                // The story layout is inflated through the activity rather than the parent's
                // context.
                layoutView = LayoutInflater.from(this.activity).inflate(R.layout.layout_snapchat_story, recyclerView, false);
                return new SnapStoryViewHolder(layoutView);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                // Each of the nested try blocks prints the stack trace and returns, so a bad item
                // or failed load leaves the row partly bound instead of crashing the list.
                StatusSaverHolder statusSaverHolder = (StatusSaverHolder) holder;
                try {
                    WAStoryModel model = (WAStoryModel) ((ArrayList) this.items).get(position);
                    try {
                        statusSaverHolder.userNameText.setText(model.getName());
                        // The play icon shows only when the URI string ends in ".mp4"; INVISIBLE
                        // hides it but keeps its space in the layout.
                        boolean endsWith = model.getUri().toString().endsWith(".mp4");
                        ImageView imageView = statusSaverHolder.playButtonView;
                        try {
                            if (endsWith) {
                                imageView.setVisibility(View.VISIBLE);
                            } else {
                                imageView.setVisibility(View.INVISIBLE);
                            }
                            Log.e("Errorisnewis", model.getUri().toString());
                            ImageRequests imageRequests = ImageLoader.with(this.activity);
                            ((ImageRequestBuilder) imageRequests.asDrawable()).loadFromUri(model.getUri()).placeholder(R.drawable.ic_appicon_pro).into(statusSaverHolder.mainImageView);
                            // The image and the click layout each get their own StoryClickListener
                            // for the same story, with modes 0 and 1.
                            statusSaverHolder.mainImageView.setOnClickListener(new StoryClickListener(this, model, 0));
                            statusSaverHolder.clickLayout.setOnClickListener(new StoryClickListener(this, model, 1));
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
                FolderInfo folderInfo = (FolderInfo) ((ArrayList) this.items).get(position);
                String title = folderInfo.title;
                folderViewHolder.nameView.setText(title);
                folderViewHolder.pathView.setText(folderInfo.path);
                // For a folder holding 4 items this gives "4 " followed by the localized video
                // string.
                String countText = String.valueOf(folderInfo.items.size()) + " " + this.activity.getString(R.string.video);
                folderViewHolder.sizeView.setText(countText);
                ItemClickListener itemClickListener = new ItemClickListener(7, this, folderInfo);
                folderViewHolder.folderLayout.setOnClickListener(itemClickListener);
                PlaybackControlClickListener optionClickListener = new PlaybackControlClickListener(7);
                folderViewHolder.optionButton.setOnClickListener(optionClickListener);
                return;
            case 2:
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                VideoItem videoItem = (VideoItem) ((ArrayList) this.items).get(position);
                String videoTitle = videoItem.title;
                videoViewHolder.titleView.setText(videoTitle);
                videoViewHolder.durationView.setText(videoItem.duration);
                // Glide loads the thumbnail straight from the file path, with the application
                // context, so the request follows the application's lifecycle rather than the
                // activity's.
                com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).load(videoItem.path).into(videoViewHolder.thumbnailView);
                ClickActionListener clickActionListener = new ClickActionListener(videoItem, 15);
                videoViewHolder.videoLayout.setOnClickListener(clickActionListener);
                // The listener keeps the position from bind time, so it refers to whichever row
                // sat there when the holder was last bound.
                PlaylistRemoveClickListener removeClickListener = new PlaylistRemoveClickListener(this, position, 3);
                videoViewHolder.removeButton.setOnClickListener(removeClickListener);
                return;
            default:
                SnapStoryViewHolder snapStoryViewHolder = (SnapStoryViewHolder) holder;
                // This path uses List.get without the ArrayList cast the other types apply.
                String path = (String) this.items.get(position);
                System.out.println("hsdfhjdsfsdfsdfAdapter " + path);
                ImageRequests storyRequests = ImageLoader.with(this.activity);
                // The crop transformation runs before the rounding one.
                storyRequests.load(path).transform(new CropTransformation(), new RoundTransformation()).into(snapStoryViewHolder.previewImage);
                // The badge shows when the path contains any of the five listed substrings;
                // otherwise it is GONE and takes no space.
                if (path.contains(".80") || path.contains(".1034") || path.contains(".1244") || path.contains(".111") || path.contains(".27")) {
                    snapStoryViewHolder.badgeIcon.setVisibility(View.VISIBLE);
                } else {
                    snapStoryViewHolder.badgeIcon.setVisibility(View.GONE);
                }
                PathClickListener pathClickListener = new PathClickListener(this, path, 0);
                snapStoryViewHolder.rootLayout.setOnClickListener(pathClickListener);
                // Both icons are set on every bind, so a recycled holder never keeps another row's
                // icon state.
                snapStoryViewHolder.secondaryIcon.setVisibility(View.GONE);
                snapStoryViewHolder.actionIcon.setVisibility(View.VISIBLE);
                snapStoryViewHolder.actionIcon.setOnClickListener(new PathClickListener(this, path, 1));
                return;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Types 0 to 2 cast to ArrayList and need a non-null list; only the default type returns 0
        // for a null list.
        switch (this.viewType) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((ArrayList) this.items).size();
            case 2:
                return ((ArrayList) this.items).size();
            default:
                List list = this.items;
                if (list == null) {
                    return 0;
                }
                return list.size();
        }
    }

    /**
     * A null argument counts as an empty list. The argument is copied first, so later changes to
     * the caller's list don't reach the adapter.
     */
    public final void updateItems(ArrayList arrayList) {
        RecyclerView.AdapterDataObservable observable = this.observable;
        switch (this.viewType) {
            case 1:
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                ArrayList newItems = new ArrayList(arrayList);
                ArrayList currentItems = (ArrayList) this.items;
                int size = currentItems.size();
                if (size != 0) {
                    currentItems.clear();
                    currentItems.addAll(newItems);
                    // This runs only when there were old items. For example, 3 old and 5 new items
                    // give notifyItemRangeRemoved(0, 3) and then notifyItemRangeInserted(5).
                    observable.notifyItemRangeRemoved(0, size);
                    observable.notifyItemRangeInserted(newItems.size());
                    return;
                }
                currentItems.addAll(newItems);
                // When the list was empty, only the insertion is reported.
                observable.notifyItemRangeInserted(newItems.size());
                return;
            default:
                // This runs the same steps as viewType 1 for every other viewType: it replaces the
                // stored items, then reports the removal before the insertion.
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                ArrayList copiedItems = new ArrayList(arrayList);
                ArrayList storedItems = (ArrayList) this.items;
                int oldSize = storedItems.size();
                if (oldSize != 0) {
                    storedItems.clear();
                    storedItems.addAll(copiedItems);
                    observable.notifyItemRangeRemoved(0, oldSize);
                    observable.notifyItemRangeInserted(copiedItems.size());
                    return;
                }
                storedItems.addAll(copiedItems);
                observable.notifyItemRangeInserted(copiedItems.size());
                return;
        }
    }

    /**
     * Both branches start from an empty ArrayList with the given activity, so an adapter built
     * this way shows nothing until updateItems fills it.
     */
    public MediaListAdapter(Activity activity, int viewType) {
        this.viewType = viewType;
        if (viewType != 2) {
            this.items = new ArrayList();
            this.activity = activity;
        } else {
            this.items = new ArrayList();
            this.activity = activity;
        }
    }
}
