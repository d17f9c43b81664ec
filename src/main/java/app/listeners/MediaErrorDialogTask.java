package app.listeners;

import com.fenbenix.mehndidesigns.activities.newUi.MainActivityNewUi;

/** ErrorDialogTask under the name the logged-in media handler uses (codes 24 and 25). */
public class MediaErrorDialogTask extends ErrorDialogTask {

    public MediaErrorDialogTask(MainActivityNewUi activity, int code) {
        super(activity, code);
    }
}
