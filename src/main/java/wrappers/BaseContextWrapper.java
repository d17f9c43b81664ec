package wrappers;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Wraps the application's base context so that the app's text keeps its designed size: a system
 * font scale other than 1 is replaced by 1.
 */
public final class BaseContextWrapper {
    public static Context wrap(Context base) {
        Configuration configuration = base.getResources().getConfiguration();
        if (configuration.fontScale == 1.0f) {
            return base;
        }
        Configuration fixed = new Configuration(configuration);
        fixed.fontScale = 1.0f;
        return base.createConfigurationContext(fixed);
    }
}
