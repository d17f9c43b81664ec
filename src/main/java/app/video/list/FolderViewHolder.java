/*
 * Caches one folder row's views, found by id in the row view: the name, path and size texts and an
 * option button. itemView and folderLayout both refer to the same root view given to the
 * constructor. An id missing from the layout leaves that field null.
 */
package app.video.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final View itemView;
    public final ImageView optionButton;
    public final TextView pathView;
    public final TextView sizeView;
    public final View folderLayout;

    public FolderViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.folderLayout = view;
        this.nameView = view.findViewById(R.id.txtFolderName);
        this.pathView = view.findViewById(R.id.txtFolderPath);
        this.sizeView = view.findViewById(R.id.txtFolderSize);
        this.optionButton = view.findViewById(R.id.imageViewOption);
    }
}
