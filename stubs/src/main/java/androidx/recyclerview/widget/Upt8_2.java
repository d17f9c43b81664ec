// Stand-in for RecyclerView's ViewBoundsCheck.Callback (renamed): the parent's end and a child's
// start and end along the layout axis.
package androidx.recyclerview.widget;

import android.view.View;

public interface Upt8_2 {
    // parent end
    int YJN();

    // child start
    int YhZ(View view);

    // child end
    int ahx(View view);
}
