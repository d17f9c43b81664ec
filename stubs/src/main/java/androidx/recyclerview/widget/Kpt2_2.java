// Stand-in for RecyclerView.ViewHolder under its renamed name (RecyclerView.ViewHolder extends it):
// one row's view and its view type.
package androidx.recyclerview.widget;

import android.view.View;

public abstract class Kpt2_2 {
    public final View itemView;
    int viewType;

    public Kpt2_2(View itemView) {
        this.itemView = itemView;
    }
}
