// Stand-in for Material's FloatingActionButton: a round, raised image button in the accent colour.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.ImageView;

public class FloatingActionButton extends ImageButton {
    /**
     * Layout attributes such as backgroundTint and fabSize are ignored here, while Material's
     * button reads them.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(accent.type >= TypedValue.TYPE_FIRST_COLOR_INT && accent.type <= TypedValue.TYPE_LAST_COLOR_INT ? accent.data : 0xFF2196F3);
        setBackground(circle);
        setScaleType(ImageView.ScaleType.CENTER);
        setElevation(6 * context.getResources().getDisplayMetrics().density);
    }
}
