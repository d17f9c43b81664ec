package com.fenbenix.mehndidesigns.activities;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends FragmentStateAdapter {
    // Variables to hold fragments and titles
    public final ArrayList fragments = new ArrayList<>();
    public final ArrayList titles = new ArrayList<>();

    // Constructor
    public FragmentListPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    // Method to add fragments and their titles
    public final void addFragment(@NonNull Fragment fragment, @NonNull String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    // Method to create fragments for ViewPager
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        if (position == 0) {
            // If position is 0, return the first fragment
            fragment = (Fragment) this.fragments.get(0);
        } else {
            // For other positions, get the corresponding fragment
            fragment = (Fragment) this.fragments.get(position);
        }
        return fragment;
    }

    // Method to get the total number of fragments
    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
