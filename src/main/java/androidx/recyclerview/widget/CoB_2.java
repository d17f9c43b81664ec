package androidx.recyclerview.widget;

import android.view.View;

import androidx.activity.Ahx_2;

/** Watches the bulk-download profile list: when it can scroll no further it tells "tap to load more". */
public final class CoB_2 {
    public final Object Ahx;

    public CoB_2(Object profileActivity) {
        this.Ahx = profileActivity;
    }

    /** Called after the list moved; at its end the notice is posted (Ahx_2 case 8). */
    public void onScrolled(View list) {
        if (!list.canScrollVertically(1)) list.post(new Ahx_2(this, 8));
    }
}
