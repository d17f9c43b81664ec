/*
 * Tests playback that runs outside any screen. Before each test, the helper holds two videos made
 * by PlayVideoActivityTest.video, with first current. The first test starts playback through
 * helper.playbackController, then sends headset key events and replays the service start each one
 * triggers, tracking play state and the current item. The second test creates AudioPlayerService
 * and checks that it plays, that its notification is titled after the current item, that its
 * binder returns the service, and that destroy clears its player.
 */
package com.fenbenix.mehndidesigns.videoplayer.videoService;

import android.app.Notification;
import android.content.Intent;
import android.view.KeyEvent;

import com.fenbenix.mehndidesigns.Appcontroller;
import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;

import static com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivityTest.idle;
import static com.fenbenix.mehndidesigns.videoplayer.activity.PlayVideoActivityTest.video;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Playback outside the player screen: media buttons through VideoService, and AudioPlayerService. */
@RunWith(RobolectricTestRunner.class)
public class VideoServiceTest {
    /**
     * Both items are created again before each test.
     */
    media.VideoItem first, second;

    @Before
    public void playlist() throws Exception {
        first = video("first");
        second = video("second");
        ArrayList<media.VideoItem> list = new ArrayList<>();
        list.add(first);
        list.add(second);
        Appcontroller.helper.playlist = list;
        // Starting on first lets next and previous be checked against known items.
        Appcontroller.helper.currentItem = first;
    }

    /** A headset button press as Android delivers it, then the service start it leads to. */
    static void press(ServiceController<VideoService> service, int keyCode) {
        // setPackage limits the broadcast to this app's own receivers.
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        RuntimeEnvironment.getApplication().sendBroadcast(button);
        idle(500);
        // The broadcast only records a service start. Replaying that intent through the created
        // service runs the command the key leads to.
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1);
        idle(500);
    }

    @Test
    public void mediaButtonsReachTheController() {
        ServiceController<VideoService> service = Robolectric.buildService(VideoService.class).create();
        // Playback is started from the controller directly, with no activity involved.
        Appcontroller.helper.playbackController.playCurrentItem(false);
        idle(500);
        ExoPlayer player = Appcontroller.helper.getPlayer();
        assertTrue(player.isPlaying());
        press(service, KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertFalse(player.isPlaying());
        press(service, KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(player.isPlaying());
        // Next moves from first to second, and previous moves back. HEADSETHOOK then toggles the
        // playing player to paused.
        press(service, KeyEvent.KEYCODE_MEDIA_NEXT);
        assertSame(second, Appcontroller.helper.currentItem);
        press(service, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertSame(first, Appcontroller.helper.currentItem);
        press(service, KeyEvent.KEYCODE_HEADSETHOOK);
        assertFalse(player.isPlaying());
    }

    @Test
    public void audioPlayerServicePlaysThePlaylistWithItsNotification() {
        ServiceController<AudioPlayerService> service = Robolectric.buildService(AudioPlayerService.class).create();
        idle(1000);
        // Creating the service and running 1 s of looper time is enough for it to be playing.
        assertTrue(service.get().player.isPlaying());
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("first", notification.extras.getString(Notification.EXTRA_TITLE));
        assertSame(service.get(), ((playback.AudioPlayerBinder) service.get().onBind(null)).service);
        service.destroy();
        // After destroy the service's player field is null.
        assertNull(service.get().player);
    }
}
