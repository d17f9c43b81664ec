// Stand-in for RecyclerView.Recycler under its renamed name: hands the layout the view of a position,
// creating and binding a holder through the adapter when none is bound to it, reusing holders of the
// same view type after a data change, and detaching views a layout pass did not use.
package androidx.recyclerview.widget;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;

public class ComB_2 {
    final RecyclerView recyclerView;
    private final SparseArray<Kpt2_2> bound = new SparseArray<>();
    private final ArrayList<Kpt2_2> spare = new ArrayList<>();
    private final HashSet<Kpt2_2> used = new HashSet<>();

    ComB_2(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public View getViewForPosition(int position) {
        cOB1_2 adapter = recyclerView.adapter;
        int count = adapter.aux();
        if (position < 0 || position >= count) {
            throw new IndexOutOfBoundsException("Invalid item position " + position + ". Item count:" + count);
        }
        int type = adapter.ahx(position);
        Kpt2_2 holder = bound.get(position);
        if (holder != null && holder.viewType != type) {
            bound.remove(position);
            spare.add(holder);
            holder = null;
        }
        if (holder == null) {
            for (int i = 0; i < spare.size(); i++) {
                if (spare.get(i).viewType == type) {
                    holder = spare.remove(i);
                    break;
                }
            }
            if (holder == null) {
                holder = adapter.YJMde(recyclerView, type);
                holder.viewType = type;
            }
            adapter.YJN(holder, position);
            bound.put(position, holder);
        }
        used.add(holder);
        View view = holder.itemView;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof ComN_2)) {
            lp = lp == null ? recyclerView.generateDefaultLayoutParams() : recyclerView.generateLayoutParams(lp);
            view.setLayoutParams(lp);
        }
        ((ComN_2) lp).holder = holder;
        if (view.getParent() != recyclerView) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            recyclerView.attachChild(view);
        }
        return view;
    }

    Kpt2_2 holderAt(int position) {
        return bound.get(position);
    }

    // After a data change every holder is rebound before it is shown again.
    void dataChanged() {
        for (int i = 0; i < bound.size(); i++) {
            spare.add(bound.valueAt(i));
        }
        bound.clear();
    }

    void startPass() {
        used.clear();
    }

    void endPass() {
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            View child = recyclerView.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (!(lp instanceof ComN_2) || !used.contains(((ComN_2) lp).holder)) {
                recyclerView.detachChild(child);
            }
        }
    }

    void clear() {
        for (int i = recyclerView.getChildCount() - 1; i >= 0; i--) {
            recyclerView.detachChild(recyclerView.getChildAt(i));
        }
        bound.clear();
        spare.clear();
        used.clear();
    }
}
