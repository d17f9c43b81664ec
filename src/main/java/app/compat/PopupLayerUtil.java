/*
 * Passes a window layout type straight to the given PopupWindow's setWindowLayoutType.
 */
package app.compat;

import android.widget.PopupWindow;

/** Popup window helpers. */
public final class PopupLayerUtil {
    public static void setWindowType(PopupWindow popup, int type) {
        popup.setWindowLayoutType(type);
    }
}
