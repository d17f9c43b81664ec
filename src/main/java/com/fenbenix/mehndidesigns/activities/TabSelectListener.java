package com.fenbenix.mehndidesigns.activities;

import androidx.appcompat.app.AppCompatActivity;

import navigation.ItemSelectListener;

public final class TabSelectListener implements ItemSelectListener {
    // Variables to hold the passed parameters
    public final AppCompatActivity activity;
    public final int mode;

    // Switches the activity's pager to the selected item
    @Override
    public final boolean onItemSelected(int position) {
        // Mode variable indicating whether it's for Instagram or Gallery
        switch (this.mode) {
            case 0:
                // For GalleryActivity: Update ViewPager2 with selected tab
                ((GalleryActivity) this.activity).binding.viewPager.setCurrentItem(position);
                break;
            default:
                // For InstagramFollowersList: Update ViewPager with selected tab
                ((InstagramFollowersList) this.activity).binding.viewPager.setCurrentItem(position);
        }
        return false;
    }

    // Constructor to pass the Activity and mode
    public TabSelectListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
