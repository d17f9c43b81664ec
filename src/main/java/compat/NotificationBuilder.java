package compat;

import android.content.Context;

/** The same notification builder as notification.NotificationBuilder, under the download name. */
public class NotificationBuilder extends notification.NotificationBuilder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
