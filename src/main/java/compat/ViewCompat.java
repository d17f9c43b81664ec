package compat;

import android.view.View;

/** View helpers: run a task on the next animation frame. */
public final class ViewCompat {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
