/*
 * Collects dialog settings into one Params object and turns them into a dialog in one of two ways:
 * show() feeds them to a platform AlertDialog.Builder and displays the result, while create()
 * copies them onto a new, unshown AlertDialog2. Setters only overwrite fields and return the
 * builder for chaining, so a later call for the same part replaces the earlier one, and params is
 * read only when a dialog is built.
 */
package app.dispatch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's alert-dialog builder: title, message (also settable through params.message), list
 * items, buttons and cancelable flag; show() builds and shows the dialog, create() gives an
 * AlertDialog2 for the caller to fill and show.
 */
public class AlertDialogBuilder {
    /** Values set through the builder, read when the dialog is built. */
    public static final class Params {
        public CharSequence title;
        public CharSequence message;
        public CharSequence[] items;
        public DialogInterface.OnClickListener itemsListener;
        public CharSequence positiveText;
        public DialogInterface.OnClickListener positiveListener;
        public CharSequence negativeText;
        public DialogInterface.OnClickListener negativeListener;
        /**
         * Stays true unless setCancelable(false) is called, so by default the back key can dismiss
         * the built dialog.
         */
        public boolean cancelable = true;
    }

    public final Context context;
    public final Params params = new Params();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setTitle(CharSequence title) {
        params.title = title;
        return this;
    }

    /**
     * Resolves the string resource at once through the builder's context, so the text is fixed at
     * call time.
     */
    public AlertDialogBuilder applyTitle(int titleRes) {
        return setTitle(context.getString(titleRes));
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    public AlertDialogBuilder applyMessage(int messageRes) {
        return setMessage(context.getString(messageRes));
    }

    public AlertDialogBuilder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        params.items = items;
        params.itemsListener = listener;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getString(textRes), listener);
    }

    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        params.negativeText = text;
        params.negativeListener = listener;
        return this;
    }

    public AlertDialogBuilder setCancelable(boolean cancelable) {
        params.cancelable = cancelable;
        return this;
    }

    /** An unshown dialog holding the title, message, buttons and cancelable flag set so far. */
    public AlertDialog2 create() {
        AlertDialog2 dialog = new AlertDialog2(context);
        // Null checks keep unset parts off the dialog; list items are not copied here, so a list
        // set with setItems appears only through show().
        if (params.title != null) dialog.setTitle(params.title);
        if (params.message != null) dialog.setMessage(params.message);
        if (params.positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        if (params.negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        dialog.setCancelable(params.cancelable);
        return dialog;
    }

    /** Builds the dialog (list items included) and shows it. */
    public AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setCancelable(params.cancelable);
        // When items are set the message is never passed on, so the list alone forms the dialog
        // body.
        if (params.items != null) builder.setItems(params.items, params.itemsListener);
        else builder.setMessage(params.message);
        if (params.positiveText != null) builder.setPositiveButton(params.positiveText, params.positiveListener);
        if (params.negativeText != null) builder.setNegativeButton(params.negativeText, params.negativeListener);
        // Each call builds and shows a new dialog from the current params, so calling show() twice
        // gives two dialogs.
        return builder.show();
    }

    /**
     * Delegates to show(), returning the dialog it displayed.
     */
    public AlertDialog showDialog() {
        return show();
    }
}
