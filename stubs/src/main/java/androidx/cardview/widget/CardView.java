// Stand-in for androidx.cardview.widget.CardView: a FrameLayout with a rounded, coloured, raised
// background that clips its children (app:cardCornerRadius, cardBackgroundColor, cardElevation).
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        background.setColor(Color.WHITE);
        background.setCornerRadius(2 * density);
        setBackground(background);
        setClipToOutline(true);
        setElevation(2 * density);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int id = attrs.getAttributeNameResource(i);
            if (id == 0 || !(name.equals("cardCornerRadius") || name.equals("cardBackgroundColor") || name.equals("cardElevation"))) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            if (name.equals("cardBackgroundColor")) {
                setCardBackgroundColor(a.getColor(0, Color.WHITE));
            } else if (name.equals("cardCornerRadius")) {
                setRadius(a.getDimension(0, 0));
            } else {
                setCardElevation(a.getDimension(0, 0));
            }
            a.recycle();
        }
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
