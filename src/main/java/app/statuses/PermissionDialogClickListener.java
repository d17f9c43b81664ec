/*
 * Dialog button handler that asks for external-storage write permission through
 * PermissionRequester, using the fragment's host activity and request code 123. The action value
 * fixed at construction selects a branch of the switch, but every branch issues the same request,
 * so clicking any button wired to this listener starts the same permission prompt.
 */
package app.statuses;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import permissions.PermissionRequester;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final RecyclerFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        Fragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the button is pressed.
                PermissionRequester.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
            }

            default: {
                PermissionRequester.requestPermissions(fragment.requireActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
            }
        }
    }

    public PermissionDialogClickListener(RecyclerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
