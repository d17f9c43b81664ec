package imageloader;

import com.bumptech.glide.Ahx_2;
import com.bumptech.glide.CoB_2;

/** The app's image requests for one screen (a Glide RequestManager): asDrawable/newRequest give an empty request. */
public class ImageRequests extends CoB_2 {
    public ImageRequests(Ahx_2 glide) {
        super(glide);
    }

    public Object asDrawable() {
        return new imagerequest.ImageRequestBuilder(glide);
    }

    public Object newRequest() {
        return asDrawable();
    }
}
