package imageloader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** The app's image requests for one screen (a Glide RequestManager): asDrawable/newRequest give an empty request. */
public class ImageRequests extends RequestManager {
    public ImageRequests(Glide glide) {
        super(glide);
    }

    public Object asDrawable() {
        return new imagerequest.ImageRequestBuilder(glide);
    }

    public Object newRequest() {
        return asDrawable();
    }
}
