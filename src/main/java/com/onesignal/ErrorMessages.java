package com.onesignal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/** The app's error message (kept under this package by its callers). */
public final class ErrorMessages {

    /** Shows the message in a dialog on the activity, or as a toast when it is finishing. */
    public static void show(Context context, int messageRes, Activity activity) {
        String message = context.getString(messageRes);
        if (activity == null || activity.isFinishing()) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            return;
        }
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
