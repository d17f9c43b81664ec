package imagerequest;

import com.bumptech.glide.Glide;

/** imageloader.ImageRequestBuilder under the name the status gallery casts to. */
public class ImageRequestBuilder extends imageloader.ImageRequestBuilder {
    public ImageRequestBuilder(Glide glide) {
        super(glide);
    }
}
