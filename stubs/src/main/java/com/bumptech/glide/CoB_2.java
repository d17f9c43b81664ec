// Stand-in for Glide's RequestManager (obfuscated as CoB_2): cOPde(model) = load(model).
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;

public class CoB_2 {
    public final Ahx_2 glide;
    /** The lifecycle this manager follows (COZ.YJKfr(manager) adds it as a listener). */
    public final Lifecycle COZ = new Lifecycle();

    public CoB_2(Ahx_2 glide) {
        this.glide = glide;
    }

    /** load(model): a file path, a content or file Uri, or a URL string. */
    public RequestBuilder cOPde(Object model) {
        return new RequestBuilder(glide).load(model);
    }
}
