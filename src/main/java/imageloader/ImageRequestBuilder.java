package imageloader;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Ahx_2;
import com.bumptech.glide.RequestBuilder;

/** The app's image request (over the Glide stand-in): loadFromUri/loadUri load a Uri, placeholder and into are Glide's names. */
public class ImageRequestBuilder extends RequestBuilder {
    public ImageRequestBuilder(Ahx_2 glide) {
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

    public ImageRequestBuilder placeholder(int resId) {
        CoB(resId);
        return this;
    }

    public ImageView into(ImageView view) {
        return pRN(view);
    }
}
