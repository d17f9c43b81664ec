/*
 * Handles the player screen's button clicks, choosing one action from the kind fixed at
 * construction: the repeat and shuffle cycle, locking and unlocking the controls, showing the
 * controls on a tap, the background-audio setting, orientation switching, the brightness overlay,
 * mute, play and pause, the resize mode, and a show or hide toggle for any other kind. Actions
 * work on fields of the PlayVideoActivity passed in, and player actions go through the shared
 * player on Appcontroller.helper. Locking (kind 1) and unlocking (kind 7) share controlsLocked,
 * which the tap case (kind 2) checks to decide between the controls and the unlock button. Each
 * orientation change is followed by saveScreenOrientation with the requested value read back from
 * the activity.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import androidx.room.AppSettings;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivity;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import net.steamcrafted.materialiconlib.IconValue;
import net.steamcrafted.materialiconlib.MaterialIconView;

import app.playlist.PlaybackController;
import playback.PlayStateHolder;

public final class PlayerClickListener implements View.OnClickListener {
    /**
     * Picks the case in onClick. Values 0 to 9 each run one action, and any other value toggles
     * the control view.
     */
    public final int kind;
    public final PlayVideoActivity activity;

    private void toggleRepeatMode(View view) {
        PlayVideoActivity activity = this.activity;

        // Four-step cycle with an icon for each step. When getShuffleModeEnabled() is true,
        // setShuffleModeEnabled(false) clears it and REPEAT_MODE_ALL is set. Then ALL becomes ONE
        // and ONE becomes OFF. From OFF, setShuffleModeEnabled(true) is turned back on.
        if (Appcontroller.helper.getPlayer().getShuffleModeEnabled()) {
            // Shuffle is cleared before ALL is set, so the next tap reaches the ALL branch and not
            // this one again.
            Appcontroller.helper.getPlayer().setShuffleModeEnabled(false);
            Appcontroller.helper.getPlayer().setRepeatMode(Player.REPEAT_MODE_ALL);
            activity.repeatModeButton.setIcon(IconValue.REPEAT);
            return;
        }
        if (Appcontroller.helper.getPlayer().getRepeatMode() == Player.REPEAT_MODE_ALL) {
            Appcontroller.helper.getPlayer().setRepeatMode(Player.REPEAT_MODE_ONE);
            activity.repeatModeButton.setIcon(IconValue.REPEAT_ONCE);
            return;
        }
        if (Appcontroller.helper.getPlayer().getRepeatMode() == Player.REPEAT_MODE_ONE) {
            Appcontroller.helper.getPlayer().setRepeatMode(Player.REPEAT_MODE_OFF);
            activity.repeatModeButton.setIcon(IconValue.REPEAT_OFF);
            return;
        }
        // Reached only from REPEAT_MODE_OFF. The repeat mode stays OFF while shuffle turns on, so
        // the next tap takes the shuffle branch.
        Appcontroller.helper.getPlayer().setShuffleModeEnabled(true);
        activity.repeatModeButton.setIcon(IconValue.SHUFFLE);
    }

    private void lockControls(View view) {
        PlayVideoActivity playVideoActivity = this.activity;

        // Without the control container or the unlock button it returns before anything changes,
        // so controlsLocked is set only when there is an unlock button to show.
        if (playVideoActivity.allControlContainer == null || playVideoActivity.enableAllControlButton == null) {
            return;
        }
        // The flag is set before the controls hide, so the tap case will from now on show only the
        // unlock button.
        playVideoActivity.controlsLocked = true;
        PlayerControlView playerControlView = playVideoActivity.controlView;
        if (playerControlView != null) {
            playerControlView.hide();
        }
        playVideoActivity.enableAllControlButton.setVisibility(View.VISIBLE);
        // Pins the current orientation. Landscape requests sensor landscape and portrait requests
        // sensor portrait. An undefined orientation is left as it is but is still saved.
        int orientation = playVideoActivity.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            playVideoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            playVideoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        playVideoActivity.saveScreenOrientation(playVideoActivity.getRequestedOrientation());
    }

    public PlayerClickListener(PlayVideoActivity activity, int kind) {
        this.kind = kind;

        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Tint for the background-audio button. It turns green only when the setting reads as on
        // after the toggle.
        int color = Color.WHITE;

        PlayVideoActivity playVideoActivity = this.activity;
        switch (kind) {

            case 0:
                toggleRepeatMode(view);
                return;
            case 1:
                lockControls(view);
                return;
            // A tap on the player refreshes the interaction time, then shows the controls when
            // unlocked, or only the unlock button when locked.
            case 2: {
                playVideoActivity.updateLastInteraction();
                if (!playVideoActivity.controlsLocked) {
                    PlayerControlView playerControlView = playVideoActivity.controlView;
                    if (playerControlView != null) {
                        playerControlView.show();
                    }
                } else {
                    ImageView imageView = playVideoActivity.enableAllControlButton;
                    if (imageView != null) {
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            case 3: {

                playVideoActivity.getClass();
                // getInstance runs before the static AppSettings.preferences field is read.
                AppSettings.getInstance(playVideoActivity);
                SharedPreferences.Editor edit = AppSettings.preferences.edit();
                // Writes the negation of the current value, so each click flips BACKGROUND_AUDIO.
                edit.putBoolean("BACKGROUND_AUDIO", !AppSettings.isBackgroundAudioEnabled());
                edit.apply();
                MaterialIconView materialIconView = playVideoActivity.backgroundAudioButton;
                AppSettings.getInstance(playVideoActivity).getClass();
                // apply() updates the in-memory preferences at once, so this read already sees the
                // flipped value.
                if (AppSettings.isBackgroundAudioEnabled()) {
                    color = Color.GREEN;
                }
                materialIconView.setColor(color);
                return;
            }
            case 4: {
                int requestedOrientation = playVideoActivity.getRequestedOrientation();
                // Portrait or sensor portrait switches to sensor landscape. Landscape, sensor
                // landscape, sensor or full sensor switch to sensor portrait. Any other request is
                // kept as it is, and the result is saved.
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                        playVideoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
                        playVideoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                    }
                } else {
                    playVideoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
                playVideoActivity.saveScreenOrientation(playVideoActivity.getRequestedOrientation());
                return;
            }
            case 5:

                // The brightness overlay is shown and the volume overlay hidden, so only one of
                // the two is on screen.
                View brightnessRegion = playVideoActivity.brightnessRegion;
                if (brightnessRegion != null) {
                    brightnessRegion.setVisibility(View.VISIBLE);
                }
                View volumeRegion = playVideoActivity.volumeRegion;
                if (volumeRegion != null) {
                    volumeRegion.setVisibility(View.GONE);
                }
                playVideoActivity.updateLastInteraction();
                return;
            case 6:

                // isMuted false mutes and true restores the saved volume.
                if (!playVideoActivity.isMuted) {
                    playVideoActivity.volumeButton.setIcon(IconValue.VOLUME_OFF);
                    AudioManager audioManager = (AudioManager) playVideoActivity.getSystemService(Context.AUDIO_SERVICE);
                    // The current level comes from a fresh system-service lookup, but the writes go
                    // through playVideoActivity.audioManager. If that manager is null the writes are
                    // skipped, yet the flag still flips.
                    int streamVolume = audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;

                    try {
                        AudioManager audioManager2 = playVideoActivity.audioManager;
                        if (audioManager2 != null) {
                            // A one-step nudge comes before the absolute set: raise when the level
                            // is already 0, otherwise lower. Flag 0 shows no volume UI.
                            audioManager2.adjustStreamVolume(AudioManager.STREAM_MUSIC, streamVolume <= 0 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
                        }
                    } catch (Throwable th) {
                    }

                    // Each AudioManager call has its own try, so a failure in the nudge still lets
                    // the set to 0 run. Errors are swallowed.
                    try {
                        AudioManager audioManager3 = playVideoActivity.audioManager;
                        if (audioManager3 != null) {
                            audioManager3.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                        }
                    } catch (Throwable th2) {
                    }

                    // The level before muting is not stored here. Unmuting restores key_volume
                    // from AppSettings instead.
                    playVideoActivity.isMuted = true;
                    return;
                }
                playVideoActivity.volumeButton.setIcon(IconValue.VOLUME_HIGH);

                playVideoActivity.preferences.getClass();
                // Defaults to 0 when key_volume was never written. In that case unmuting leaves
                // the stream at 0.
                int savedVolume = AppSettings.preferences.getInt("key_volume", 0);
                AudioManager audioManager4 = (AudioManager) playVideoActivity.getSystemService(Context.AUDIO_SERVICE);
                int streamVolume2 = audioManager4 != null ? audioManager4.getStreamVolume(AudioManager.STREAM_MUSIC) : 0;

                try {
                    AudioManager audioManager5 = playVideoActivity.audioManager;
                    if (audioManager5 != null) {
                        // Raise when the saved level is at or above the current one, else lower.
                        // For example, saved 8 with current 0 raises one step, and the set below
                        // then jumps to 8.
                        audioManager5.adjustStreamVolume(AudioManager.STREAM_MUSIC, savedVolume >= streamVolume2 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
                    }
                } catch (Throwable th3) {
                }

                try {
                    AudioManager audioManager6 = playVideoActivity.audioManager;
                    if (audioManager6 != null) {
                        audioManager6.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
                    }
                } catch (Throwable th4) {
                }

                playVideoActivity.isMuted = false;
                return;
            case 7:

                // Undoes lockControls: hides the unlock button, clears the lock and releases the
                // orientation to full sensor, which is saved.
                playVideoActivity.enableAllControlButton.setVisibility(View.GONE);
                playVideoActivity.controlsLocked = false;
                playVideoActivity.updateLastInteraction();
                // controlsLocked was just cleared, so this always takes the show() branch.
                if (!playVideoActivity.controlsLocked) {
                    PlayerControlView playerControlView2 = playVideoActivity.controlView;
                    if (playerControlView2 != null) {
                        playerControlView2.show();
                    }
                } else {
                    ImageView imageView2 = playVideoActivity.enableAllControlButton;
                    if (imageView2 != null) {
                        imageView2.setVisibility(View.VISIBLE);
                    }
                }
                playVideoActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
                playVideoActivity.saveScreenOrientation(playVideoActivity.getRequestedOrientation());
                return;
            case 8: {
                playVideoActivity.updateLastInteraction();
                // With no player on the helper, the tap only refreshes the interaction time.
                if (Appcontroller.helper.getPlayer() != null) {

                    // Stores the negation of isPlaying() read before the toggle. For example, it
                    // is false when the tap pauses a playing video.
                    playVideoActivity.wasPlaying = !Appcontroller.helper.getPlayer().isPlaying();
                    PlaybackController playbackController = Appcontroller.helper.playbackController;
                    if (playbackController != null) {
                        // The toggle goes through the playback controller's action string, not the
                        // player directly. With no controller the icon is still refreshed.
                        playbackController.handleAction("com.fenbenix.mehndidesigns.videoplayer.togglepause");
                    }
                    PlayStateHolder playStateHolder = playVideoActivity.playPauseDrawable;
                    playStateHolder.updateIcon(true);
                    playStateHolder.refreshIcon(true);
                    return;
                }
                return;
            }
            case 9: {
                playVideoActivity.updateLastInteraction();
                // Steps through the PlayerView resize constants in numeric order. For example,
                // ZOOM (4) becomes 5, fails the check and wraps to FIT (0).
                playVideoActivity.resizeMode++;
                if (playVideoActivity.resizeMode > PlayerView.RESIZE_MODE_ZOOM) {
                    playVideoActivity.resizeMode = PlayerView.RESIZE_MODE_FIT;
                }
                playVideoActivity.playerView.setResizeMode(playVideoActivity.resizeMode);
                return;
            }
            default:

                // Visible controls get hide() and anything else gets show(), so repeated taps
                // alternate.
                if (this.activity.controlView.getVisibility() == View.VISIBLE) {
                    this.activity.controlView.hide();
                    return;
                }
                this.activity.controlView.show();
                return;
        }
    }
}
