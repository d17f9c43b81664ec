/*
 * Holds the views of one status-saver card, the holder MediaListAdapter creates for viewType 0.
 * Its bind step sets the name, toggles the play icon, loads the image and attaches click listeners
 * to these cached views.
 */
package zaltaro;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

public final class StatusSaverHolder extends RecyclerView.ViewHolder {
    public final TextView userNameText;
    public final ImageView mainImageView;
    public final ImageView playButtonView;
    public final LinearLayout clickLayout;

    /**
     * Expects the card_row_statussaver layout; an ID missing from it leaves that field null.
     */
    public StatusSaverHolder(View view) {
        super(view);
        this.userNameText = view.findViewById(R.id.profileUserName);
        this.mainImageView = view.findViewById(R.id.mainImageView);
        this.playButtonView = view.findViewById(R.id.playButtonImage);
        this.clickLayout = view.findViewById(R.id.linlayoutclick);
    }
}
