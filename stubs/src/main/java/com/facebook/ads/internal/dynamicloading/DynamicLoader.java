// Stand-in for Facebook Audience Network's DynamicLoader: makes the APIs behind the SDK's views.
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.internal.api.MediaViewApi;

public interface DynamicLoader {
    MediaViewApi createMediaViewApi();
}
