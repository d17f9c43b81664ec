package image;

import com.bumptech.glide.request.RequestListener;

/** The app's image-load listener: told the decoded picture, or that the load failed (Glide's RequestListener). */
public interface ResourceLoadListener extends RequestListener {
}
