/*
 * Handles a click in one of three ways, chosen by the type field. Type 0 queues a background
 * download job for a chosen video format. Type 1 passes the click to
 * DownloadMainFragment.handleDownloadClick. Any other type removes an overlay view, starts a
 * direct file download and dismisses a dialog. The three object fields have no fixed meaning:
 * onClick casts them to whatever its branch expects, so a constructor call whose objects don't
 * match its type fails with a ClassCastException only when the view is clicked.
 */
package zaltaro;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewManager;

import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment;
import com.fenbenix.mehndidesigns.utils.work.DownloadWorker;
import com.fenbenix.mehndidesigns.webservices.DownloadVideosMain;
import com.yausername.youtubedl_android.mapper.VideoFormat;

import java.util.HashMap;

import downloader.FileDownloader;
import work.WorkManagerProvider;

public final class DownloadClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or anything else for the direct-download branch.
     */
    public final int type;
    public final Object source;
    public final Object payload;
    public final Object extra;

    /**
     * The caller picks the type and must pass source, payload and extra objects of the classes
     * that branch casts them to.
     */
    public DownloadClickListener(Object source, int type, Object payload, Object extra) {
        this.type = type;
        this.source = source;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // For type 0, source is the session, payload the chosen format, and extra a suffix
                // added to both the file name and the task id.
                DownloadSession downloadSession = (DownloadSession) source;
                VideoFormat videoFormat = (VideoFormat) payload;
                String suffix = (String) extra;
                // These key/value pairs are the only input the queued DownloadWorker request
                // receives.
                HashMap hashMap = new HashMap();
                hashMap.put("url", downloadSession.url);
                hashMap.put("name", downloadSession.title + suffix);
                hashMap.put("formatId", videoFormat.getFormatId());
                hashMap.put("acodec", videoFormat.getAcodec());
                hashMap.put("vcodec", videoFormat.getVcodec());
                StringBuilder sb = new StringBuilder();
                String downloadId = downloadSession.downloadId;
                sb.append(downloadId);
                sb.append("_");
                sb.append(suffix);
                // For example, downloadId "abc" and suffix "720p" give task id "abc_720p", so two
                // formats from one session get different task ids while sharing the downloadId
                // tag.
                hashMap.put("taskId", sb.toString());
                hashMap.put("ext", videoFormat.getExt());
                androidx.work.Data inputData = new androidx.work.Data(hashMap);
                androidx.work.Data.toByteArrayInternal(inputData);
                androidx.work.WorkRequestBuilder builder = new androidx.work.OneTimeWorkRequest.Builder(DownloadWorker.class).addTag(downloadId);
                // The input is set on the work spec before build() so that the built request
                // carries the map.
                builder.workSpec.input = inputData;
                androidx.work.OneTimeWorkRequest request = builder.build();
                Activity activity = downloadSession.activity;
                // The same downloadId is both the request tag and the unique work name.
                WorkManagerProvider.getInstance(activity).enqueueUnique(downloadId, request);
                activity.runOnUiThread(new androidx.activity.PostedTask(downloadSession, 12));
                return;
            case 1:
                DownloadMainFragment.handleDownloadClick((DownloadMainFragment) source, (androidx.biometric.DirectLinkItem) payload,
                        (androidx.biometric.DirectLinkDialog) extra, view);
                return;
            default:
                // Here source is the URL, payload the title and extra the MIME type, which is the
                // layout the three-string constructor fills.
                String mimeType = (String) extra;
                String downloadUrl = (String) source;
                String title = (String) payload;
                ViewManager windowManager = DownloadVideosMain.windowManager;
                // The overlay is removed only when a window manager is set, and a failed removal
                // is logged and ignored so the download still starts.
                if (windowManager != null) {
                    try {
                        windowManager.removeView(DownloadVideosMain.overlayView);
                    } catch (Exception e) {
                        Log.i("LOGClipboard111111", "error is " + e.getMessage());
                    }
                }
                // Only "audio/mp4" is saved with ".mp3"; every other MIME type gets ".mp4". The
                // name joins title and MIME type, so title "clip" gives "clip_audio/mp4".
                if (mimeType.equals("audio/mp4")) {
                    FileDownloader.download(DownloadVideosMain.context, downloadUrl, title + "_" + mimeType, ".mp3");
                } else {
                    FileDownloader.download(DownloadVideosMain.context, downloadUrl, title + "_" + mimeType, ".mp4");
                }
                DownloadVideosMain.dialog.dismiss();
                return;
        }
    }

    /**
     * The argument order differs from the field order: the first argument is the MIME type, the
     * second the URL and the third the title.
     */
    public DownloadClickListener(String extra, String source, String payload) {
        this.type = 2;
        this.extra = extra;
        this.source = source;
        this.payload = payload;
    }
}
