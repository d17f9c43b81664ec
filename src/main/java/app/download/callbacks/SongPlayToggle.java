/*
 * Handles play and stop taps from the audio list, plus results passed back through
 * PlaybackListener. togglePlayback reads the play button's tag. The stop_btn tag tears down the
 * fragment's player. Any other tag releases an existing player and posts a DeferredTask that
 * builds a new one after 100 ms. onResult sends a non-null result to MediaFileOpener.
 */
package app.download.callbacks;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import audio.PlaybackListener;
import helpers.MediaFileOpener;

import com.fenbenix.mehndidesigns.R;
import com.fenbenix.mehndidesigns.models.SongInfo;

public final class SongPlayToggle implements PlaybackListener {
    public final AudioGalleryFragment fragment;

    public SongPlayToggle(AudioGalleryFragment fragment) {
        this.fragment = fragment;
    }

    public final void togglePlayback(ImageView playBtn, ImageView stopBtn, SongInfo song) {
        AudioGalleryFragment fragment = this.fragment;
        try {
            // A null tag throws here, and the catch below then only swaps the icon visibility.
            String tag = playBtn.getTag().toString();
            System.out.println("myselectedtagis = " + tag);
            if (tag.equals(fragment.getString(R.string.stop_btn))) {
                fragment.mediaPlayer.stop();
                fragment.mediaPlayer.reset();
                fragment.mediaPlayer.release();
                fragment.mediaPlayer = null;
                playBtn.setVisibility(View.GONE);
                stopBtn.setVisibility(View.VISIBLE);
            } else {
                MediaPlayer mediaPlayer = fragment.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    fragment.mediaPlayer.reset();
                    fragment.mediaPlayer.release();
                    fragment.mediaPlayer = null;
                }
                // The task is kept in pendingTask so onDestroyView can cancel it before the 100 ms
                // delay ends.
                fragment.pendingTask = new DeferredTask(fragment, song, playBtn, stopBtn, 0);
                fragment.handler.postDelayed(fragment.pendingTask, 100L);
            }
        } catch (Exception e) {
            playBtn.setVisibility(View.GONE);
            stopBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResult(String result) {
        AudioGalleryFragment fragment = this.fragment;
        // A null result is reported on the UI thread through UiMessageRunnable mode 2 and goes no
        // further.
        if (result == null) {
            fragment.requireActivity().runOnUiThread(new UiMessageRunnable(fragment, 2));
            return;
        }
        // The result goes to MediaFileOpener with the fixed argument "a".
        MediaFileOpener.process(fragment.requireActivity(), result, "a");
    }
}
