// Stand-in for OneSignal's timed-dismiss task of an in-app message.
package com.onesignal;

public class DismissRunnable implements Runnable {
    final InAppMessageView view;

    public DismissRunnable(InAppMessageView view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        view.scheduleDismissRunnable = null;
        view.dismiss();
    }
}
