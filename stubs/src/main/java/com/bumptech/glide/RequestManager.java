// Stand-in for Glide's RequestManager.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;

public class RequestManager {
    public final Glide glide;
    /** The lifecycle this manager follows (lifecycle.addListener(manager) adds it as a listener). */
    public final Lifecycle lifecycle = new Lifecycle();

    public RequestManager(Glide glide) {
        this.glide = glide;
    }

    /** load(model): a file path, a content or file Uri, or a URL string. */
    public RequestBuilder load(Object model) {
        return new RequestBuilder(glide).load(model);
    }
}
