package imagerequest;

import com.bumptech.glide.Ahx_2;

/** imageloader.ImageRequestBuilder under the name the status gallery casts to. */
public class ImageRequestBuilder extends imageloader.ImageRequestBuilder {
    public ImageRequestBuilder(Ahx_2 glide) {
        super(glide);
    }
}
