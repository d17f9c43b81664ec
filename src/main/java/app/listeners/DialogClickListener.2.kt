package app.listeners

import android.app.Dialog
import android.view.View
import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi
import kotlin.jvm.internal.Ref

/**
 * Sends a click to handleFirstClick when mode is 0 and to handleSecondClick for any other mode,
 * passing the dialog, links and query unchanged.
 */
class DialogClickListener(
    val dialog: Dialog,
    val activity: MainActivityNewUi,
    val links: Ref.ObjectRef<ArrayList<String>>,
    val query: String,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> MainActivityNewUi.handleFirstClick(dialog, activity, links, query, v)
            else -> MainActivityNewUi.handleSecondClick(dialog, activity, links, query, v)
        }
    }
}
