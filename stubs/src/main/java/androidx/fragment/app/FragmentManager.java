// Stand-in for androidx.fragment.app.FragmentManager: keeps the host's fragments, runs transactions and
// moves fragments along with the host state.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity host;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<FragmentTransaction> pending = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int hostState = Fragment.INITIALIZING;
    private boolean executing;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    // Runs the committed transactions now; they need the host's views, so not before it is created.
    public boolean executePendingTransactions() {
        // A call made while transactions are already running returns false here; the library
        // throws IllegalStateException.
        if (executing || pending.isEmpty() || hostState < Fragment.CREATED) {
            return false;
        }
        executing = true;
        try {
            while (!pending.isEmpty()) {
                pending.remove(0).run();
            }
        } finally {
            executing = false;
        }
        return true;
    }

    void enqueue(FragmentTransaction transaction) {
        pending.add(transaction);
        handler.post(this::executePendingTransactions);
    }

    /**
     * Adding a fragment already in the list is not refused here; the library throws
     * IllegalStateException.
     */
    void add(Fragment fragment, int containerId) {
        fragment.host = host;
        fragment.containerId = containerId;
        fragment.added = true;
        fragments.add(fragment);
        moveToState(fragment, hostState);
    }

    void remove(Fragment fragment) {
        if (!fragments.remove(fragment)) {
            return;
        }
        moveToState(fragment, Fragment.INITIALIZING);
        fragment.added = false;
    }

    // Called by the host activity at each of its lifecycle steps.
    void dispatchState(int state) {
        hostState = state;
        if (state >= Fragment.CREATED) {
            executePendingTransactions();
        }
        for (Fragment fragment : new ArrayList<>(fragments)) {
            moveToState(fragment, state);
        }
    }

    private void moveToState(Fragment fragment, int target) {
        while (fragment.state < target) {
            fragment.stepUp();
        }
        while (fragment.state > target) {
            fragment.stepDown();
        }
    }
}
