// Stand-in for Facebook Audience Network's internal.api.MediaViewConstructorParams: what a MediaView was made with.
package com.facebook.ads.internal.api;

import android.content.Context;
import android.util.AttributeSet;

public class MediaViewConstructorParams {
    private final Context context;
    private final AttributeSet attrs;

    public MediaViewConstructorParams(Context context, AttributeSet attrs) {
        this.context = context;
        this.attrs = attrs;
    }

    public Context getContext() {
        return context;
    }

    public AttributeSet getAttributeSet() {
        return attrs;
    }
}
