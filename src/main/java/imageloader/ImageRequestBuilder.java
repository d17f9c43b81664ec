package imageloader;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/** The app's image request (over the Glide stand-in): loadFromUri/loadUri load a Uri, placeholder and into are Glide's names. */
public class ImageRequestBuilder extends RequestBuilder {
    public ImageRequestBuilder(Glide glide) {
        super(glide);
    }

    @Override
    public ImageRequestBuilder load(Object model) {
        super.load(model);
        return this;
    }

    public ImageRequestBuilder loadFromUri(Uri uri) {
        return load(uri);
    }

    public ImageRequestBuilder loadUri(Uri uri) {
        return load(uri);
    }

    @Override
    public ImageRequestBuilder placeholder(int resId) {
        super.placeholder(resId);
        return this;
    }
}
