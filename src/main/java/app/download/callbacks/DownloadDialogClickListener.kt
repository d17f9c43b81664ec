/*
 * Routes a click on a link dialog's button to one of two static handlers on the download fragment.
 * The dialog, fragment, shared link holder and link are passed on unchanged, along with the
 * clicked view.
 */
package app.download.callbacks

import android.app.Dialog
import android.view.View
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment
import kotlin.jvm.internal.Ref

class LinkDialogClickListener(
    @JvmField val dialog: Dialog,
    @JvmField val fragment: DownloadMainFragment,
    @JvmField val askedLink: Ref.ObjectRef<Any?>,
    @JvmField val link: String,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Mode 0 goes to the primary handler. Every other value, negatives included, goes to the
        // secondary one.
        when (mode) {
            0 -> DownloadMainFragment.onLinkDialogPrimaryClick(dialog, fragment, askedLink, link, view)
            else -> DownloadMainFragment.onLinkDialogSecondaryClick(dialog, fragment, askedLink, link, view)
        }
    }
}
