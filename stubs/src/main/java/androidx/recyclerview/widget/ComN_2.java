// Stand-in for RecyclerView.LayoutParams under its renamed name: a row's margins, the insets its
// item decorations add, and its view holder.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class ComN_2 extends ViewGroup.MarginLayoutParams {
    final Rect decorInsets = new Rect();
    Kpt2_2 holder;

    public ComN_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComN_2(int width, int height) {
        super(width, height);
    }

    public ComN_2(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public ComN_2(ViewGroup.LayoutParams source) {
        super(source);
    }
}
