package app.download.callbacks;

import android.media.MediaPlayer;
import android.widget.SeekBar;

/** The song is ready: it starts, and the seek bar spans its length in milliseconds. */
public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    public final AudioGalleryFragment fragment;

    public AudioPreparedListener(AudioGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        ((SeekBar) fragment.binding.set).setMax(mediaPlayer.getDuration());
    }
}
