// Stand-in for androidx.fragment.app.FragmentTransaction: a list of add/replace/remove
// operations that the FragmentManager runs on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    private static final int ADD = 1, REPLACE = 2, REMOVE = 3;

    final comP_2 manager;
    private final ArrayList<Object[]> ops = new ArrayList<>();
    private boolean committed;

    FragmentTransaction(comP_2 manager) {
        this.manager = manager;
    }

    private FragmentTransaction op(int cmd, int containerId, Fragment fragment, String tag) {
        ops.add(new Object[]{cmd, containerId, fragment, tag});
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        return op(ADD, containerViewId, fragment, tag);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) {
            throw new IllegalArgumentException("Must use non-zero containerViewId");
        }
        return op(REPLACE, containerViewId, fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction remove(Fragment fragment) {
        return op(REMOVE, 0, fragment, null);
    }

    // Runs on the main thread soon after, or when the host next changes state.
    public int commit() {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        manager.enqueue(this);
        return -1;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        committed = true;
        run();
    }

    void run() {
        for (Object[] o : ops) {
            int cmd = (Integer) o[0];
            int containerId = (Integer) o[1];
            Fragment fragment = (Fragment) o[2];
            if (cmd == REPLACE) {
                for (Fragment old : new ArrayList<>(manager.fragments)) {
                    if (old.containerId == containerId && old != fragment) {
                        manager.remove(old);
                    }
                }
            }
            if (cmd == ADD || (cmd == REPLACE && !fragment.added)) {
                manager.add(fragment, containerId, (String) o[3]);
            } else if (cmd == REMOVE) {
                manager.remove(fragment);
            }
        }
    }
}
