// Stand-in for Facebook Audience Network's internal.api.AdComponentViewApi (the API behind an ad view).
package com.facebook.ads.internal.api;

public interface AdComponentViewApi {
}
