package app.video;

import java.util.ArrayList;

/** Gets the videos a device scan found, or the error that ended it. */
public interface VideoLoaderListener extends callbacks.ResultCallback {
    void onVideosLoaded(ArrayList videos);
}
