// Stand-in for androidx.appcompat.widget.Toolbar, over the platform Toolbar; menuView is the
// menu view whose presenter shows the overflow menu.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;

public class Toolbar extends android.widget.Toolbar {
    // made with the menu
    public ActionMenuView menuView;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Menu getMenu() {
        if (menuView == null) {
            menuView = new ActionMenuView(getContext());
            menuView.presenter = new ActionMenuPresenter(this);
        }
        return super.getMenu();
    }
}
