// Stand-in for androidx.fragment.app.FragmentTransaction: a list of add/replace/remove
// operations that the FragmentManager runs on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class FragmentTransaction {
    private static final int ADD = 1, REPLACE = 2, REMOVE = 3;

    private record Op(int cmd, int containerId, Fragment fragment) {
    }

    final FragmentManager manager;
    private final ArrayList<Op> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * The tag is ignored here; the library keeps it for findFragmentByTag.
     */
    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(new Op(ADD, containerViewId, fragment));
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(new Op(REPLACE, containerViewId, fragment));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(new Op(REMOVE, 0, fragment));
        return this;
    }

    // Runs on the main thread soon after, or when the host next changes state. Returns -1: there
    // is no back stack here.
    public int commit() {
        manager.enqueue(this);
        return -1;
    }

    /**
     * Runs the operations directly, skipping the manager's host-state and reentrancy checks,
     * unlike the library.
     */
    public void commitNow() {
        run();
    }

    void run() {
        for (Op op : ops) {
            if (op.cmd == REPLACE) {
                for (Fragment old : new ArrayList<>(manager.fragments)) {
                    if (old.containerId == op.containerId && old != op.fragment) {
                        manager.remove(old);
                    }
                }
            }
            if (op.cmd == REMOVE) {
                manager.remove(op.fragment);
            } else if (op.cmd == ADD || !op.fragment.added) {
                manager.add(op.fragment, op.containerId);
            }
        }
    }
}
