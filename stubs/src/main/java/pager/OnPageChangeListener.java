// Stand-in for ViewPager's page-change listener, whose scroll callback takes no
// pixel count (the pager reports page selection and scroll state, not scroll offsets).
package pager;

import androidx.viewpager.widget.ViewPager;

public interface OnPageChangeListener extends ViewPager.OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset);
}
