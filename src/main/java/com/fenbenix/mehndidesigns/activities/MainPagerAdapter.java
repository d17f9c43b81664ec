/*
 * Gives a ViewPager2 four fixed tab fragments, creating a new instance each time the pager asks
 * for a position.
 */
package com.fenbenix.mehndidesigns.activities;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.download.callbacks.AudioGalleryFragment;
import fragments.FirstTabFragment;
import fragments.SecondTabFragment;
import fragments.ThirdTabFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * getItemCount returns this value, so the pager only requests positions 0 to 3, and
     * createFragment has one case for each.
     */
    public final int pageCount = 4; // Fixed: 4 tabs

    public MainPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter expects a new fragment from each call, so nothing is cached here.
        switch (position) {
            case 0:
                return new FirstTabFragment();
            case 1:
                return new SecondTabFragment();
            case 2:
                return new ThirdTabFragment();
            case 3:
                return new AudioGalleryFragment();
            // The pager never reaches this while pageCount is 4; any other position gets a fresh
            // FirstTabFragment instead of an exception.
            default:
                return new FirstTabFragment(); // Fallback to Tab 1
        }
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }
}
