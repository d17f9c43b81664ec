/*
 * Holds the views of one story row: its clickable layout, circular image, username and full name.
 * They are looked up once at construction so binding code can fill them directly.
 */
package zaltaro;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout itemLayout;
    public final CircleImageView storyImage;
    public final TextView usernameText;
    public final TextView fullNameText;

    /**
     * The view must be inflated from a layout containing these IDs; any missing one leaves its
     * field null.
     */
    public StoryViewHolder(View view) {
        super(view);
        this.itemLayout = view.findViewById(R.id.rec_item_relativelative_layot);
        this.storyImage = view.findViewById(R.id.story_item_imgview);
        this.usernameText = view.findViewById(R.id.rec_item_username);
        this.fullNameText = view.findViewById(R.id.rec_user_fullname);
    }
}
