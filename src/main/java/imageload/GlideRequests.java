/*
 * Creates image requests from a Context through Glide.get, and load starts a drawable request for
 * the given model.
 */
package imageload;

import android.content.Context;

import com.bumptech.glide.Glide;

import imageloader.ImageRequestBuilder;
import imageloader.ImageRequests;

/** The app's image loader under Glide's own method names: with(context).load(url).placeholder(id).into(view). */
public class GlideRequests extends ImageRequests {
    public GlideRequests(Glide glide) {
        super(glide);
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(Glide.get(context));
    }

    public ImageRequestBuilder load(Object model) {
        // The cast holds because ImageRequests.asDrawable builds an
        // imagerequest.ImageRequestBuilder, a subclass.
        return ((ImageRequestBuilder) asDrawable()).load(model);
    }
}
