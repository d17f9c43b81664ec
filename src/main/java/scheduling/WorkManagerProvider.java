package scheduling;

import android.content.Context;

/** The app's work manager (work.WorkManagerProvider) under the name DLApiActivity's download uses. */
public final class WorkManagerProvider {
    public static work.WorkManagerProvider getInstance(Context context) {
        return work.WorkManagerProvider.getInstance(context);
    }
}
