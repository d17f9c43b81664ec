/*
 * Holds the views of one search-result row so binding code can fill and wire them without repeated
 * lookups. It looks them up once when constructed: the avatar image, name and detail text, the
 * private and approved icons, the unfollow button and the followed-you label.
 */
package zaltaro;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class SearchRowViewHolder extends RecyclerView.ViewHolder {
    public final RoundedImageView avatarImage;
    public final ImageView privateIcon;
    public final TextView nameText;
    public final ImageView approvedIcon;
    public final TextView detailText;
    public final Button unfollowButton;
    public final TextView followedYouText;

    /**
     * The view must be inflated from the search row layout; any of these IDs missing from it
     * leaves its field null.
     */
    public SearchRowViewHolder(View view) {
        super(view);
        LinearLayout linearLayout = view.findViewById(R.id.row_search_lay);
        this.avatarImage = view.findViewById(R.id.row_search_imageview);
        this.privateIcon = view.findViewById(R.id.row_search_private_imageview);
        this.nameText = view.findViewById(R.id.row_search_name_textview);
        this.approvedIcon = view.findViewById(R.id.row_search_approved_imageview);
        this.detailText = view.findViewById(R.id.row_search_detail_textview);
        this.unfollowButton = view.findViewById(R.id.row_btn_unfollow);
        this.followedYouText = view.findViewById(R.id.row_followedyou_textview);
    }
}
