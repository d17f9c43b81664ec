// Stand-in for OneSignal's timed-dismiss task of an in-app message (obfuscated as PrNlo_2).
package com.onesignal;

public class PrNlo_2 implements Runnable {
    final cOm6_2 view;

    public PrNlo_2(cOm6_2 view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        view.nJR_3 = null;
        view.dismiss();
    }
}
