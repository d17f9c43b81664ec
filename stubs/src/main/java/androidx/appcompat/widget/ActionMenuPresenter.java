// Stand-in for appcompat's ActionMenuPresenter: opens the overflow menu of its toolbar.
package androidx.appcompat.widget;

public class ActionMenuPresenter {
    private final android.widget.Toolbar toolbar;

    public ActionMenuPresenter(android.widget.Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public boolean showOverflowMenu() {
        return toolbar.showOverflowMenu();
    }
}
