package audio;

import android.media.AudioManager;

/** Volume queries of the music stream. */
public final class VolumeHelper {
    /** The lowest index of the music stream (API 28+). */
    public static int getMinVolume(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }
}
