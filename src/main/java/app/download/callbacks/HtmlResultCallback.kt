/*
 * Receives the string that a WebView script evaluation returns and drives a scrape of media links
 * from it. The order of arguments in the public constructor picks the mode. One mode polls again
 * after two seconds through a runnable. The other collects links into lists that the caller shares
 * by reference, then hands each link to the file downloader. The lists and flag outlive a single
 * callback, so repeated answers keep adding to the same lists. The download block runs only while
 * the flag is false, and it sets the flag true.
 */
package app.download.callbacks

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import app.runner.MultiTaskRunnable
import com.fenbenix.mehndidesigns.activities.LogValueCallback
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment
import com.bumptech.glide.AppUtils
import downloader.FileDownloader
import kotlin.jvm.internal.Ref

/**
 * Mode 0 schedules a delayed follow-up after the page answered; any other mode
 * parses the "@_@"-separated links from the page and starts their downloads once.
 */
class HtmlResultCallback private constructor(
    @JvmField val mode: Int,
    @JvmField val handler: Handler,
    @JvmField val fragment: DownloadMainFragment,
    @JvmField val videoLinks: ArrayList<String>,
    @JvmField val photoLinks: ArrayList<String>,
    @JvmField val isDownloadStarted: Ref.BooleanRef
) : ValueCallback<String?> {

    /**
     * Handler-first order selects mode 0, the delayed re-poll. The same lists and flag objects are
     * passed on to the scheduled runnable.
     */
    constructor(
        handler: Handler,
        fragment: DownloadMainFragment,
        videoLinks: ArrayList<String>,
        photoLinks: ArrayList<String>,
        isDownloadStarted: Ref.BooleanRef
    ) : this(0, handler, fragment, videoLinks, photoLinks, isDownloadStarted)

    /**
     * Fragment-first order selects mode 1, the parse-and-download path.
     */
    constructor(
        fragment: DownloadMainFragment,
        videoLinks: ArrayList<String>,
        photoLinks: ArrayList<String>,
        isDownloadStarted: Ref.BooleanRef,
        handler: Handler
    ) : this(1, handler, fragment, videoLinks, photoLinks, isDownloadStarted)

    override fun onReceiveValue(value: String?) {
        when (mode) {
            0 -> {
                val html = value
                Log.e("workkkk0", "binding!!.progressBar reciveing data $html")
                try {
                    // Queues a MultiTaskRunnable with 4 as its first argument on this handler,
                    // 2000 ms later. In this mode the page value itself is only logged.
                    handler.postDelayed(
                        MultiTaskRunnable(4, handler, videoLinks, photoLinks, isDownloadStarted, fragment),
                        2000L
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If posting throws, the fragment's error dialog and toast path runs instead.
                    fragment.dismissMyDialogErrorToastFrag()
                }
            }
            else -> {
                // A non-null cast: a null result throws here. The page answer comes JSON-encoded
                // (a quoted string), so it is decoded before the split.
                val html = (value as String).let { if (it.startsWith("\"")) org.json.JSONTokener(it).nextValue() as String else it }
                Log.e("workkkk0", "binding!!.progressBar reciveing data $html")
                // Clicks the third button element (index 2) on the page shown in the fragment's
                // WebView. The result only goes to a logging callback.
                fragment.getWebViewInsta().evaluateJavascript(
                    "javascript:(function() { var bbb = document.getElementsByTagName(\"button\");bbb[2].click();})();",
                    LogValueCallback(3)
                )
                // Links with "?token=" count as videos and other Instagram links as photos. Each
                // test requires the opposite token condition, so a segment lands in at most one
                // list, once. The site's own page paths are excluded.
                for (text in html.split("@_@")) {
                    if (text.contains("?token=") && !videoLinks.contains(text) && !text.contains("/instagram-story-download")
                        && !text.contains("/instagram-reels-video-download")
                        && !text.contains("/instagram-photo-download")
                        && !text.contains("/instagram-story-viewer")
                    ) {
                        Log.d("HTML vid", text)
                        videoLinks.add(text)
                    }
                    if (text.contains("instagram") && !photoLinks.contains(text) && !text.contains("?token=")
                        && !text.contains("/instagram-story-download")
                        && !text.contains("/instagram-reels-video-download")
                        && !text.contains("/instagram-photo-download")
                        && !text.contains("/instagram-story-viewer")
                    ) {
                        Log.d("HTMLimg", text)
                        photoLinks.add(text)
                    }
                }
                // Downloads start on the first answer that leaves any link in either list while
                // the flag is false. Later answers still grow the lists but start nothing here.
                if (!isDownloadStarted.element && (videoLinks.size > 0 || photoLinks.size > 0)) {
                    fragment.dismissMyDialogFrag()
                    // Passing null removes every pending callback and message on the handler. This
                    // includes a queued mode-0 re-poll, so polling stops once downloads begin.
                    handler.removeCallbacksAndMessages(null)
                    // The flag is set before the loops, so any later callback skips this block.
                    isDownloadStarted.element = true
                    for (video in videoLinks) {
                        // The name joins the username, a fixed tag, the current milliseconds and a
                        // part derived from the URL. The activity is force-unwrapped, so a null
                        // activity throws here.
                        FileDownloader.downloadFile(
                            fragment.myselectedActivity!!,
                            video,
                            "${fragment.getMyInstaUsername()}_instagram_${System.currentTimeMillis()}_${AppUtils.videoFileName(video)}",
                            ".mp4"
                        )
                    }
                    // Photos are passed ".png" as their extension, while videos get ".mp4".
                    for (photo in photoLinks) {
                        FileDownloader.downloadFile(
                            fragment.myselectedActivity!!,
                            photo,
                            "${fragment.getMyInstaUsername()}_instagram_${System.currentTimeMillis()}_${AppUtils.photoFileName(photo)}",
                            ".png"
                        )
                    }
                }
            }
        }
    }
}
