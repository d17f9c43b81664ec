// Stand-in for OneSignal's drag-to-dismiss listener of an in-app message; nothing drags here.
package com.onesignal;

public class DraggableListener {
    public DraggableListener(InAppMessageView view, int kind) {
    }
}
