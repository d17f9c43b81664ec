/*
 * Collects notification settings in public fields and chained setters, then build() copies them
 * onto a platform Notification.Builder, using the channel constructor from API 26 on. Callers
 * write the small icon and time straight into the held notification and change flags through
 * setFlag. build() reads those values back and ORs the held flags onto the finished notification.
 * Title and text are clipped when they are set, and the style field takes one of two compat style
 * types, each turned into its framework counterpart.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;

import compat.BigTextStyle;
import mediastyle.MediaStyleCompat;

/**
 * Builds a notification on any API level. The small icon and time go into notification.icon and
 * notification.when, the flags into notification.flags; build() makes the real notification.
 */
public class NotificationBuilder {
    /**
     * 5 * 1024 = 5120 characters; a longer title or text is cut to this length.
     */
    public static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public boolean showWhen = true;
    public int visibility;
    public int priority;
    public int progressMax;
    public int progress;
    public boolean progressIndeterminate;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public Bitmap largeIcon;
    public Uri sound;
    public Object style;
    public final ArrayList<Notification.Action> actions = new ArrayList<>();

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Null passes through unchanged. A 6000-character text becomes its first 5120 characters, and
     * a 5120-character text is returned as is.
     */
    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        contentTitle = limitCharSequenceLength(title);
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        contentText = limitCharSequenceLength(text);
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    public NotificationBuilder setSound(Uri uri) {
        sound = uri;
        return this;
    }

    /**
     * Sets or clears only the given bits and keeps the rest; e.g. flags 0b011 with setFlag(0b010,
     * false) leaves 0b001.
     */
    public NotificationBuilder setFlag(int flag, boolean on) {
        notification.flags = on ? notification.flags | flag : notification.flags & ~flag;
        return this;
    }

    public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new Notification.Action(icon, title, intent));
        return this;
    }

    /** A MediaStyleCompat or a BigTextStyle (big text). */
    public NotificationBuilder setStyle(Object style) {
        this.style = style;
        return this;
    }

    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        // Icon and time come from the held notification, where callers put them directly rather
        // than through setters.
        builder.setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setShowWhen(showWhen)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon)
                .setPriority(priority)
                .setVisibility(visibility)
                .setSound(sound)
                .setProgress(progressMax, progress, progressIndeterminate);
        // Actions go in the order they were added, which is the order the buttons appear in.
        for (Notification.Action action : actions) {
            builder.addAction(action);
        }
        if (style instanceof MediaStyleCompat) {
            MediaStyleCompat mediaStyle = (MediaStyleCompat) style;
            Notification.MediaStyle frameworkStyle = new Notification.MediaStyle();
            // The session token is attached only when the compat token wraps a framework
            // MediaSession.Token; a null token or another token type leaves the media style
            // without a session.
            Object token = mediaStyle.sessionToken == null ? null : mediaStyle.sessionToken.getToken();
            if (token instanceof MediaSession.Token) {
                frameworkStyle.setMediaSession((MediaSession.Token) token);
            }
            if (mediaStyle.compactViewActions != null) {
                frameworkStyle.setShowActionsInCompactView(mediaStyle.compactViewActions);
            }
            builder.setStyle(frameworkStyle);
        } else if (style instanceof BigTextStyle) {
            builder.setStyle(new Notification.BigTextStyle().bigText(((BigTextStyle) style).bigText));
        }
        Notification built = builder.build();
        // OR rather than assign, so flags the framework builder already set on the built
        // notification are kept alongside the ones from setFlag.
        built.flags |= notification.flags;
        return built;
    }
}
