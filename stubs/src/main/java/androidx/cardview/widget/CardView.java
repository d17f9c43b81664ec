// Stand-in for androidx.cardview.widget.CardView: a FrameLayout with a rounded, coloured, raised
// background that clips its children.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        background.setColor(Color.WHITE);
        background.setCornerRadius(2 * density);
        setBackground(background);
        setClipToOutline(true);
        setElevation(2 * density);
    }

    public void setCardBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setRadius(float radius) {
        background.setCornerRadius(radius);
        invalidateOutline();
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    // When set, children are clipped to the rounded outline so they never overlap the corners.
    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        setClipToOutline(preventCornerOverlap);
    }
}
