// Stand-in for RecyclerView's ViewBoundsCheck.Callback: the parent's end and a child's
// start and end along the layout axis.
package androidx.recyclerview.widget;

import android.view.View;

public interface ViewBoundsCheckCallback {
    // parent end
    int getParentEnd();

    // child start
    int getChildStart(View view);

    // child end
    int getChildEnd(View view);
}
