/*
 * Variant 0 does blocking work. It updates youtube-dl, fetches info for a fixed video URL, queues
 * a DownloadWorker job for the last listed format, and then posts a variant 1 instance to the UI
 * thread. Any other variant shows the don_start string as a toast directly. Variant 0 therefore
 * has to run off the main thread, and the others on it. The activity is shared by both steps.
 */
package com.fenbenix.mehndidesigns.activities;

import androidx.work.Data;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.utils.work.DownloadWorker;
import com.yausername.youtubedl_android.YoutubeDL;
import com.yausername.youtubedl_android.mapper.VideoFormat;
import com.yausername.youtubedl_android.mapper.VideoInfo;
import scheduling.WorkManagerProvider;

import java.util.HashMap;

public final class DownloadInfoRunnable implements Runnable {
    public final int variant;
    public final DLApiActivity activity;
    @Override
    public final void run() {
        DLApiActivity dLApiActivity = this.activity;
        switch (this.variant) {
            case 0:
                // Stored on the activity before fetching, so the same URL is both queried and sent
                // to the worker as "url".
                dLApiActivity.lastUrl = "https://youtube.com/watch?v=OqzdUcc3k9Y";
                VideoInfo videoInfo = null;
                // Any Throwable is printed and leaves videoInfo null. In that case nothing is
                // queued and the error message is shown.
                try {
                    // The update and getInfo share one try, so a failed update skips the fetch and
                    // leads to the error toast.
                    YoutubeDL.getInstance().updateYoutubeDL(dLApiActivity);

                    YoutubeDL youtubeDL = YoutubeDL.getInstance();
                    videoInfo = youtubeDL.getInfo(com.fenbenix.mehndidesigns.utils.ServerAddress.of(dLApiActivity.lastUrl));

                } catch (Throwable e) {
                    e.printStackTrace();
                }
                if (videoInfo == null) {
                    dLApiActivity.runOnUiThread(() -> com.bumptech.glide.AppUtils.showLongToast(dLApiActivity, dLApiActivity.getResources().getString(R.string.somthing)));
                    return;
                }
                System.out.println(videoInfo.getFulltitle());
                System.out.println(videoInfo.getDuration());
                System.out.println(videoInfo.getId());
                // Takes the last entry in the format list. An empty list would throw
                // IndexOutOfBoundsException here, outside the try.
                VideoFormat videoFormat = videoInfo.getFormats().get(videoInfo.getFormats().size() - 1);
                HashMap hashMap = new HashMap();
                hashMap.put("url", dLApiActivity.lastUrl);
                hashMap.put("name", videoInfo.getFulltitle());
                hashMap.put("formatId", videoFormat.getFormatId());
                hashMap.put("acodec", videoFormat.getAcodec());
                hashMap.put("vcodec", videoFormat.getVcodec());
                hashMap.put("taskId", videoInfo.getId());
                hashMap.put("ext", videoFormat.getExt());
                Data data = new Data(hashMap);
                // Serializing once checks that the data fits WorkManager's size limit. The
                // returned bytes are discarded.
                Data.toByteArrayInternal(data);
                // The video id is used as taskId in the work data, as the argument to addTag and as
                // the key passed to enqueue.
                androidx.work.WorkRequestBuilder builder = new androidx.work.OneTimeWorkRequest.Builder(DownloadWorker.class).addTag(videoInfo.getId());
                // The input is set directly on the work spec instead of through setInputData.
                builder.workSpec.input = data;
                androidx.work.OneTimeWorkRequest request = builder.build();
                WorkManagerProvider.getInstance(dLApiActivity).enqueue(videoInfo.getId(), request);
                // The confirmation toast is posted only after enqueue has returned.
                dLApiActivity.runOnUiThread(new DownloadInfoRunnable(dLApiActivity,1));
                return;
            default:
                com.bumptech.glide.AppUtils.showToast(dLApiActivity, dLApiActivity.getResources().getString(R.string.don_start));
        }
    }

    public DownloadInfoRunnable(DLApiActivity dLApiActivity, int variant) {
        this.variant = variant;
        this.activity = dLApiActivity;
    }
}
