package zaltaro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout mainLayout;
    public final ImageView image;
    public final ImageView playButton;
    public final ImageView actionButton;

    /**
     * Looks up the four row views once per inflated row, so binding a recycled row does not
     * search the view tree again.
     */
    public MediaViewHolder(View itemView) {
        super(itemView);
        this.mainLayout = itemView.findViewById(R.id.mainrelativelayout);
        this.image = itemView.findViewById(R.id.myimage);
        this.playButton = itemView.findViewById(R.id.playButtonImageadapter);
        this.actionButton = itemView.findViewById(R.id.actionButtonImageadapter);
    }
}
