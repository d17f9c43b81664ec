/*
 * Forwards a click on an option dialog's button to one of two static fragment handlers. It passes
 * along the dialog, fragment, shared holder and clicked view.
 */
package app.download.callbacks

import android.app.Dialog
import android.view.View
import com.fenbenix.mehndidesigns.fragments.DownloadMainFragment
import kotlin.jvm.internal.Ref

class DownloadOptionClickListener(
    @JvmField val dialog: Dialog,
    @JvmField val fragment: DownloadMainFragment,
    @JvmField val isStarted: Ref.ObjectRef<Any?>,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only mode 0 selects the primary handler. Any other number falls to the secondary branch.
        when (mode) {
            0 -> DownloadMainFragment.onOptionDialogPrimaryClick(dialog, fragment, isStarted, view)
            else -> DownloadMainFragment.onOptionDialogSecondaryClick(dialog, fragment, isStarted, view)
        }
    }
}
