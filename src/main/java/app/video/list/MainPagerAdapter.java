package app.video.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.comP_2;
import androidx.lifecycle.cOC_2;

import app.video.ui.FolderListFragment;
import app.video.ui.VideoListFragment;

public final class MainPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // Page count; it must match the indexes createFragment handles.
        return 2;
    }

    @Override
    public final Fragment createFragment(int i) {
        // Page 0 is the video list and page 1 the folder list; any other index yields null.
        if (i == 0) {
            return new VideoListFragment();
        }
        if (i != 1) {
            return null;
        }
        return new FolderListFragment();
    }

    public MainPagerAdapter(comP_2 fragmentManager, cOC_2 lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
