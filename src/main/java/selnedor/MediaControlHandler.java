/*
 * Turns queued media commands into player actions and releases the shared MediaButtonReceiver wake
 * lock. Only a handler built with a Looper has mode 1 and does this work; the other constructors
 * set mode 0, which ignores every message. A message with what 2 carries a command in arg1 (1
 * toggle pause, 2 next, 3 previous) and a Context in obj, and the matching action goes out through
 * MediaButtonReceiver.sendAction.
 */
package selnedor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import receiver.MediaButtonReceiver;

public final class MediaControlHandler extends Handler {
    public int mode;

    public MediaControlHandler(Looper looper) {
        super(looper);
        this.mode = 1;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        String action;
        switch (this.mode) {
            case 0:
                return;
            default:
                // Messages with other what values send no action but still reach the wake lock
                // check below.
                if (message.what == 2) {
                    int command = message.arg1;
                    if (command == 1) {
                        action = "com.fenbenix.mehndidesigns.videoplayer.togglepause";
                    } else if (command != 2) {
                        if (command == 3) {
                            action = "com.fenbenix.mehndidesigns.videoplayer.previous";
                        } else {
                            action = null;
                        }
                    } else {
                        action = "com.fenbenix.mehndidesigns.videoplayer.next";
                    }
                    if (action != null) {
                        MediaButtonReceiver.sendAction((Context) message.obj, action);
                    }
                }
                // The lock stays held while more what-2 messages are pending. Setting the field to
                // null keeps a later message from releasing it a second time.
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

    public MediaControlHandler(int i) {
        this();
    }
}
