/*
 * Drives one WebView page for a download request. Requests to URLs containing "google" or
 * "facebook" get an empty body, and every other URL loads in the same view. When a page finishes
 * loading, a script fills the form, and its result goes to LinkCollectCallback or
 * HtmlResultCallback. The owner's handler, the two link lists and the download flag are passed on
 * unchanged, so those callbacks and any later collectors share one state. Load errors and failed
 * injections only dismiss the owner's dialog, which ends the flow.
 */
package app.listeners

import android.os.Handler
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.download.callbacks.HtmlResultCallback
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment
import java.io.ByteArrayInputStream
import kotlin.jvm.internal.Ref

/**
 * WebViewClient that, after each page load, puts loadingUrl into the page's first input and clicks
 * its sixth button. Mode 0 reports to MainActivityNewUi and any other mode to
 * DownloadMainFragment, so owner must match the mode or the casts throw.
 */
class InstaWebViewClient(
    val loadingUrl: String,
    val owner: Any,
    val handler: Handler,
    val videoLinks: ArrayList<String>,
    val photoLinks: ArrayList<String>,
    val downloadFlag: Ref.BooleanRef,
    val mode: Int
) : WebViewClient() {

    companion object {
        /**
         * The value 0 selects the MainActivityNewUi branch in each `when` below.
         */
        const val DEFAULT_MODE = 0

        // Escapes a value for use inside a single-quoted JavaScript string
        private fun jsEscape(value: String): String =
            value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
    }

    /**
     * Both branches call the superclass, so mode has no effect on resource loading.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        when (mode) {
            0 -> super.onLoadResource(view, url)
            else -> super.onLoadResource(view, url)
        }
    }

    /**
     * Both branches defer to the superclass, so for this overload the mode makes no difference.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (mode) {
            0 -> return super.shouldOverrideUrlLoading(view, request)
            else -> return super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * Returning true after loadUrl keeps every navigation inside this WebView rather than handing
     * it to another app.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        when (mode) {
            0 -> {
                view.loadUrl(url)
                return true
            }
            else -> {
                view.loadUrl(url)
                return true
            }
        }
    }

    /**
     * After the superclass handles the error, mode 0 closes the activity dialog and shows error
     * dialog 22 on the UI thread, while other modes make a single fragment call.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {

        when (mode) {
            0 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)

                (owner as MainActivityNewUi).dismissMyDialog()
                // After the `as` cast above, `owner` is smart-cast to MainActivityNewUi, which is
                // why runOnUiThread resolves.
                owner.runOnUiThread(ErrorDialogTask(owner, 22))
            }
            else -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                (owner as DownloadMainFragment).dismissMyDialogErrorToastFrag()
            }
        }

    }

    /**
     * Both branches defer to the superclass, so the request-based overload does not filter
     * anything itself.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        when (mode) {
            0 -> return super.shouldInterceptRequest(view, request)
            else -> return super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * Blocking happens only in this string-URL overload. A matched request still gets a valid
     * response, just an empty one, so the page sees a loaded but empty resource.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {
        when (mode) {
            0 -> {
                return if (url.contains("google") || url.contains("facebook")) {
                    WebResourceResponse(
                        "text/plain",
                        "UTF-8",
                        ByteArrayInputStream("".toByteArray())
                    )
                } else {
                    super.shouldInterceptRequest(view, url)
                }
            }
            else -> {
                return if (url.contains("google") || url.contains("facebook")) {
                    WebResourceResponse(
                        "text/plain",
                        "UTF-8",

                        ByteArrayInputStream("".toByteArray())
                    )
                } else {
                    super.shouldInterceptRequest(view, url)
                }
            }
        }
    }

    /**
     * This runs after every finished load, so a redirect or reload injects the script again and
     * starts another callback on the same shared lists.
     */
    override fun onPageFinished(view: WebView, url: String?) {

        when (mode) {
            0 -> {
                super.onPageFinished(view, url)
                Log.e("workkkk url", "binding.progressBar reciveing data $url")
                try {
                    // jsEscape keeps quotes, backslashes and newlines in loadingUrl from ending
                    // the single-quoted literal. Index 5 selects the sixth button. The catch sees
                    // only Kotlin-side failures such as a failed cast, because script errors
                    // happen inside the page.
                    val setLink = "javascript:(function() { var ell = document.getElementsByTagName('input');ell[0].value ='${jsEscape(loadingUrl)}';var bbb = document.getElementsByTagName('button');bbb[5].click();})();"
                    (owner as MainActivityNewUi).binding.webView.evaluateJavascript(
                        setLink, LinkCollectCallback(handler,
                            owner, videoLinks, photoLinks, downloadFlag

                        )
                    )
                } catch (e: Exception) {
                    (owner as MainActivityNewUi).dismissMyDialog()
                    System.err.println("workkkkkkkkk 5.1")
                    e.printStackTrace()
                    (owner as MainActivityNewUi).runOnUiThread(ErrorDialogTask(owner, 21))
                }
            }
            else -> {
                super.onPageFinished(view, url)
                Log.e("workkkk url", "binding!!.progressBar reciveing datainsta $url")
                try {
                    // This is the same script, but the fragment's WebView runs it and
                    // HtmlResultCallback receives the same shared lists and flag.
                    val setLink = "javascript:(function() { var ell = document.getElementsByTagName('input');ell[0].value ='${jsEscape(loadingUrl)}';var bbb = document.getElementsByTagName('button');bbb[5].click();})();"
                    (owner as DownloadMainFragment).webViewInsta.evaluateJavascript(
                        setLink, HtmlResultCallback(
                            handler,
                            owner, videoLinks, photoLinks, downloadFlag

                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    (owner as DownloadMainFragment).dismissMyDialogErrorToastFrag()
                }
            }
        }
    }
}
