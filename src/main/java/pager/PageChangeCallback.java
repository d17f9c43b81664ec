package pager;

import androidx.viewpager2.widget.ViewPager2;

/** Page-change callback of the video home's pager. */
public abstract class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
}
