/*
 * Caches a video row's views, found by id in the row view: the title, thumbnail and duration, plus
 * a MaterialIconView looked up by R.id.btn_remove_to_playingList. itemView and videoLayout both
 * refer to the same root view. An id missing from the layout leaves that field null, and
 * VideoAdapter builds AdViewHolder rather than this holder.
 */
package app.video.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;
    public final TextView durationView;
    public final MaterialIconView removeButton;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final View videoLayout;

    public VideoViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.videoLayout = view;
        this.titleView = view.findViewById(R.id.txtVideoTitle);
        this.thumbnailView = view.findViewById(R.id.imageView);


        this.durationView = view.findViewById(R.id.txtVideoDuration);


        this.removeButton = view.findViewById(R.id.btn_remove_to_playingList);
    }
}
