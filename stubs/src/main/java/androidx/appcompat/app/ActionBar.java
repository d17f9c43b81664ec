// Stand-in for androidx.appcompat.app.ActionBar: the support action bar, here over the platform
// action bar of the activity (its window's or the Toolbar set with setSupportActionBar).
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar platform;

    ActionBar(android.app.ActionBar platform) {
        this.platform = platform;
    }

    // Renamed setDisplayHomeAsUpEnabled.
    public void COR(boolean showHomeAsUp) {
        platform.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // Renamed setDisplayShowHomeEnabled(true).
    public void coVde() {
        platform.setDisplayShowHomeEnabled(true);
    }

    // Renamed setTitle.
    public void COZ(CharSequence title) {
        platform.setTitle(title);
    }
}
