// Stand-in for Facebook Audience Network's DynamicLoaderFactory: its media view API shows nothing (no ad is loaded).
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

public final class DynamicLoaderFactory {
    private DynamicLoaderFactory() {
    }

    public static DynamicLoader makeLoader(Context context) {
        return () -> (params, view) -> view.setVisibility(android.view.View.GONE);
    }
}
