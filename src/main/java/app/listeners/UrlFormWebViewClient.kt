/*
 * When a page finishes loading, the client injects script that puts targetUrl into the element
 * with id "url" and clicks the element with id "submit". It then posts a MultiTaskRunnable to the
 * shared handler. kind picks how owner is cast and which WebView runs the script: KIND_FRAGMENT
 * uses the fragment's webViewInsta and runnable mode 3, while the activity uses binding.webView
 * and mode 1. The flag arrays, the two Ref lists and the handler are not read here beyond
 * isDownloadClicked; they are passed unchanged to MultiTaskRunnable. Failures close the owner's
 * dialog, and the activity also shows a message through ErrorDialogTask with its own code.
 */
package app.listeners

import android.os.Handler
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.runner.MultiTaskRunnable
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment
import java.io.ByteArrayInputStream
import kotlin.jvm.internal.Ref

/**
 * WebView client that fills and submits the page form with targetUrl, then schedules a check for
 * media links.
 */
class UrlFormWebViewClient (
    private val targetUrl: String,
    private val isDownloadClicked: BooleanArray,
    private val owner: Any,          // MainActivityNewUi or DownloadMainFragment
    private val handler: Handler,
    private val imgList: Ref.ObjectRef<ArrayList<String>>,
    private val vidList: Ref.ObjectRef<ArrayList<String>>,
    private val isDownloadStarted: BooleanArray,
    private val kind: Int
) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {

        // Both branches call super, so this behaves the same for every kind.
        when (kind) {

            KIND_FRAGMENT -> super.onLoadResource(view, url)

            else -> {
                super.onLoadResource(view, url)
            }
        }
    }

    /**
     * Returning false lets the WebView load every navigation itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        return when (kind) {

            KIND_FRAGMENT ->  false

            else -> {
                false
            }
        }
    }

    /**
     * The older string overload defers to WebViewClient in both kinds.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when (kind) {

            KIND_FRAGMENT ->  super.shouldOverrideUrlLoading(view, url)

            else -> {
                super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when {

            // Any kind other than KIND_ACTIVITY is treated as a fragment owner here, but the
            // when(kind) blocks send only KIND_FRAGMENT that way.
            kind != KIND_ACTIVITY -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                (owner as DownloadMainFragment).dismissMyDialogErrorToastFrag()
            }

            else -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // This cast throws ClassCastException if owner is not a MainActivityNewUi.
                val act = owner as MainActivityNewUi
                act.dismissMyDialog()
                System.err.println("workkkkkkkkk 5.1")
                // Each failure path passes its own code to ErrorDialogTask.
                act.runOnUiThread(ErrorDialogTask(act, 19))
            }
        }
    }

    /**
     * These values match PageLinksCallback's constants, so a kind number means the same owner in
     * both classes.
     */
    companion object {
        const val KIND_FRAGMENT = 1
        const val KIND_ACTIVITY = 0
    }

    /* Answers requests whose URL mentions google or facebook with an empty response */
    override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {

        return when (kind) {

            KIND_FRAGMENT ->  if (url.contains("google") || url.contains("facebook")) {
                val emptyReply = ByteArrayInputStream("".toByteArray())
                WebResourceResponse("text/plain", "UTF-8", emptyReply)
            } else {
                super.shouldInterceptRequest(view, url)
            }

            else -> {
                // The activity branch applies the same word test and empty reply.
                if (url.contains("google") || url.contains("facebook")) {
                    val emptyReply = ByteArrayInputStream("".toByteArray())
                    WebResourceResponse("text/plain", "UTF-8", emptyReply)
                } else {
                    super.shouldInterceptRequest(view, url)
                }
            }
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when {

            // Load errors of the fragment owner only close its dialog with a toast. No
            // ErrorDialogTask code is used.
            kind != KIND_ACTIVITY -> {

                super.onPageFinished(view, url)

                val f = owner as DownloadMainFragment

                Log.e("workkkk url", "binding!!.progressBar reciveing data0 $url")
                try {

                    // Backslashes are doubled before quotes are escaped, because the reverse order
                    // would double the backslash added for each quote. For example, a'b\c becomes
                    // a\'b\\c inside the single-quoted JS string.
                    val javaSrcipt: String = ("javascript:(function() { "
                            + "var ell = document.getElementById('url');"
                            + "ell.value ='" + targetUrl.replace("\\", "\\\\").replace("'", "\\'") + "';"
                            + "var bbb = document.getElementById('submit');"
                            + "bbb.click();"
                            + "})();")

                    // The flag is set only inside the script callback, and it stops later page
                    // loads from filling and submitting the form again.
                    if (!isDownloadClicked[0]) {
                        // The callback runs once the script has run. Only from then on does the
                        // isDownloadClicked check skip the injection.
                        f.webViewInsta.evaluateJavascript(javaSrcipt) { data ->

                            isDownloadClicked[0] = true
                            Log.e("workkkk0", "binding!!.progressBar reciveing data1 $data")

                            // Only scheduling is guarded here. Anything the runnable throws later
                            // happens outside this try.
                            try {
                                // Results are checked 3000 ms after the form is submitted.
                                handler.postDelayed(MultiTaskRunnable(3, handler, imgList, vidList, isDownloadStarted, f), 3000L)
                            }
                            catch (e: Exception){
                                e.printStackTrace()
                                f.dismissMyDialogErrorToastFrag()
                            }
                        }
                    }

                }
                catch (e: Exception){
                    // This catch covers building the script and the evaluateJavascript call, not
                    // the callback, which has its own try.
                    e.printStackTrace()
                    f.dismissMyDialogErrorToastFrag()
                }
            }

            else -> {

                super.onPageFinished(view, url)

                val act = owner as MainActivityNewUi

                Log.e("workkkk url", "binding.progressBar reciveing data0 $url")

                try {

                    // This is the same script and escaping as in the fragment branch.
                    val javaSrcipt: String = ("javascript:(function() { "
                            + "var ell = document.getElementById('url');"
                            + "ell.value ='" + targetUrl.replace("\\", "\\\\").replace("'", "\\'") + "';"
                            + "var bbb = document.getElementById('submit');"
                            + "bbb.click();"
                            + "})();")

                    if (! isDownloadClicked[0]) {

                        // The activity runs the script in its own binding.webView, not in the view
                        // passed to this method.
                        act.binding.webView.evaluateJavascript(javaSrcipt) { data ->

                            isDownloadClicked[0] = true
                            Log.e("workkkk0", "binding.progressBar reciveing data1 $data")

                            try {
                                // The activity is passed with mode 1, whereas the fragment branch
                                // uses mode 3.
                                handler.postDelayed(MultiTaskRunnable(1, handler, imgList, vidList, isDownloadStarted, act), 3000L)
                            }
                            catch (e: Exception){
                                act.dismissMyDialog()
                                System.err.println("workkkkkkkkk 5.1")
                                e.printStackTrace()
                                act.runOnUiThread(ErrorDialogTask(act, 20))
                            }
                        }
                    }

                }
                catch (e: Exception){
                    // Code 18 marks a failure before the script callback, 20 a failure scheduling
                    // the check, and 19 a page load error.
                    act.dismissMyDialog()
                    System.err.println("workkkkkkkkk 5.1")
                    e.printStackTrace()
                    act.runOnUiThread(ErrorDialogTask(act, 18))
                }
            }
        }
    }

    /**
     * Falling through to super hands the URL to the string overload above, which does the
     * filtering.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        return when (kind) {

            KIND_FRAGMENT ->  super.shouldInterceptRequest(view, request)

            else -> {
                super.shouldInterceptRequest(view, request)
            }
        }
    }
}
