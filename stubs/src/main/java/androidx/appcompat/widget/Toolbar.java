// Stand-in for androidx.appcompat.widget.Toolbar, over the platform Toolbar; cOC is the renamed
// menu view whose presenter shows the overflow menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;

public class Toolbar extends android.widget.Toolbar {
    // renamed mMenuView, made with the menu
    public ActionMenuView cOC;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Menu getMenu() {
        if (cOC == null) {
            cOC = new ActionMenuView(getContext());
            cOC.PRN = new CoB_2(this);
        }
        return super.getMenu();
    }
}
