/*
 * Drives the app's shared player through its playback controller with the looper clock advanced: a
 * failing item is skipped to the next, an ended item moves on through the playlist in a loop, and
 * audio focus changes pause, resume or block playback. Each test sets the playlist and current
 * item on the shared application state, then calls play, which starts the current item and
 * advances the clock by half a second.
 */
package app.playlist;

import android.media.AudioManager;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;

import java.util.ArrayList;

import static com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivityTest.idle;
import static com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivityTest.video;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The playback engine's rules: errors and ends move on through the playlist; audio focus pauses and resumes. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackControllerTest {
    /**
     * Taken from the application's static helper, so every test drives the same state, player and
     * audio manager shadow.
     */
    final AppState state = Appcontroller.helper;
    final ExoPlayer player = state.getPlayer();
    final ShadowAudioManager audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class));

    /**
     * Half a second of idling lets preparation, or the failure of a broken item, run through
     * before the test checks.
     */
    void play(media.VideoItem item) {
        state.currentItem = item;
        state.playbackController.playCurrentItem(false);
        idle(500);
    }

    @Test
    public void aBrokenItemIsSkippedAndAnEndedItemMovesOnInALoop() throws Exception {
        // The broken item points at a path with no file behind it, so loading it fails.
        media.VideoItem good = video("good"), broken = new media.VideoItem("broken", "/nowhere/broken.mp4", null, null, null);
        state.playlist = new ArrayList<>(java.util.Arrays.asList(broken, good));
        play(broken);
        // The failure moves playback on to the next item, good, which is now playing.
        assertSame(good, state.currentItem);
        assertTrue(player.isPlaying());
        // After 55 seconds good is still playing, past the 50-second mark.
        idle(55000);
        assertTrue(player.getCurrentPosition() > 50000);
        // Ten seconds more ends good; moving on in a loop leaves good current again, playing from
        // under ten seconds.
        idle(10000);
        assertSame(good, state.currentItem);
        assertTrue(player.isPlaying());
        assertTrue(player.getCurrentPosition() < 10000);
    }

    @Test
    public void aCallWithNoItemSelectedLeavesTheNextItemPlayable() throws Exception {
        media.VideoItem good = video("good");
        state.playlist = new ArrayList<>();
        // With nothing selected and an empty playlist, the call must not leave the controller
        // unable to start the next item.
        play(null);
        play(good);
        assertEquals(good.path, player.getCurrentMediaItem().uri.getPath());
    }

    @Test
    public void audioFocusPausesResumesAndGatesPlaying() throws Exception {
        media.VideoItem first = video("first"), second = video("second");
        state.playlist = new ArrayList<>(java.util.Arrays.asList(first, second));
        play(first);
        // The listener passed with the most recent focus request is the one the controller uses.
        AudioManager.OnAudioFocusChangeListener focus = audio.getLastAudioFocusRequest().listener;
        // A transient loss pauses and a later gain resumes.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.isPlaying());
        // After a full loss, a later gain does not resume playback.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(player.isPlaying());
        // The next focus request is refused, so playing second must not replace the media item of
        // first.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        play(second);
        assertEquals(first.path, player.getCurrentMediaItem().uri.getPath());
    }
}
