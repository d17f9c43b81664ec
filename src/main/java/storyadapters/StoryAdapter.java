/*
 * Adapts a list of FbStory to MediaViewHolder cards. Binding loads each story's image with Glide
 * and sets a click listener that starts a FileDownloader download and shows a toast.
 */
package storyadapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

import java.util.List;

import downloader.FileDownloader;
import stories.FbStory;
import zaltaro.MediaViewHolder;

/** A grid of one user's Facebook stories; a tap downloads the story (its video, else its picture). */
public final class StoryAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final List<FbStory> stories;

    public StoryAdapter(FragmentActivity activity, List<FbStory> stories) {
        this.activity = activity;
        this.stories = stories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself.
        return new MediaViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_media_file, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder row = (MediaViewHolder) holder;
        FbStory story = stories.get(position);
        // The play badge shows only when the story has a non-empty video URL.
        row.playButton.setVisibility(story.isVideo() ? View.VISIBLE : View.GONE);
        // The image URL serves as the thumbnail for video stories too.
        com.bumptech.glide.Glide.with(activity).load(story.imageUrl).into(row.image);
        // Each bind replaces the listener, so a recycled row downloads the story now bound to it.
        row.mainLayout.setOnClickListener(v -> {
            // The name depends on the current time in milliseconds, so each tap starts a new
            // download under a fresh name.
            String name = "Facebook_story_" + System.currentTimeMillis();
            // A video story downloads its videoUrl as .mp4; otherwise its imageUrl downloads as
            // .jpg.
            FileDownloader.download(activity, story.isVideo() ? story.videoUrl : story.imageUrl, name, story.isVideo() ? ".mp4" : ".jpg");
            com.bumptech.glide.AppUtils.showToast(activity, activity.getString(R.string.don_start));
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return stories == null ? 0 : stories.size();
    }
}
