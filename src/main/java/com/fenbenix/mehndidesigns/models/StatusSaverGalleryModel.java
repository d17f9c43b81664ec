package com.fenbenix.mehndidesigns.models;

import android.net.Uri;

/** A saved status file shown in the gallery. */
public class StatusSaverGalleryModel {
    private final Uri uri;

    public StatusSaverGalleryModel(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
