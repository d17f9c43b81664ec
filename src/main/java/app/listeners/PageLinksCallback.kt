/*
 * Takes the string result of a WebView JavaScript evaluation, unwraps it if JSON-quoted, splits it
 * on "@_@" and sorts entries into the shared photo and video lists by URL substrings. The lists
 * and the isDownloadStarted flag are held outside this object, so repeated callbacks keep adding
 * to them. The first callback that finds any link dismisses the host's dialog, clears every
 * pending message on the shared handler, sets the flag and starts one FileDownloader download per
 * link. The host type and filtering rules depend on kind.
 */
package app.listeners

import android.os.Handler
import android.util.Log
import android.webkit.ValueCallback
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment
import downloader.FileDownloader
import kotlin.jvm.internal.Ref

// Collects photo and video links from the page HTML and downloads them once.
class PageLinksCallback(
    private val photos : Ref.ObjectRef<ArrayList<String>>,
    private val videos : Ref.ObjectRef<ArrayList<String>>,
    private val isDownloadStarted: BooleanArray,
    private val host: Any,          // MainActivityNewUi or DownloadMainFragment
    private val handler: Handler,
    private val kind: Int
) : ValueCallback<String> {

    /**
     * Any kind other than KIND_ACTIVITY takes the fragment branch, so KIND_FRAGMENT itself is
     * never compared.
     */
    companion object {
        const val KIND_ACTIVITY = 0
        const val KIND_FRAGMENT = 1
    }



    override fun onReceiveValue(value: String) {

        when {

            kind != KIND_ACTIVITY -> {

                // host must be a DownloadMainFragment here, or the cast throws ClassCastException.
                val frag = host as DownloadMainFragment

                Log.e("workkkk0", "binding!!.progressBar reciveing data2 $value")

                // A quoted value is a JSON string literal, so JSONTokener turns it into raw text
                // with escapes decoded before the split; for example "\"a@_@b\"" yields a and b.
                // Only entries containing one of the three host substrings are kept.
                val imageList = (if (value.startsWith("\"")) org.json.JSONTokener(value).nextValue() as String else value).split("@_@").filter { (it.contains("https://dl.downloadgram.org") ) || (it.contains("scontent") || it.contains("cdninstagram")) }

                imageList.forEach {

                    // .jpg is tested first, so an entry holding both .jpg and .mp4 counts as a
                    // photo. An entry from the dl.downloadgram.org host without .jpg counts as a
                    // video even without .mp4.
                    if (it.contains(".jpg")){
                        Log.d("HTMLimg", it)
                        photos.element.add(it)
                    }
                    else if (it.contains(".mp4") || it.startsWith("https://dl.downloadgram.org")){
                        Log.d("HTML vid", it)
                        videos.element.add(it)
                    }
                }

                // Only the first callback that finds links downloads. Later callbacks still append
                // to the lists but start no downloads.
                if (!isDownloadStarted[0]) {
                    if (videos.element.size > 0 || photos.element.size > 0) {

                        frag.dismissMyDialogFrag()
                        // The null token removes every queued callback and message on this
                        // handler, so nothing posted there runs once links are found.
                        handler.removeCallbacksAndMessages(null)
                        isDownloadStarted[0] = true

                        if (videos.element == null && photos.element == null) {
                            return
                        } else if ((videos.element).size > 0 || (photos.element).size > 0) {

                            // The Ref elements are replaced with the lists returned by
                            // removeDuplicates, so other holders of these Refs see the new lists.
                            photos.element = com.bumptech.glide.AppUtils.removeDuplicates(photos.element)
                            videos.element = com.bumptech.glide.AppUtils.removeDuplicates(videos.element)

                            for (videoUrl in videos.element) {
                                // The name joins the username, "_instagram_", the current millis
                                // and AppUtils.videoFileName(videoUrl). myselectedActivity must be
                                // non-null or !! throws.
                                FileDownloader.downloadFile(
                                    frag.myselectedActivity!!,
                                    videoUrl,
                                    "" + frag.myInstaUsername +"_instagram_" + System.currentTimeMillis() + "_" +
                                            com.bumptech.glide.AppUtils.videoFileName(videoUrl),
                                    ".mp4"
                                )
                            }

                            // Photos get the ".png" extension even though they were matched on
                            // .jpg.
                            for (photoUrl in photos.element) {
                                FileDownloader.downloadFile(
                                    frag.myselectedActivity!!,
                                    photoUrl,
                                    "" + frag.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" +
                                            com.bumptech.glide.AppUtils.photoFileName(photoUrl),
                                    ".png"
                                )
                            }
                        }
                    }
                }
            }

            else -> {

                // host must be a MainActivityNewUi here, or the cast throws ClassCastException.
                val act = host as MainActivityNewUi

                Log.e("workkkk0", "binding.progressBar reciveing data2 $value")

                // Unlike the fragment branch, there is no filter at the split. The loop below
                // keeps only scontent or cdninstagram entries that contain .jpg or .mp4, so
                // dl.downloadgram.org links are never taken on this path.
                val imageList = (if (value.startsWith("\"")) org.json.JSONTokener(value).nextValue() as String else value).split("@_@")

                imageList.forEach {

                    if (it.contains("scontent") || it.contains("cdninstagram")){
                        if (it.contains(".jpg")){
                            Log.d("HTMLimg", it)
                            photos.element.add(it)
                        }
                        else if (it.contains(".mp4")){
                            Log.d("HTML vid", it)
                            videos.element.add(it)
                        }
                    }
                }

                if (!isDownloadStarted[0]) {
                    if (videos.element.size >0 || photos.element.size > 0) {

                        // Uses the same once-only logic as the fragment branch, but dismisses the
                        // activity's own dialog.
                        act.dismissMyDialog()
                        handler.removeCallbacksAndMessages(null)
                        isDownloadStarted[0] = true

                        if (videos.element == null && photos.element == null) return
                        else if ((videos.element).size > 0 || (photos.element).size > 0) {

                            photos.element = com.bumptech.glide.AppUtils.removeDuplicates(photos.element)
                            videos.element = com.bumptech.glide.AppUtils.removeDuplicates(videos.element)

                            for (videoUrl in videos.element) {
                                // The activity itself is the context passed to each download.
                                FileDownloader.downloadFile(
                                    act, videoUrl,
                                    "" + act.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" +
                                            com.bumptech.glide.AppUtils.videoFileName(videoUrl),
                                    ".mp4")
                            }

                            for (photoUrl in photos.element) {
                                FileDownloader.downloadFile(
                                    act, photoUrl,
                                    "" + act.myInstaUsername + "_instagram_" + System.currentTimeMillis() + "_" +
                                            com.bumptech.glide.AppUtils.photoFileName(photoUrl),
                                    ".png"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
