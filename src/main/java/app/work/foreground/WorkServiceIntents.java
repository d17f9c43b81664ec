package app.work.foreground;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;

import app.work.model.WorkGenerationId;

/** Intents to the foreground work service. */
public final class WorkServiceIntents {
    public static final String ACTION_NOTIFY = "ACTION_NOTIFY";

    /** Asks the service to show the work's notification (its id, type and the notification). */
    public static Intent create(Context context, WorkGenerationId id, ForegroundInfo info) {
        Intent intent = new Intent(ACTION_NOTIFY);
        intent.setClassName(context, "androidx.work.impl.foreground.SystemForegroundService");
        intent.putExtra("KEY_NOTIFICATION_ID", info.getNotificationId());
        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.getForegroundServiceType());
        intent.putExtra("KEY_NOTIFICATION", info.getNotification());
        intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId);
        intent.putExtra("KEY_GENERATION", id.generation);
        return intent;
    }
}
