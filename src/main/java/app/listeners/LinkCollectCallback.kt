/*
 * Handles the string returned by an evaluateJavascript call made in MainActivityNewUi's WebView.
 * The constructor chosen sets the mode. In mode 0 the result is only logged, and the next step is
 * scheduled on the handler. In mode 1 the result is a "@_@"-joined list of hrefs: it is decoded,
 * sorted into video and photo lists, and downloads start once. The lists and downloadFlag are
 * shared with the tasks that created this callback, so they build up across repeated calls.
 */
package app.listeners

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import app.download.FileDownloader
import app.runner.MultiTaskRunnable
import com.fenbenix.mehndidesigns.activities.LogValueCallback
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi
import kotlin.jvm.internal.Ref

class LinkCollectCallback : ValueCallback<String?> {
    /**
     * This is fixed by the constructor. It is the only thing that separates the two behaviors.
     */
    val mode: Int
    val handler: Handler
    val activity: MainActivityNewUi
    val videoLinks: ArrayList<String>
    val photoLinks: ArrayList<String>
    /**
     * This is a shared mutable holder, so setting it here is seen by every other callback and task
     * that holds the same Ref.
     */
    val downloadFlag: Ref.BooleanRef

    /**
     * With the handler first, the callback runs in mode 0. This is the order InstaWebViewClient
     * uses.
     */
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

    /**
     * With the handler last, the callback runs in mode 1. Passing the same arguments in the other
     * order silently switches behavior.
     */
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

    override fun onReceiveValue(result: String?) {
        when (mode) {
            0 -> {
                Log.e("workkkk0", "binding.progressBar reciveing data $result")
                try {
                    // Only MultiTaskRunnable continues the flow, 2000 ms later on this handler. A
                    // mode-1 callback that finds links clears the handler's queue, which cancels a
                    // run that is still pending.
                    handler.postDelayed(MultiTaskRunnable(2,handler,videoLinks, photoLinks, downloadFlag,activity), 2000)
                } catch (e: Exception) {
                    // This path is reached only if scheduling itself throws. It closes the dialog
                    // and shows error dialog 23 on the UI thread.
                    activity.dismissMyDialog()
                    System.err.println("workkkkkkkkk 5.1")
                    e.printStackTrace()
                    activity.runOnUiThread(ErrorDialogTask(activity, 23))
                }
            }
            else -> {
                Log.e("workkkk0", "binding.progressBar reciveing data $result")
                // The modal is clicked closed before the links are parsed. If no element has that
                // id, the script fails inside the page and parsing still goes ahead.
                val closeModalCallback: ValueCallback<String?> = LogValueCallback(1)
                activity.binding.webView.evaluateJavascript(
                    "javascript:(function() { var bbb = document.getElementById('closeModalBtn');bbb.click();})();",
                    closeModalCallback
                )
                // The value arrives JSON-encoded, so it is decoded before it is split. A null
                // value throws NullPointerException.
                for (link in (if (result!!.startsWith("\"")) org.json.JSONTokener(result).nextValue() as String else result).split("@_@").toTypedArray()) {
                    // Token links go to videos and other instagram links go to photos. The
                    // "/?token=" test puts each link in at most one list. A link repeated on the
                    // page is added once.
                    if (
                        link.contains("/?token=") && !videoLinks.contains(link) &&
                        !link.contains("/instagram-story-download") &&
                        !link.contains("/instagram-reels-video-download") &&
                        !link.contains("/instagram-photo-download") &&
                        !link.contains("/instagram-story-viewer")
                    ) {
                        Log.d("HTML vid", link)
                        videoLinks.add(link)
                    }
                    if (link.contains("instagram") && !photoLinks.contains(link) &&
                        !link.contains("/?token=") &&
                        !link.contains("/instagram-story-download") &&
                        !link.contains("/instagram-reels-video-download") &&
                        !link.contains("/instagram-photo-download") &&
                        !link.contains("/instagram-story-viewer")
                    ) {
                        Log.d("HTMLimg", link)
                        photoLinks.add(link)
                    }
                }
                // Downloads start only when the flag is still false and at least one link exists.
                // For example, a pass with 0 links does nothing, and a later pass with 2 links
                // downloads both. The flag is set and pending handler work removed first, so later
                // passes skip this block.
                if (!downloadFlag.element && (videoLinks.size > 0 || photoLinks.size > 0)) {
                    activity.dismissMyDialog()
                    handler.removeCallbacksAndMessages(null)
                    downloadFlag.element = true
                    // Each name is made of the username, "_instagram_", the current millis, "_"
                    // and the AppUtils name, and the file is saved with ".mp4".
                    for (vlink in videoLinks) {
                        FileDownloader.download(
                            activity,
                            vlink,
                            activity.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" + com.bumptech.glide.AppUtils.videoFileName(vlink),
                            ".mp4"
                        )
                    }
                    // Photos follow the same naming, but use photoFileName and the ".png"
                    // extension.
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
