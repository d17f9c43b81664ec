// Stand-in for Facebook Audience Network's internal.api.MediaViewApi: sets up a MediaView (with no ad to show).
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public interface MediaViewApi extends AdComponentViewApi {
    void initialize(MediaViewConstructorParams params, MediaView view);
}
