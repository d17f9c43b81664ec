package app.listeners;

import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;

import listeners.UiMessageRunnable;

/**
 * The failure message of MainActivityNewUi's Instagram jobs (codes 18 to 25), shown by the
 * screen's message runnable (listeners.UiMessageRunnable) under the same code.
 */
public class ErrorDialogTask implements Runnable {
    public final MainActivityNewUi activity;
    public final int code;

    public ErrorDialogTask(MainActivityNewUi activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        new UiMessageRunnable(activity, code).run();
    }
}
