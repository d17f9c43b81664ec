// Stand-in for WorkManager's Logger (renamed): logcat logging above a minimum level.
package androidx.work;

import android.util.Log;

public class NJT {
    private static final NJT INSTANCE = new NJT(Log.INFO);
    /** The minimum level logged. */
    public final int aux;

    public NJT(int minimumLevel) {
        this.aux = minimumLevel;
    }

    /** get */
    public static NJT YhZ() {
        return INSTANCE;
    }

    /** error */
    public void Ahx(String tag, String message) {
        if (aux <= Log.ERROR) Log.e(tag, message);
    }

    /** debug */
    public void aux(String tag, String message) {
        if (aux <= Log.DEBUG) Log.d(tag, message);
    }
}
