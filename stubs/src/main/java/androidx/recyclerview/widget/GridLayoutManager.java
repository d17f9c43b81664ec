// Stand-in for androidx.recyclerview.widget.GridLayoutManager: a LinearLayoutManager with spanCount
// equal cells per line.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        this(spanCount);
    }

    // Obfuscated build's form without the (unused) context.
    public GridLayoutManager(int spanCount) {
        super(VERTICAL);
        this.spanCount = spanCount;
    }
}
