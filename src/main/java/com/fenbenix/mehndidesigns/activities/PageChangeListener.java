/*
 * A pager listener shared by two screens, picked by kind, and only page selection does anything.
 * For FullViewArrayActivity it records the selected index in currentPosition. For
 * InstagramFollowersList it moves the bottom bar's active item to the same index, so pages and bar
 * items must be kept in the same order.
 */
package com.fenbenix.mehndidesigns.activities;

import androidx.appcompat.app.AppCompatActivity;

import pager.OnPageChangeListener;

public final class PageChangeListener implements OnPageChangeListener {
    public final AppCompatActivity activity;
    // 0 for FullViewArrayActivity, any other value for InstagramFollowersList
    public final int kind;

    public PageChangeListener(
            final AppCompatActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public void onPageScrolled(final int i, final float v) {
    }

    @Override
    public void onPageSelected(final int i) {
        switch (kind){
            case 0:
                FullViewArrayActivity fullViewArrayActivity = (FullViewArrayActivity) activity;
                fullViewArrayActivity.currentPosition = i;
                System.out.println("Current position==" + fullViewArrayActivity.currentPosition);
                break;
            default:
                ((InstagramFollowersList) activity).binding.bottomBar.setItemActiveIndex(i);

        }

    }

    @Override
    public void onPageScrollStateChanged(final int i) {
    }
}
