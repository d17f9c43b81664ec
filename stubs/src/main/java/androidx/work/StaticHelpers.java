// Stand-in for a WorkManager helper class holding WorkInfo.State.isFinished, and two log calls that many callers share.
package androidx.work;

import android.util.Log;

import java.io.PrintStream;

public final class StaticHelpers {
    /** WorkInfo.State.isFinished */
    public static boolean isFinished(WorkInfo.State state) {
        return state.isFinished();
    }

    /** Logs prefix + value as an error under tag. */
    public static void logError(String prefix, String value, String tag) {
        Log.e(tag, prefix + value);
    }

    /** Prints the builder's text followed by the exception's message. */
    public static void printWithMessage(Throwable e, StringBuilder sb, PrintStream out) {
        sb.append(e.getMessage());
        out.println(sb.toString());
    }
}
