// Stand-in for androidx.fragment.app.BackStackRecord (renamed): the FragmentTransaction a manager
// hands out, with the renamed add and commit the app calls.
package androidx.fragment.app;

public final class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }

    // Renamed add(containerViewId, fragment, tag).
    public void YhZ(int containerViewId, Fragment fragment, String tag) {
        add(containerViewId, fragment, tag);
    }

    // Renamed commit.
    public int YJN() {
        return commit();
    }
}
