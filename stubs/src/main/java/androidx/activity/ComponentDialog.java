// Stand-in for androidx.activity.ComponentDialog: a Dialog and its back handling.
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class ComponentDialog extends Dialog {
    public ComponentDialog(Context context) {
        super(context);
    }

    // The back dispatcher's fallback: the platform dialog's own back handling (cancel).
    public static void onBackPressedFallback(ComponentDialog dialog) {
        dialog.onBackPressed();
    }
}
