package viewutil;

import android.view.View;

/** The view lookup of util.ActivityHelper under the name the extra-features screen uses. */
public final class ActivityHelper {
    public static <T extends View> T findView(int id, View root) {
        return util.ActivityHelper.findChildViewById(id, root);
    }
}
