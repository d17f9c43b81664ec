// Stand-in for Material's AppBarLayout: a vertical bar holding the toolbar and tabs, raised above the content.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setElevation(4 * context.getResources().getDisplayMetrics().density);
    }
}
