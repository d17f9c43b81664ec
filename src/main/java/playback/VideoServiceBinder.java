package playback;

import android.os.Binder;

import com.fenbenix.mehndidesigns.videoplayer.videoService.VideoService;

/** Handed to clients that bind VideoService; gives them the running service. */
public final class VideoServiceBinder extends Binder {
    public final VideoService service;

    public VideoServiceBinder(VideoService service) {
        this.service = service;
    }
}
