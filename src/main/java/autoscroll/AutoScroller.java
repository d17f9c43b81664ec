package autoscroll;

import android.view.View;
import android.widget.ListView;

/**
 * Scrolls a list while a drag stays near its edge: the frame runnable (dispatcher kind 6 over this
 * object) moves the list each frame while animating is set.
 */
public class AutoScroller {
    public final View target;
    public final ListView listView;
    public final ScrollAnimator scroller = new ScrollAnimator();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView listView) {
        this.target = listView;
        this.listView = listView;
    }

    /** True while the list can still move in the scroll direction. */
    public boolean shouldAnimate() {
        if (listView.getCount() == 0) return false;
        return scroller.velocity > 0 ? listView.canScrollList(1) : scroller.velocity < 0 && listView.canScrollList(-1);
    }
}
