package selnedor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import receiver.MediaButtonReceiver;

/**
 * Mode 1, from the Looper constructor, relays media button actions. Mode 0, from the other
 * constructors, ignores every message.
 */
public final class MediaControlHandler extends Handler {
    public int mode;

    public MediaControlHandler(Looper looper) {
        super(looper);
        this.mode = 1;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        String string;
        switch (this.mode) {
            case 0:
                return;
            default:
                // Only messages with what 2 carry an action. arg1 1 toggles pause, 2 goes next and
                // 3 goes previous. Other values send nothing. obj must be a Context.
                if (message.what == 2) {
                    int i = message.arg1;
                    if (i == 1) {
                        string = "com.fenbenix.mehndidesigns.videoplayer.togglepause";
                    } else if (i != 2) {
                        if (i == 3) {
                            string = "com.fenbenix.mehndidesigns.videoplayer.previous";
                        } else {
                            string = null;
                        }
                    } else {
                        string = "com.fenbenix.mehndidesigns.videoplayer.next";
                    }
                    if (string != null) {
                        MediaButtonReceiver.sendAction((Context) message.obj, string);
                    }
                }
                // The wake lock is held until no what-2 message remains queued. Nulling it after
                // release prevents a second release.
                if (!MediaButtonReceiver.handler.hasMessages(2)) {
                    PowerManager.WakeLock wakeLock = MediaButtonReceiver.wakeLock;
                    if (wakeLock != null) {
                        wakeLock.release();
                        MediaButtonReceiver.wakeLock = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public MediaControlHandler() {
        this.mode = 0;
    }

    /**
     * The argument is ignored; mode stays 0.
     */
    public MediaControlHandler(int i) {
        this();
    }
}
