package androidx.biometric;

import android.content.DialogInterface;

import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;
import com.fenbenix.mehndidesigns.webservices.VideoLookupTask;

/** The app's "OK" button of a quality dialog (kept under this package by its caller): closes it. */
public class QualityDialogOkListener implements DialogInterface.OnClickListener {
    public final VideoLookupTask owner;
    public final int kind;

    public QualityDialogOkListener(VideoLookupTask owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DownloadVideosMain.handleDialogResult();
    }
}
