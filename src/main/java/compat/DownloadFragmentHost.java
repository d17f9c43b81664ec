package compat;

import android.view.View;

/** View helpers: run a task on the next animation frame. */
public final class DownloadFragmentHost {
    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
