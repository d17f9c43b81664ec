package app.listeners

import android.app.Dialog
import android.view.View
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi
import kotlin.jvm.internal.Ref

/**
 * Sends a dialog click to MainActivityNewUi's confirm or close handler.
 */
class DialogClickListener(
    private val dialog: Dialog,
    private val activity: MainActivityNewUi,
    private val state: Ref.ObjectRef<*>,
    private val action: Int
) : View.OnClickListener {

    companion object {
        const val CONFIRM = 0
        const val CLOSE = 1
    }

    override fun onClick(v: View?) {
        when (action) {
            // Any action other than CONFIRM, not only CLOSE, goes to the close handler.
            CONFIRM -> MainActivityNewUi.onDialogConfirmClick(dialog, activity, state, v)
            else -> MainActivityNewUi.onDialogCloseClick(dialog, activity, state, v)
        }
    }
}
