// Stand-in for Glide's request.RequestListener: told on the main thread when a load ends.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.GlideException;

public interface RequestListener {
    /** The decoded Bitmap. */
    void onResourceReady(Object resource);

    void onLoadFailed(GlideException e);
}
