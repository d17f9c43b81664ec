// Stand-in for WorkManager's Logger: logcat logging above a minimum level.
package androidx.work;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger(Log.INFO);
    /** The minimum level logged. */
    public final int loggingLevel;

    public Logger(int minimumLevel) {
        this.loggingLevel = minimumLevel;
    }

    public static Logger get() {
        return INSTANCE;
    }

    public void error(String tag, String message) {
        if (loggingLevel <= Log.ERROR) Log.e(tag, message);
    }

    public void debug(String tag, String message) {
        if (loggingLevel <= Log.DEBUG) Log.d(tag, message);
    }
}
