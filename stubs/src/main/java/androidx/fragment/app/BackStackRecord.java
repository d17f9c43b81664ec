// Stand-in for androidx.fragment.app.BackStackRecord: the FragmentTransaction a manager hands out.
package androidx.fragment.app;

public final class BackStackRecord extends FragmentTransaction {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }
}
