package app.listeners

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import app.download.FileDownloader
import app.runner.MultiTaskRunnable
import com.fenbenix.mehndidesigns.activities.LogValueCallback
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi
import kotlin.jvm.internal.Ref

/**
 * Receives a script result from the activity's WebView. The handler-first constructor gives mode
 * 0, and the activity-first constructor gives mode 1.
 */
class LinkCollectCallback : ValueCallback<String?> {
    val mode: Int
    val handler: Handler
    val activity: MainActivityNewUi
    val videoLinks: ArrayList<String>
    val photoLinks: ArrayList<String>
    val downloadFlag: Ref.BooleanRef

    constructor(
        handler: Handler,
        activity: MainActivityNewUi,
        videoLinks: ArrayList<String>,
        photoLinks: ArrayList<String>,
        downloadFlag: Ref.BooleanRef
    ) {
        mode = 0
        this.handler = handler
        this.activity = activity
        this.videoLinks = videoLinks
        this.photoLinks = photoLinks
        this.downloadFlag = downloadFlag
    }

    constructor(
        activity: MainActivityNewUi,
        videoLinks: ArrayList<String>,
        photoLinks: ArrayList<String>,
        downloadFlag: Ref.BooleanRef,
        handler: Handler
    ) {
        mode = 1
        this.activity = activity
        this.videoLinks = videoLinks
        this.photoLinks = photoLinks
        this.downloadFlag = downloadFlag
        this.handler = handler

    }

    override fun onReceiveValue(s: String?) {
        when (mode) {
            0 -> {
                val pair = s as String?
                Log.e("workkkk0", "binding.progressBar reciveing data $pair")
                try {
                    // Mode 0 only logs the returned value, then posts MultiTaskRunnable task 2 to
                    // run after 2000 ms.
                    handler.postDelayed(MultiTaskRunnable(2,handler,videoLinks, photoLinks, downloadFlag,activity), 2000)
                } catch (e: Exception) {
                    activity.dismissMyDialog()
                    System.err.println("workkkkkkkkk 5.1")
                    e.printStackTrace()
                    activity.runOnUiThread(ErrorDialogTask(activity, 23))
                }
            }
            else -> {
                val cout = s as String?
                Log.e("workkkk0", "binding.progressBar reciveing data $cout")
                val pretex: ValueCallback<String?> = LogValueCallback(1)
                // If no element has id closeModalBtn, the script fails in the page only.
                activity.binding.webView.evaluateJavascript(
                    "javascript:(function() { var bbb = document.getElementById('closeModalBtn');bbb.click();})();",
                    pretex
                )
                // The value arrives JSON-encoded, so it is decoded before it is split. A null
                // value throws NullPointerException.
                for (cc in (if (cout!!.startsWith("\"")) org.json.JSONTokener(cout).nextValue() as String else cout).split("@_@").toTypedArray()) {
                    // Token links go to videos and other instagram links go to photos. The
                    // "/?token=" test puts each link in at most one list. A link repeated on the
                    // page is added once.
                    if (
                        cc.contains("/?token=") && !videoLinks.contains(cc) &&
                        !cc.contains("/instagram-story-download") &&
                        !cc.contains("/instagram-reels-video-download") &&
                        !cc.contains("/instagram-photo-download") &&
                        !cc.contains("/instagram-story-viewer")
                    ) {
                        Log.d("HTML vid", cc)
                        videoLinks.add(cc)
                    }
                    if (cc.contains("instagram") && !photoLinks.contains(cc) &&
                        !cc.contains("/?token=") &&
                        !cc.contains("/instagram-story-download") &&
                        !cc.contains("/instagram-reels-video-download") &&
                        !cc.contains("/instagram-photo-download") &&
                        !cc.contains("/instagram-story-viewer")
                    ) {
                        Log.d("HTMLimg", cc)
                        photoLinks.add(cc)
                    }
                }
                // The flag makes downloads start once across repeated results.
                // removeCallbacksAndMessages(null) drops every pending post on this handler,
                // including delayed MultiTaskRunnable tasks.
                if (!downloadFlag.element && (videoLinks.size > 0 || photoLinks.size > 0)) {
                    activity.dismissMyDialog()
                    handler.removeCallbacksAndMessages(null)
                    downloadFlag.element = true
                    for (vlink in videoLinks) {
                        // The name joins username, time in milliseconds and a value from the link,
                        // so links saved in the same millisecond differ only by that last part.
                        FileDownloader.download(
                            activity,
                            vlink,
                            activity.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + com.bumptech.glide.AppUtils.videoFileName(vlink),
                            ".mp4"
                        )
                    }
                    for (vlink in photoLinks) {
                        FileDownloader.download(
                            activity,
                            vlink,
                            activity.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + com.bumptech.glide.AppUtils.photoFileName(vlink),
                            ".png"
                        )
                    }
                }
            }
        }
    }
}
