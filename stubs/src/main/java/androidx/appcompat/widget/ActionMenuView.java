// Stand-in for androidx.appcompat.widget.ActionMenuView; PRN is its renamed menu presenter.
package androidx.appcompat.widget;

import android.content.Context;

public class ActionMenuView extends android.widget.ActionMenuView {
    public CoB_2 PRN;

    public ActionMenuView(Context context) {
        super(context);
    }
}
