// Stand-in for OneSignal's drag-to-dismiss listener of an in-app message (obfuscated as pRnki_2).
package com.onesignal;

public class pRnki_2 {
    final cOm6_2 view;
    final int kind;

    public pRnki_2(cOm6_2 view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void onDismiss() {
        view.dismiss();
    }
}
