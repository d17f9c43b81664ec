// Stand-in for androidx.recyclerview.widget.DividerItemDecoration: a divider (the theme's
// listDivider, else a thin grey line) after every row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private Drawable divider;
    private final int fallbackSize;

    public DividerItemDecoration(Context context, int orientation) {
        // Any orientation other than VERTICAL acts as horizontal here, where the library throws
        // IllegalArgumentException.
        this.orientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        fallbackSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        // When the theme has no listDivider, the library logs a warning and draws nothing; here a
        // translucent line at least one pixel thick takes its place.
        if (divider == null) {
            divider = new ColorDrawable(0x1F000000);
        }
    }

    private int size() {
        int s = orientation == VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return s > 0 ? s : fallbackSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft() + parent.getScrollX(), top,
                        parent.getScrollX() + parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop() + parent.getScrollY(), left + size(),
                        parent.getScrollY() + parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
