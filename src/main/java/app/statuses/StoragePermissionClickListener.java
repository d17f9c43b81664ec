/*
 * Dialog button handler that requests external-storage write permission for the StatusesFragment's
 * context via PermissionRequester, with request code 123. Every action value takes the same path.
 */
package app.statuses;

import android.content.DialogInterface;

import permissions.PermissionRequester;

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final StatusesFragment owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
         StatusesFragment owner = this.owner;
        switch (action) {
            case 0:
                // Uses owner.context rather than requireActivity, so that field must already be
                // set when the button is clicked.
                PermissionRequester.requestPermissions(owner.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;

            default:
                PermissionRequester.requestPermissions(owner.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
                return;
        }
    }

    public StoragePermissionClickListener( StatusesFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
