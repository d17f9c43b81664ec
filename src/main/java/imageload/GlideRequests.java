package imageload;

import android.content.Context;

import com.bumptech.glide.Ahx_2;

import imageloader.ImageRequestBuilder;
import imageloader.ImageRequests;

/** The app's image loader under Glide's own method names: with(context).load(url).placeholder(id).into(view). */
public class GlideRequests extends ImageRequests {
    public GlideRequests(Ahx_2 glide) {
        super(glide);
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(Ahx_2.get(context));
    }

    public ImageRequestBuilder load(Object model) {
        return ((ImageRequestBuilder) asDrawable()).load(model);
    }
}
