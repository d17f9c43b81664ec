// Stand-in for OneSignal's drag-to-dismiss listener of an in-app message (obfuscated as pRnki_2); nothing drags here.
package com.onesignal;

public class DraggableListener {
    public DraggableListener(InAppMessageView view, int kind) {
    }
}
