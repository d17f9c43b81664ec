package app.dispatch;

import android.app.AlertDialog;
import android.content.Context;

/** The alert dialog that AlertDialogBuilder.create() hands out; callers fill it with setTitle/setMessage/setButton. */
public class AlertDialog2 extends AlertDialog {
    public AlertDialog2(Context context) {
        super(context);
    }
}
