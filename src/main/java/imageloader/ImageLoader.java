package imageloader;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

/** Starts the app's image requests for a screen (Glide.with). */
public class ImageLoader {
    public static ImageRequests withContext(Context context) {
        return new ImageRequests(Glide.get(context));
    }

    public static ImageRequests withActivity(Activity activity) {
        return withContext(activity);
    }
}
