package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.fenbenix.mehndidesigns.Appcontroller;

import app.playlist.PlaybackController;

/**
 * Pauses playback when the audio output becomes noisy (headphones unplugged). Kind 3 belongs to
 * the PlaybackController, kind 4 to the VideoService; the pause is not a toggle, so both may fire.
 */
public final class BecomingNoisyReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public BecomingNoisyReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            return;
        }
        PlaybackController controller = kind == 3 ? (PlaybackController) target : Appcontroller.helper.playbackController;
        if (controller.isPlaying()) {
            controller.handleAction("com.fenbenix.mehndidesigns.videoplayerpause");
        }
    }
}
