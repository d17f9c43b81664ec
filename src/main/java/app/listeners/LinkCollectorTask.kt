/*
 * Runs as a handler-posted step that reads every anchor href from a WebView and passes the joined
 * string to a callback chosen by mode. Modes 0 and 2 expect Ref.ObjectRef lists and a BooleanArray
 * and use PageLinksCallback. Mode 1 and all other modes expect plain ArrayLists and a
 * Ref.BooleanRef. The Serializable parameters hide these types, so a caller passing the wrong kind
 * for its mode fails with ClassCastException inside run().
 */
package app.listeners

import android.os.Handler
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment
import app.download.callbacks.HtmlResultCallback
import java.io.Serializable
import kotlin.jvm.internal.Ref

class LinkCollectorTask(
    val mode: Int,
    val handler: Handler,
    val firstLinks: Serializable,
    val secondLinks: Serializable,
    val downloadState: Serializable,
    val owner: Any
) : Runnable {

    companion object {
        // Returns the href of every anchor on the page, joined by "@_@"
        private const val ALL_LINKS_SCRIPT =
            "(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {  text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();"
    }

    /**
     * Casts to generic types are unchecked at runtime, so a list holding the wrong element type
     * fails only later, when it is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (mode) {
            0 -> {
                val activity = owner as MainActivityNewUi
                // Modes 0 and 2 take firstLinks as the photos. Mode 1 and the other modes take it
                // as the videos.
                val photoLinks = firstLinks as Ref.ObjectRef<ArrayList<String>>
                val videoLinks = secondLinks as Ref.ObjectRef<ArrayList<String>>
                val downloadFlag = downloadState as BooleanArray
                activity.binding.webView.evaluateJavascript(ALL_LINKS_SCRIPT, PageLinksCallback(
                    photoLinks,
                    videoLinks,
                    downloadFlag,
                    activity,
                    handler,
                    0
                ))
            }

            1 -> {
                val activity = owner as MainActivityNewUi
                val videoLinks = firstLinks as ArrayList<String>
                val photoLinks = secondLinks as ArrayList<String>
                val downloadFlag = downloadState as Ref.BooleanRef
                // This is the handler-last constructor, so LinkCollectCallback runs in mode 1 and
                // parses and downloads.
                activity.binding.webView.evaluateJavascript(ALL_LINKS_SCRIPT, LinkCollectCallback(
                    activity,
                    videoLinks,
                    photoLinks,
                    downloadFlag,
                    handler
                ))
            }

            2 -> {
                val downloadFragment = owner as DownloadMainFragment
                val photoLinks = firstLinks as Ref.ObjectRef<ArrayList<String>>
                val videoLinks = secondLinks as Ref.ObjectRef<ArrayList<String>>
                val downloadFlag = downloadState as BooleanArray
                // The final argument 1 tells PageLinksCallback its owner is the fragment, where
                // mode 0 above passes 0 for the activity.
                downloadFragment.webViewInsta.evaluateJavascript(ALL_LINKS_SCRIPT, PageLinksCallback(
                    photoLinks,
                    videoLinks,
                    downloadFlag,
                    downloadFragment,
                    handler,
                    1
                ))
            }

            else -> {
                // Every mode other than 0, 1 and 2 reaches this fragment branch.
                val downloadFragment = owner as DownloadMainFragment
                val videoLinks = firstLinks as ArrayList<String>
                val photoLinks = secondLinks as ArrayList<String>
                val downloadFlag = downloadState as Ref.BooleanRef
                downloadFragment.webViewInsta.evaluateJavascript(ALL_LINKS_SCRIPT, HtmlResultCallback(
                    downloadFragment,
                    videoLinks,
                    photoLinks,
                    downloadFlag,
                    handler
                ))
            }
        }

    }
}
