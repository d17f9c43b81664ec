// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter under its renamed name
// (FragmentStateAdapter extends it): each page is a container into which the page's fragment,
// made once by coVde (createFragment), is added through the fragment manager.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.comP_2;
import androidx.lifecycle.cOC_2;
import androidx.recyclerview.widget.Kpt2_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.cOB1_2;

public abstract class YJMde_2 extends cOB1_2 {
    private final comP_2 fragmentManager;
    private final cOC_2 lifecycle;
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    // renamed mIsInGracePeriod: no fragment is dropped while it is set
    public boolean nJH;

    public YJMde_2(comP_2 fragmentManager, cOC_2 lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }

    // Renamed createFragment.
    public abstract Fragment coVde(int position);

    @Override
    public final Kpt2_2 YJMde(RecyclerView parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setSaveEnabled(false);
        return new FragmentViewHolder(container);
    }

    @Override
    public final void YJN(Kpt2_2 holder, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = coVde(position);
            fragments.put(position, fragment);
        }
        final Fragment pageFragment = fragment;
        final FrameLayout container = (FrameLayout) holder.itemView;
        // The container is found by id once it is in the window, so the fragment is placed then.
        container.post(() -> placeFragment(pageFragment, container, position));
        CoB();
    }

    private void placeFragment(Fragment fragment, FrameLayout container, int position) {
        if (fragments.get(position) != fragment || lifecycle.getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            return;
        }
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().add(container.getId(), fragment, "f" + position).commitNow();
            return;
        }
        View view = fragment.getView();
        if (view != null && view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
        }
    }

    // Renamed gcFragments: drops the fragments of positions the data set no longer has.
    public final void CoB() {
        if (nJH) {
            return;
        }
        int count = aux();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.keyAt(i) >= count) {
                Fragment fragment = fragments.valueAt(i);
                fragments.removeAt(i);
                if (fragment.isAdded()) {
                    fragmentManager.beginTransaction().remove(fragment).commitNow();
                }
            }
        }
    }

    static final class FragmentViewHolder extends Kpt2_2 {
        FragmentViewHolder(FrameLayout container) {
            super(container);
        }
    }
}
