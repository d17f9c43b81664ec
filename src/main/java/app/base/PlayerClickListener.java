package app.base;

import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import androidx.room.AppSettings;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.google.android.exoplayer2.ui.PlayerControlView;

import net.steamcrafted.materialiconlib.IconValue;
import net.steamcrafted.materialiconlib.MaterialIconView;

import app.playlist.PlaybackController;
import playback.PlayStateHolder;

/**
 * One listener class serves all player buttons. Kind picks the action, and any kind outside 0 to 9
 * toggles the control view.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayVideoActivity activity;

    private void toggleRepeatMode(View view) {
        PlayVideoActivity activity = this.activity;
        int stepOffset = PlayVideoActivity.volumeStepOffset;

        // Four-step cycle with an icon for each step. When CoMR() is true, pRnki(false) clears it
        // and mode 2 is set. Then mode 2 becomes 1 and 1 becomes 0. From 0, pRnki(true) is turned
        // back on.
        if (Appcontroller.helper.getPlayer().getShuffleModeEnabled()) {
            Appcontroller.helper.getPlayer().setShuffleModeEnabled(false);
            Appcontroller.helper.getPlayer().setRepeatMode(2);
            activity.repeatModeButton.setIcon(IconValue.REPEAT);
            return;
        }
        if (Appcontroller.helper.getPlayer().getRepeatMode() == 2) {
            Appcontroller.helper.getPlayer().setRepeatMode(1);
            activity.repeatModeButton.setIcon(IconValue.REPEAT_ONCE);
            return;
        }
        if (Appcontroller.helper.getPlayer().getRepeatMode() == 1) {
            Appcontroller.helper.getPlayer().setRepeatMode(0);
            activity.repeatModeButton.setIcon(IconValue.REPEAT_OFF);
            return;
        }
        Appcontroller.helper.getPlayer().setShuffleModeEnabled(true);
        activity.repeatModeButton.setIcon(IconValue.SHUFFLE);
    }

    private void lockControls(View view) {
        PlayVideoActivity playVideoActivity = this.activity;

        // Both views are required; if either is null, the tap is ignored and nothing is locked.
        if (playVideoActivity.allControlContainer == null || playVideoActivity.enableAllControlButton == null) {
            return;
        }
        playVideoActivity.controlsLocked = true;
        PlayerControlView playerControlView = playVideoActivity.controlView;
        if (playerControlView != null) {
            playerControlView.hide();
        }
        playVideoActivity.enableAllControlButton.setVisibility(View.VISIBLE);
        // Pins the current orientation. Landscape (2) requests sensor landscape (6) and portrait
        // (1) requests sensor portrait (7). An undefined orientation is left as it is but is still
        // saved.
        int i = playVideoActivity.getResources().getConfiguration().orientation;
        if (i == 2) {
            playVideoActivity.setRequestedOrientation(6);
        } else if (i == 1) {
            playVideoActivity.setRequestedOrientation(7);
        }
        playVideoActivity.saveScreenOrientation(playVideoActivity.getRequestedOrientation());
    }

    public PlayerClickListener(PlayVideoActivity activity, int i) {
        this.kind = i;

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // -1 serves twice: Color.WHITE for the background-audio icon and ADJUST_LOWER for volume
        // steps.
        int i = -1;
        final int kind = this.kind;

        PlayVideoActivity activity2 = this.activity;
        switch (kind) {

            case 0:
                toggleRepeatMode(view);
                return;
            case 1:
                lockControls(view);
                return;
            case 2: {

                int stepOffset = PlayVideoActivity.volumeStepOffset;
                activity2.updateLastInteraction();
                // While locked, a tap only reveals the unlock button instead of the controls.
                if (!activity2.controlsLocked) {
                    PlayerControlView playerControlView = activity2.controlView;
                    if (playerControlView != null) {
                        playerControlView.show();
                    }
                } else {
                    ImageView imageView = activity2.enableAllControlButton;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 3: {

                int stepOffset = PlayVideoActivity.volumeStepOffset;

                activity2.getClass();
                AppSettings prefs = AppSettings.getInstance(activity2);
                AppSettings.getInstance(activity2).getClass();
                prefs.getClass();
                SharedPreferences.Editor edit = AppSettings.preferences.edit();
                // Flips the stored flag by writing the negation of its current value.
                edit.putBoolean("BACKGROUND_AUDIO", !AppSettings.isBackgroundAudioEnabled());
                edit.apply();
                MaterialIconView materialIconView = activity2.backgroundAudioButton;
                AppSettings.getInstance(activity2).getClass();
                if (AppSettings.isBackgroundAudioEnabled()) {
                    // -16711936 is Color.GREEN (0xFF00FF00) while background audio is on;
                    // otherwise the icon stays white (-1).
                    i = -16711936;
                }
                materialIconView.setColor(i);
                return;
            }
            case 4: {

                int stepOffset = PlayVideoActivity.volumeStepOffset;
                int requestedOrientation = activity2.getRequestedOrientation();
                // Portrait (1) or sensor portrait (7) switches to sensor landscape (6). Landscape
                // (0), sensor landscape (6), sensor (4) or full sensor (10) switch to sensor
                // portrait (7). Any other request is kept as it is, and the result is saved.
                if (requestedOrientation != 1 && requestedOrientation != 7) {
                    if (requestedOrientation == 0 || requestedOrientation == 6) {
                        activity2.setRequestedOrientation(7);
                    } else if (requestedOrientation == 4 || requestedOrientation == 10) {
                        activity2.setRequestedOrientation(7);
                    }
                } else {
                    activity2.setRequestedOrientation(6);
                }
                activity2.saveScreenOrientation(activity2.getRequestedOrientation());
                return;
            }
            case 5:

                View view2 = activity2.brightnessRegion;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                View view3 = activity2.volumeRegion;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                }
                activity2.updateLastInteraction();
                return;
            case 6:

                // isMuted acts as the mute flag here: false mutes and true restores the
                // saved volume.
                if (!activity2.isMuted) {
                    activity2.volumeButton.setIcon(IconValue.VOLUME_OFF);
                    AudioManager audioManager = (AudioManager) activity2.getSystemService("audio");
                    // Stream 3 is STREAM_MUSIC. The current level comes from a fresh
                    // system-service lookup, but the writes go through activity2.audioManager. If
                    // that manager is null the writes are skipped, yet the flag still flips.
                    int streamVolume = audioManager != null ? audioManager.getStreamVolume(3) : 0;

                    // Steps one notch (raise if already at 0, otherwise lower) before forcing the
                    // level to 0. Flags 0 show no volume UI. Errors from either call are
                    // swallowed.
                    try {
                        AudioManager audioManager2 = activity2.audioManager;
                        if (audioManager2 != null) {
                            audioManager2.adjustStreamVolume(3, streamVolume <= 0 ? 1 : i, 0);
                        }
                    } catch (Throwable th) {
                    }

                    try {
                        AudioManager audioManager3 = activity2.audioManager;
                        if (audioManager3 != null) {
                            audioManager3.setStreamVolume(3, 0, 0);
                        }
                    } catch (Throwable th2) {
                    }

                    activity2.isMuted = true;
                    return;
                }
                activity2.volumeButton.setIcon(IconValue.VOLUME_HIGH);

                activity2.preferences.getClass();
                // Defaults to 0 when key_volume was never stored, which leaves the stream muted.
                int savedVolume = AppSettings.preferences.getInt("key_volume", 0);
                AudioManager audioManager4 = (AudioManager) activity2.getSystemService("audio");
                int streamVolume2 = audioManager4 != null ? audioManager4.getStreamVolume(3) : 0;

                // Steps toward the saved level and then sets it exactly. For example, saved 7 with
                // current 0 raises once, then sets 7.
                try {
                    AudioManager audioManager5 = activity2.audioManager;
                    if (audioManager5 != null) {
                        audioManager5.adjustStreamVolume(3, savedVolume >= streamVolume2 ? 1 : i, 0);
                    }
                } catch (Throwable th3) {
                }

                try {
                    AudioManager audioManager6 = activity2.audioManager;
                    if (audioManager6 != null) {
                        audioManager6.setStreamVolume(3, savedVolume, 0);
                    }
                } catch (Throwable th4) {
                }

                activity2.isMuted = false;
                return;
            case 7:

                // Undoes lockControls: hides the unlock button, clears the lock and releases the
                // orientation to full sensor (10), which is saved.
                activity2.enableAllControlButton.setVisibility(View.GONE);
                activity2.controlsLocked = false;
                activity2.updateLastInteraction();
                if (!activity2.controlsLocked) {
                    PlayerControlView playerControlView2 = activity2.controlView;
                    if (playerControlView2 != null) {
                        playerControlView2.show();
                    }
                } else {
                    ImageView imageView2 = activity2.enableAllControlButton;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.VISIBLE);
                    }
                }
                activity2.setRequestedOrientation(10);
                activity2.saveScreenOrientation(activity2.getRequestedOrientation());
                return;
            case 8: {

                int stepOffset = PlayVideoActivity.volumeStepOffset;
                activity2.updateLastInteraction();
                if (Appcontroller.helper.getPlayer() != null) {

                    // Computed before the toggle is sent, so it reflects the player state before
                    // this tap.
                    activity2.wasPlaying = !Appcontroller.helper.getPlayer().isPlaying();
                    PlaybackController playbackController = Appcontroller.helper.playbackController;
                    if (playbackController != null) {
                        // Nothing is toggled if playbackController is null, but the icon is still
                        // refreshed.
                        playbackController.handleAction("com.fenbenix.mehndidesigns.videoplayer.togglepause");
                    }
                    PlayStateHolder playStateHolder = activity2.playPauseDrawable;
                    playStateHolder.updateIcon(true);
                    playStateHolder.refreshIcon(true);
                    return;
                }
                return;
            }
            case 9: {

                int stepOffset = PlayVideoActivity.volumeStepOffset;
                activity2.updateLastInteraction();
                // Cycles through 0 to 4 and wraps: 4 becomes 5, which resets to 0.
                activity2.resizeMode++;
                if (activity2.resizeMode > 4) {
                    activity2.resizeMode = 0;
                }
                activity2.playerView.setResizeMode(activity2.resizeMode);
                return;
            }
            default:

                // 0 is View.VISIBLE. Visible controls get ahx() and anything else gets YJMde(), so
                // repeated taps alternate.
                if (this.activity.controlView.getVisibility() == 0) {
                    this.activity.controlView.hide();
                    return;
                }
                this.activity.controlView.show();
                return;
        }
    }
}
