/*
 * Holds one WhatsApp status file as four final values set by the constructor and read back through
 * getters, so a changed file needs a new instance.
 */
package com.fenbenix.mehndidesigns.models;

import android.net.Uri;

/** A WhatsApp status file: shown name, content address, file path and file name. */
public class WAStoryModel {
    private final String name;
    private final Uri uri;
    private final String path;
    private final String filename;

    /**
     * No argument is checked, so null values are stored and returned as given.
     */
    public WAStoryModel(String name, Uri uri, String path, String filename) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.filename = filename;
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }

    public String getFilename() {
        return filename;
    }
}
