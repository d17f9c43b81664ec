// Stand-in for appcompat's DropDownListView: a list that skips selector state updates
// while a hover-resolve task (resolveHoverRunnable) is pending.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class DropDownListView extends ListView {
    // pending hover-resolve task
    public Runnable resolveHoverRunnable;

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawableStateChanged() {
        if (resolveHoverRunnable != null) {
            return;
        }
        super.drawableStateChanged();
    }
}
