/*
 * Caches the views of one inflated video row so the recycler does not look them up on each bind:
 * path, title, thumbnail, duration, and a FrameLayout found by R.id.native_adView. VideoAdapter
 * uses this holder for both of its row types. findViewById returns null for an id missing from the
 * layout, so any field may be null.
 */
package app.video.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final FrameLayout adContainer;
    public final View itemView;
    public final TextView durationView;
    public final TextView pathView;
    public final ImageView thumbnailView;
    public final TextView titleView;

    public AdViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.pathView = view.findViewById(R.id.txtVideoPath);
        this.titleView = view.findViewById(R.id.txtVideoTitle);
        this.thumbnailView = view.findViewById(R.id.imageView);


        this.durationView = view.findViewById(R.id.txtVideoDuration);


        this.adContainer = view.findViewById(R.id.native_adView);
    }
}
