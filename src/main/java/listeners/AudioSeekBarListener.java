package listeners;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.download.callbacks.AudioGalleryFragment;

/** The audio gallery's seek bar: a drag by the user moves the playing song to that millisecond. */
public final class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioGalleryFragment fragment;

    public AudioSeekBarListener(AudioGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        MediaPlayer player = fragment.mediaPlayer;
        if (fromUser && player != null) {
            player.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
