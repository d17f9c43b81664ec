package androidx.recyclerview.widget;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The project's smooth scroller (kept under this package name). Kind 1 scrolls the player's
 * playlist five times faster than the default 25 ms per inch.
 */
public final class SpeedySmoothScroller extends LinearSmoothScroller {
    public final LinearLayoutManager layoutManager;
    public final int kind;

    public SpeedySmoothScroller(LinearLayoutManager layoutManager, Context context, int kind) {
        super(context);
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return (kind == 1 ? 5f : 25f) / displayMetrics.densityDpi;
    }
}
