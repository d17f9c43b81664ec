/*
 * Relays hardware media-button presses to VideoService as playback commands. onReceive keeps only
 * key-down media-button events and maps each key code to a command string, which sendAction
 * delivers as a startService intent. The headset hook is the exception: its presses are counted in
 * the static presses and lastPress fields, and a single delayed message to handler carries the
 * final count. Because that state is static, it is shared by every instance of the receiver.
 */
package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.fenbenix.mehndidesigns.videoplayer.videoService.VideoService;

import selnedor.MediaControlHandler;

/**
 * Headset and Bluetooth media buttons: each press is sent to VideoService as the
 * "video_service_blutooth" action with the playback command in the "command" extra. Headset-hook
 * presses within 400 ms of each other are counted and relayed through handler (1 toggles pause,
 * 2 goes next, 3 previous), holding wakeLock until the relay is sent.
 */
public class MediaButtonReceiver extends BroadcastReceiver {
    /**
     * Runs on the main looper. Each headset-hook message uses what 2, with arg1 holding the press
     * count and obj holding the receiving context.
     */
    public static final Handler handler = new MediaControlHandler(Looper.getMainLooper());
    /**
     * Created only while the field is null, so a press made while it is set does not acquire the
     * lock again.
     */
    public static PowerManager.WakeLock wakeLock;
    private static int presses;
    private static long lastPress;

    public static void sendAction(Context context, String command) {
        context.startService(new Intent(context, VideoService.class)
                .setAction("com.fenbenix.mehndidesigns.videoplayer.video_service_blutooth")
                .putExtra("command", command));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other broadcasts routed to this receiver are ignored.
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Only the key-down half is handled, so one press and release counts once and not twice.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        String command;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                command = "com.fenbenix.mehndidesigns.videoplayerplay";
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                command = "com.fenbenix.mehndidesigns.videoplayerpause";
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                command = "com.fenbenix.mehndidesigns.videoplayer.next";
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                command = "com.fenbenix.mehndidesigns.videoplayer.previous";
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                command = "com.fenbenix.mehndidesigns.videoplayer.close";
                break;
            case KeyEvent.KEYCODE_HEADSETHOOK:
                if (wakeLock == null) {
                    wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE))
                            .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "app:headset");
                    // The 10-second timeout releases the lock by itself at the latest after 10
                    // seconds.
                    wakeLock.acquire(10_000L);
                }
                long now = SystemClock.uptimeMillis();
                // Presses at 0, 300 and 650 ms give counts 1, 2 and 3, since each gap is under 400
                // ms; a further press at 1200 ms starts over at 1.
                presses = now - lastPress < 400 ? presses + 1 : 1;
                lastPress = now;
                // Cancelling the pending relay leaves only the newest message, so one relay
                // carrying the full count fires 400 ms after the last press.
                handler.removeMessages(2);
                handler.sendMessageDelayed(handler.obtainMessage(2, presses, 0, context), 400);
                // Returns here, so the headset hook never reaches sendAction directly.
                return;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                command = "com.fenbenix.mehndidesigns.videoplayer.togglepause";
                break;
            default:
                // Unmapped keys send nothing.
                return;
        }
        sendAction(context, command);
    }
}
