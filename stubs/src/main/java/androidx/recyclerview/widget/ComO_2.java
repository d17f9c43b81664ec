// Stand-in for RecyclerView.State under its renamed name: what a layout pass needs to know.
package androidx.recyclerview.widget;

public class ComO_2 {
    int itemCount;

    public int getItemCount() {
        return itemCount;
    }
}
