package imaging;

import android.app.Activity;

import imageloader.ImageRequests;

/** imageloader.ImageLoader under the name the media list uses. */
public class ImageLoader extends imageloader.ImageLoader {
    public static ImageRequests with(Activity activity) {
        return withActivity(activity);
    }
}
