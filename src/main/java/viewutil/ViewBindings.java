package viewutil;

import android.view.View;

/** The view lookup of util.GeneratedCodeHelpers under the name the extra-features screen uses. */
public final class ViewBindings {
    public static <T extends View> T findView(int id, View root) {
        return util.GeneratedCodeHelpers.findChildViewById(id, root);
    }
}
