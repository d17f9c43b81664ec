package app.listeners

import android.app.Dialog
import android.view.View
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi
import kotlin.jvm.internal.Ref

/**
 * Sends a dialog click to MainActivityNewUi's confirm or close handler, or, in the link-dialog
 * form, to its first or second click handler.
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

    // Set only by the link-dialog form below.
    private var query: String? = null

    /**
     * Link-dialog form: mode 0 sends the click to handleFirstClick and any other mode to
     * handleSecondClick, passing the dialog, links and query unchanged.
     */
    constructor(
        dialog: Dialog,
        activity: MainActivityNewUi,
        links: Ref.ObjectRef<ArrayList<String>>,
        query: String,
        mode: Int
    ) : this(dialog, activity, links, mode) {
        this.query = query
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        val linkQuery = query
        if (linkQuery != null) {
            val links = state as Ref.ObjectRef<ArrayList<String>>
            when (action) {
                0 -> MainActivityNewUi.handleFirstClick(dialog, activity, links, linkQuery, v!!)
                else -> MainActivityNewUi.handleSecondClick(dialog, activity, links, linkQuery, v!!)
            }
            return
        }
        when (action) {
            // Any action other than CONFIRM, not only CLOSE, goes to the close handler.
            CONFIRM -> MainActivityNewUi.onDialogConfirmClick(dialog, activity, state, v)
            else -> MainActivityNewUi.onDialogCloseClick(dialog, activity, state, v)
        }
    }
}
