// Stand-in for OneSignal's DraggableRelativeLayout (obfuscated as coVde_2): the in-app message's layout; it is not draggable here.
package com.onesignal;

import android.content.Context;
import android.widget.RelativeLayout;

public class coVde_2 extends RelativeLayout {
    /** The dismiss listener. */
    public pRnki_2 cOC;

    public coVde_2(Context context) {
        super(context);
    }

    /** setParams: the drag parameters, which change nothing without dragging. */
    public void aux(COR_2 params) {
    }
}
