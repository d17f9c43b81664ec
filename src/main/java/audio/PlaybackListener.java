package audio;

import android.widget.ImageView;

import com.fenbenix.mehndidesigns.models.SongInfo;

/**
 * The audio list's listener: a row's play or stop icon toggles its song (the tapped icon first,
 * the row's other icon second), and a row tap opens the file (onResult).
 */
public interface PlaybackListener extends playback.PlaybackListener {
    void togglePlayback(ImageView tappedIcon, ImageView otherIcon, SongInfo song);
}
