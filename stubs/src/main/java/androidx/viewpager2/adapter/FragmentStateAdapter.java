// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (the work is in its renamed base YJMde_2).
package androidx.viewpager2.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

public abstract class FragmentStateAdapter extends YJMde_2 {
    public FragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public abstract Fragment createFragment(int position);

    public abstract int getItemCount();

    @Override
    public final Fragment coVde(int position) {
        return createFragment(position);
    }

    @Override
    public final int aux() {
        return getItemCount();
    }
}
