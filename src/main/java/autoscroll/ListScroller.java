package autoscroll;

import android.widget.ListView;

/** Scrolls a list by a number of pixels. */
public final class ListScroller {
    public static void scrollListBy(ListView list, int y) {
        list.scrollListBy(y);
    }
}
