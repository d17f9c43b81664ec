package util;

import android.content.Context;
import android.os.Build;

/** Colour lookup that works on every API level. */
public class ColorCompat {
    public static int getColor(Context context, int colorRes) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? context.getColor(colorRes) : context.getResources().getColor(colorRes);
    }
}
