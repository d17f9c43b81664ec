/*
 * Binds a list of video items to recycler rows. Each row shows the title, the duration, a
 * thumbnail loaded by Glide, a size-and-path line and a selection highlight. updateItems replaces
 * the whole list and notifies the recycler. onBindViewHolder reads items by position and attaches
 * a VideoClickListener, which publishes the list and the tapped item before navigating.
 * getItemViewType splits positions into two types that share one layout and holder, and type 2
 * rows also hand a PostedTask for the holder to an executor.
 */
package app.video.list;

import app.work.model.ExecutorHolder;

import util.ColorCompat;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import model.VideoItem;
import navigation.Navigator;

public final class VideoAdapter extends RecyclerView.Adapter {
    /**
     * Holds VideoItem objects whose indexes match adapter positions. updateItems swaps the
     * contents but never the list object.
     */
    public final ArrayList items = new ArrayList();
    public final Activity activity;
    public final Navigator navigator;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public VideoAdapter(Activity activity, Navigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type inflates item_video into an AdViewHolder, so onBindViewHolder can cast
        // either type to it.
        return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video, viewGroup, false));
    }

    // Every eleventh position (starting at 0) uses view type 2.
    @Override
    public final int getItemViewType(int position) {
        return position % 11 == 0 ? 2 : 1;
    }

    public final void updateItems(ArrayList arrayList) {
        // A null argument is treated as an empty list. The input is copied, so later changes by
        // the caller do not alter the rows.
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        ArrayList arrayList2 = new ArrayList(arrayList);
        int itemCount = this.items.size();
        // With rows already shown, the old range is reported as removed before the new one is
        // inserted. For example, 5 old rows and 3 new ones give a removal of 0 to 5 and then an
        // insert notice carrying 3.
        if (itemCount != 0) {
            this.items.clear();
            this.items.addAll(arrayList2);
            this.observable.notifyItemRangeRemoved(0, itemCount);
        } else {
            this.items.addAll(arrayList2);
        }
        this.observable.notifyItemRangeInserted(arrayList2.size());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int color;
        // Both branches bind the same fields. They differ only in the kind passed to
        // VideoClickListener and in the executor task added for type 2.
        if (getItemViewType(position) == 1) {
            AdViewHolder videoViewHolder = (AdViewHolder) holder;
            VideoItem videoItem = (VideoItem) this.items.get(position);
            videoViewHolder.titleView.setText(videoItem.title);
            videoViewHolder.durationView.setText(videoItem.duration);
            // Glide gets the application context, so the load is not tied to the activity's
            // lifecycle.
            com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).load(videoItem.thumbnailUrl).into(videoViewHolder.thumbnailView);
            TextView textView = videoViewHolder.pathView;
            // A null size shows as "0x0". Otherwise the size is joined to the path with " | ", as
            // in "1280x720 | " followed by the path.
            if (videoItem.size == null) {
                StringBuilder sb = new StringBuilder("0x0 | ");
                sb.append(videoItem.path);
                textView.setText(sb.toString());
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(videoItem.size);
                sb2.append(" | ");
                sb2.append(videoItem.path);
                textView.setText(sb2.toString());
            }
            View view = videoViewHolder.itemView;
            if (videoItem.selected) {
                color = ColorCompat.getColor(this.activity, R.color.multiselected);
            } else {
                // Transparent clears a highlight left on a recycled row.
                color = Color.TRANSPARENT;
            }
            view.setBackgroundColor(color);
            // The listener captures this item and position, and each rebind replaces it with a
            // fresh one.
            view.setOnClickListener(new VideoClickListener(this, videoItem, position, videoViewHolder, 0));
        } else {
            AdViewHolder videoViewHolder2 = (AdViewHolder) holder;
            VideoItem videoItem2 = (VideoItem) this.items.get(position);
            videoViewHolder2.titleView.setText(videoItem2.title);
            videoViewHolder2.durationView.setText(videoItem2.duration);
            com.bumptech.glide.Glide.with(this.activity.getApplicationContext()).load(videoItem2.thumbnailUrl).into(videoViewHolder2.thumbnailView);
            TextView textView2 = videoViewHolder2.pathView;
            if (videoItem2.size == null) {
                StringBuilder sb3 = new StringBuilder("0x0 | ");
                sb3.append(videoItem2.path);
                textView2.setText(sb3.toString());
            } else {
                StringBuilder sb4 = new StringBuilder();
                sb4.append(videoItem2.size);
                sb4.append(" | ");
                sb4.append(videoItem2.path);
                textView2.setText(sb4.toString());
            }
            View view2 = videoViewHolder2.itemView;
            if (videoItem2.selected) {
                color = ColorCompat.getColor(this.activity, R.color.multiselected);
            } else {
                color = Color.TRANSPARENT;
            }
            view2.setBackgroundColor(color);
            view2.setOnClickListener(new VideoClickListener(this, videoItem2, position, videoViewHolder2, 1));
            ((Executor) new ExecutorHolder(this).executor).execute(new androidx.activity.PostedTask(videoViewHolder2, 18));
        }
    }
}
