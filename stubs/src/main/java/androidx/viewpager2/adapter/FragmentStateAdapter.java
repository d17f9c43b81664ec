// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each page is a container into which
// the page's fragment, made once by createFragment, is added through the fragment manager.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter {
    private final FragmentManager fragmentManager;
    private final Lifecycle lifecycle;
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    // No fragment is dropped while it is set.
    public boolean isInGracePeriod;

    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        this.fragmentManager = fragmentManager;
        this.lifecycle = lifecycle;
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setSaveEnabled(false);
        return new FragmentViewHolder(container);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }
        final Fragment pageFragment = fragment;
        final FrameLayout container = (FrameLayout) holder.itemView;
        // The container is found by id once it is in the window, so the fragment is placed then.
        container.post(() -> placeFragment(pageFragment, container, position));
        gcFragments();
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

    // Drops the fragments of positions the data set no longer has.
    public final void gcFragments() {
        if (isInGracePeriod) {
            return;
        }
        // Fragments are kept for every position below getItemCount and dropped only past it, with
        // no state saved; the library's adapter also removes fragments whose pages are no longer
        // bound, saving their state, and keys them by item id.
        int count = getItemCount();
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

    static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(FrameLayout container) {
            super(container);
        }
    }
}
