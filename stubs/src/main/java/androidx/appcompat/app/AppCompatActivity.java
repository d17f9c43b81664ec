// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity with the support action
// bar (a Toolbar can be made the action bar) and up navigation through onSupportNavigateUp.
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    // Needs a theme without a window action bar, as with the real library.
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar platform = getActionBar();
        return platform == null ? null : new ActionBar(platform);
    }

    // The home-as-up button of the action bar lands here.
    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }

    // Default: go to the parent activity named in the manifest, if any.
    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }
}
