// Stand-in for androidx.appcompat.app.ActionBar: the support action bar, here over the platform
// action bar of the activity (its window's or the Toolbar set with setSupportActionBar).
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar platform;

    ActionBar(android.app.ActionBar platform) {
        this.platform = platform;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        platform.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    // Shows the home icon (the real method's argument is always true here).
    public void setDisplayShowHomeEnabled() {
        platform.setDisplayShowHomeEnabled(true);
    }

    public void setTitle(CharSequence title) {
        platform.setTitle(title);
    }
}
