// Stand-in for RecyclerView.ViewHolder under its renamed name (RecyclerView.ViewHolder extends it):
// one row's view and the position it is bound to.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class Kpt2_2 {
    public final View itemView;
    int position = -1;
    int viewType;

    public Kpt2_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public final int getAdapterPosition() {
        return position;
    }

}
