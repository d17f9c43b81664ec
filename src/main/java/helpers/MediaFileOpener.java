package helpers;

import android.app.Activity;

import media.MediaOpener;

/** The media opener under the name the audio list uses: process opens the file (kind "a" audio). */
public class MediaFileOpener extends MediaOpener {
    public static void process(Activity activity, String path, String kind) {
        open(activity, path, kind);
    }
}
