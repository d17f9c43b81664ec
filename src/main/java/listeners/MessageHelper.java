package listeners;

import android.app.Activity;
import android.widget.Toast;

/** Messages shown to the user on an activity. */
public final class MessageHelper {
    /** The string resource's text; the activity (named paramName in the error) must be there. */
    public static String getCheckedString(Activity activity, String paramName, int resId) {
        util.GeneratedCodeHelpers.checkNotNullParameter(activity, paramName);
        return activity.getString(resId);
    }

    public static void showMessage(String message, Activity activity) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
