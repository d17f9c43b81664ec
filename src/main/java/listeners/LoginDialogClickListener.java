package listeners;

import android.content.DialogInterface;

import app.listeners.MainDialogClickListener;

import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;

/** The "log in to Instagram" button of an error dialog: opens the login screen (codes 8 to 13). */
public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final MainDialogClickListener delegate;

    public LoginDialogClickListener(MainActivityNewUi activity, int code) {
        this.delegate = new MainDialogClickListener(activity, code);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        delegate.onClick(dialog, which);
    }
}
