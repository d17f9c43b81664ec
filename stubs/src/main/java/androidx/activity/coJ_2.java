// Stand-in for androidx.activity.ComponentDialog (renamed): a Dialog whose back press goes through
// an OnBackPressedDispatcher.
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class coJ_2 extends Dialog {
    private final cOC_2 onBackPressedDispatcher = new cOC_2(() -> aux(this));

    public coJ_2(Context context) {
        super(context);
    }

    public coJ_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final cOC_2 getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.Ahx();
    }

    // The dispatcher's fallback: the platform dialog's own back handling (cancel).
    public static void aux(coJ_2 dialog) {
        dialog.platformBack();
    }

    private void platformBack() {
        super.onBackPressed();
    }
}
