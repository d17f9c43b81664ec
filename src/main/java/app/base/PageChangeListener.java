/*
 * Keeps the activity's tab strip in step with paging: whenever a ViewPager page is selected, the
 * tab at the same index in mainActivity.tabLayout is selected, with true passed to selectTab.
 */
package app.base;

import com.fenbenix.mehndidesigns.videoplayer.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;

import pager.PageChangeCallback;

public final class PageChangeListener extends PageChangeCallback {
    public final MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(final int position) {
        MainActivity mainActivity = this.activity;
        TabLayout tabLayout = mainActivity.tabLayout;

        tabLayout.selectTab(tabLayout.getTabAt(position), true);
    }
}
