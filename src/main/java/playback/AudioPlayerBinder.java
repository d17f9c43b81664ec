package playback;

import android.os.Binder;

import com.fenbenix.mehndidesigns.videoplayer.videoService.AudioPlayerService;

/** Handed to clients that bind AudioPlayerService; gives them the running service. */
public final class AudioPlayerBinder extends Binder {
    public final AudioPlayerService service;

    public AudioPlayerBinder(AudioPlayerService service) {
        this.service = service;
    }
}
