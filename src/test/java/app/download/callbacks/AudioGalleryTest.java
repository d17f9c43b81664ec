/*
 * Robolectric tests of the gallery's audio page. Songs are written as one-byte files into the
 * audios folder under public Downloads, and the shadow media player is told that each lasts 60
 * seconds. The page is opened through the bottom bar. The tests reach the fragment through the
 * list adapter's listener, then tap rows and check the player, seek bar, icons, started intents
 * and toasts.
 */
package app.download.callbacks;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.activities.newUi.GalleryActivityNewUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioGalleryTest {
    static File song(String name, long modified) throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "InstaStory/audios");
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        // Modification times set the order; the tests expect the newest file first.
        file.setLastModified(modified);
        // The one-byte file holds no real audio. The shadow player needs registered media info for
        // the path before it will accept it, here with a 60000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        return file;
    }

    /** The gallery on its audio page; the page's views are the audio fragment's. */
    static ActivityController<GalleryActivityNewUi> gallery;

    static View open() {
        // Presets istutshownlong in whatsapp_pref before launch, so the activity starts with that
        // flag already true.
        RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0).edit().putBoolean("istutshownlong", true).commit();
        gallery = Robolectric.buildActivity(GalleryActivityNewUi.class).setup();
        GalleryActivityNewUi activity = gallery.get();
        // Child 3 of the bottom bar switches to the audio page. Idling the main looper lets the
        // fragment appear and its list bind before lookups.
        activity.binding.bottomBar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The seek bar's parent is used as the page root, so later lookups stay within the audio
        // fragment's views.
        return (View) activity.findViewById(R.id.seekBar).getParent();
    }

    @Test
    public void playsPausesAndSeeksTheDownloadedSongs() throws Exception {
        song("old.mp3", 1_000_000L);
        song("new.m4a", 2_000_000L);
        // A .txt file is written too, yet only two rows appear, so names that aren't audio are
        // left out.
        song("notes.txt", 3_000_000L);
        View page = open();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        SeekBar seekBar = page.findViewById(R.id.seekBar);
        // This cast chain requires the adapter's listener to be a SongPlayToggle holding the
        // fragment.
        AudioGalleryFragment fragment = ((SongPlayToggle) ((zaltaro.AudioAdapter) list.getAdapter()).playbackListener).fragment;
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(0);
        // new.m4a has the later modification time (2,000,000 against 1,000,000), so it is listed
        // first.
        assertEquals("new.m4a", ((TextView) row.findViewById(R.id.audio_title)).getText().toString());

        View play = row.findViewById(R.id.audio_play), stop = row.findViewById(R.id.audio_stop);
        play.performClick();
        // Idling 3.5 seconds lets playback start and the seek bar's periodic updates run, so
        // progress is above zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(fragment.mediaPlayer.isPlaying());
        assertEquals(60_000, seekBar.getMax());
        assertTrue(seekBar.getProgress() > 0);
        assertEquals(View.VISIBLE, stop.getVisibility());
        // The user drags the bar: playback moves there.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 30_000, true);
        shadowOf(Looper.getMainLooper()).idle();
        // The change is flagged as made by the user, and the player's position must then reach at
        // least 30000 ms.
        assertTrue(fragment.mediaPlayer.getCurrentPosition() >= 30_000);

        stop.performClick();
        // Stop releases the player and clears it, instead of pausing it, and the play icon shows
        // again.
        assertNull(fragment.mediaPlayer);
        assertEquals(View.VISIBLE, play.getVisibility());

        // A tap on the title opens the song in another app; with none, the message says so.
        row.findViewById(R.id.audio_title).performClick();
        Intent open = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals("audio/*", open.getType());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row.findViewById(R.id.audio_title).performClick();
        assertEquals(fragment.getString(R.string.noApp_f), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingAfterASongPlayedReleasesThePlayer() throws Exception {
        song("a.mp3", 1_000_000L);
        RecyclerView list = open().findViewById(R.id.recyclerView);
        AudioGalleryFragment fragment = ((SongPlayToggle) ((zaltaro.AudioAdapter) list.getAdapter()).playbackListener).fragment;
        list.getChildAt(0).findViewById(R.id.audio_play).performClick();
        // A short idle is enough for a player to exist before the activity is torn down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        MediaPlayer player = fragment.mediaPlayer;
        gallery.pause().stop().destroy();
        assertNull(fragment.mediaPlayer);
        // Going through pause, stop and destroy must release the player: the field is cleared and
        // the shadow reports END, the state after release.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void noAudioFolderShowsTheEmptyNote() {
        View page = open();
        assertEquals(View.VISIBLE, page.findViewById(R.id.noresultfound).getVisibility());
        // With no songs written, the empty note shows and the list never gets an adapter.
        assertNull(((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter());
    }
}
