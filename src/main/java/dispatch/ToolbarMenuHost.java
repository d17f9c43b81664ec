package dispatch;

import android.view.Menu;
import android.view.Window;
import android.widget.Toolbar;

/** An action bar drawn by a toolbar: the toolbar's menu is filled by the window callback. */
public final class ToolbarMenuHost {
    public final Toolbar toolbar;
    public final Window.Callback windowCallback;

    public ToolbarMenuHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }
}
