/*
 * Supplies the main ViewPager2's pages, one fragment per position: a VideoListFragment for
 * position 0 and a FolderListFragment for position 1. createFragment builds a new instance on
 * every call, and an index other than 0 or 1 yields null.
 */
package app.video.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.video.ui.FolderListFragment;
import app.video.ui.VideoListFragment;

public final class MainPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // Page count; it must match the indexes createFragment handles.
        return 2;
    }

    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return new VideoListFragment();
        }
        if (position != 1) {
            return null;
        }
        return new FolderListFragment();
    }

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
