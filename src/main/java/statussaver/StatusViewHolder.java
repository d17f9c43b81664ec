/*
 * Looks up the five views of a status card once, when the holder is created.
 */
package statussaver;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

/** The views of gallery_card_row_statussaver. */
public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final View videoIndicator;
    public final View fileActionView;
    public final View positionActionView;
    public final View secondFileActionView;

    /**
     * If the layout lacks one of these ids, findViewById returns null for that field.
     */
    public StatusViewHolder(View view) {
        super(view);
        thumbnail = view.findViewById(R.id.status_thumbnail);
        videoIndicator = view.findViewById(R.id.status_video_badge);
        // The share, delete and repost icons are kept as plain Views, since only their clicks are
        // used.
        fileActionView = view.findViewById(R.id.status_share);
        positionActionView = view.findViewById(R.id.status_delete);
        secondFileActionView = view.findViewById(R.id.status_repost);
    }
}
