// Stand-in for androidx.activity.ComponentDialog (renamed): a Dialog and its back handling.
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class coJ_2 extends Dialog {
    public coJ_2(Context context) {
        super(context);
    }

    // The back dispatcher's fallback: the platform dialog's own back handling (cancel).
    public static void aux(coJ_2 dialog) {
        dialog.onBackPressed();
    }
}
