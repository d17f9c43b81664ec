// Stand-in for OneSignal's DraggableRelativeLayout: the in-app message's layout; it is not draggable here.
package com.onesignal;

import android.content.Context;
import android.widget.RelativeLayout;

public class DraggableRelativeLayout extends RelativeLayout {
    /** The dismiss listener. */
    public DraggableListener listener;

    public DraggableRelativeLayout(Context context) {
        super(context);
    }

    /** setParams: the drag parameters, which change nothing without dragging. */
    public void setParams(Params params) {
    }

    // How the message may be dragged away; nothing drags here.
    public static class Params {
    }
}
