/*
 * Looks up the finished download's id in DownloadManager and shows a short toast with its title.
 * The success text is used only for STATUS_SUCCESSFUL, and any other status gets the failure text.
 */
package com.fenbenix.mehndidesigns.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Toast;

import com.fenbenix.mehndidesigns.R;

/** Says when one of the app's DownloadManager downloads has finished, or that it failed. */
public class DownloadBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Defaults to -1 when the broadcast carries no download id.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // try-with-resources closes the cursor on every path, the early return included.
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            // getColumnIndexOrThrow throws IllegalArgumentException for a missing column instead
            // of reading from index -1.
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            String title = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE));
            String text = status == DownloadManager.STATUS_SUCCESSFUL
                    ? context.getString(R.string.download_complete, title)
                    : context.getString(R.string.download_failed_named, title);
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
