// Stand-in for RecyclerView.Adapter under its renamed name (RecyclerView.Adapter extends it): makes
// and binds the rows a RecyclerView shows, and reports data changes through cOC.
package androidx.recyclerview.widget;

public abstract class cOB1_2 {
    // renamed mObservable
    public final RecyclerView.AdapterDataObservable cOC = new RecyclerView.AdapterDataObservable();

    // Renamed getItemCount.
    public abstract int aux();

    // Renamed onCreateViewHolder.
    public abstract Kpt2_2 YJMde(RecyclerView parent, int viewType);

    // Renamed onBindViewHolder.
    public abstract void YJN(Kpt2_2 holder, int position);

    // Renamed getItemViewType.
    public int ahx(int position) {
        return 0;
    }

    public final void notifyDataSetChanged() {
        cOC.notifyChanged();
    }

}
