/*
 * Routes a click on a dialog's view to one of three static DownloadMainFragment handlers chosen by
 * mode, passing the dialog, fragment, name and clicked view. Mode 0 selects the primary handler, 1
 * the secondary, and any other value the tertiary.
 */
package app.download.callbacks;

import android.app.Dialog;
import android.view.View;

import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int mode; // selects which dialog handler of the fragment runs
    public final Dialog dialog;
    public final DownloadMainFragment fragment;
    /**
     * Stored as given and passed unchanged to whichever handler runs.
     */
    public final String name;

    public DialogActionClickListener(Dialog dialog, DownloadMainFragment fragment, String name, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                DownloadMainFragment.onDialogPrimaryClick(dialog, fragment, name, v);
                break;
            case 1:
                DownloadMainFragment.onDialogSecondaryClick(dialog, fragment, name, v);
                break;
            default:
                DownloadMainFragment.onDialogTertiaryClick(dialog, fragment, name, v);
                break;
        }
    }
}
