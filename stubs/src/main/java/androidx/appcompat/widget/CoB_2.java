// Stand-in for appcompat's ActionMenuPresenter (renamed): opens the overflow menu of its toolbar.
package androidx.appcompat.widget;

public class CoB_2 {
    private final android.widget.Toolbar toolbar;

    public CoB_2(android.widget.Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    // Renamed showOverflowMenu.
    public boolean cOPde() {
        return toolbar.showOverflowMenu();
    }
}
