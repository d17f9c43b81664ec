/*
 * Forwards a dialog's dismissal to the static onDialogDismissed of either MainActivity or
 * MainActivityNewUi, picked by kind, passing the activity and the dismissed dialog.
 */
package com.fenbenix.mehndidesigns.activities;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final AppCompatActivity activity;
    // 0 for MainActivity, any other value for MainActivityNewUi
    public final int kind;


    public DismissListener(
        final AppCompatActivity activity, final int kind) {
            this.kind = kind;
            this.activity = activity;
        }

    @Override
    public void onDismiss(final DialogInterface dialogInterface) {
        // activity is cast to the type kind names, so a mismatched pair throws ClassCastException
        // when the dialog is dismissed.
        switch (kind){
            case 0:
                MainActivity.onDialogDismissed((MainActivity) activity,dialogInterface);
                break;
            default:
                MainActivityNewUi.onDialogDismissed((MainActivityNewUi) activity,dialogInterface);
        }

    }
}
