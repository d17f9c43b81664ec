// Stand-in for OneSignal's DraggableRelativeLayout (obfuscated as coVde_2): aux(params) sets its params, cOC its dismiss listener.
package com.onesignal;

import android.content.Context;
import android.widget.RelativeLayout;

public class coVde_2 extends RelativeLayout {
    public COR_2 params;
    public pRnki_2 cOC;

    public coVde_2(Context context) {
        super(context);
    }

    public void aux(COR_2 params) {
        this.params = params;
    }
}
