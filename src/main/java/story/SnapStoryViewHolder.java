/*
 * Looks up the five views of a story row once, when the holder is created.
 */
package story;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

/** One story file row of layout_snapchat_story: preview, badge, and the secondary and action icons. */
public final class SnapStoryViewHolder extends RecyclerView.ViewHolder {
    public final View rootLayout;
    public final ImageView previewImage;
    public final View badgeIcon;
    public final View secondaryIcon;
    public final View actionIcon;

    /**
     * If the layout lacks one of these ids, findViewById returns null for that field.
     */
    public SnapStoryViewHolder(View view) {
        super(view);
        rootLayout = view.findViewById(R.id.snap_root);
        previewImage = view.findViewById(R.id.snap_preview);
        badgeIcon = view.findViewById(R.id.snap_badge);
        secondaryIcon = view.findViewById(R.id.snap_secondary);
        actionIcon = view.findViewById(R.id.snap_action);
    }
}
