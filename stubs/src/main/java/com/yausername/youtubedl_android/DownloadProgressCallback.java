// Stand-in for youtubedl-android's DownloadProgressCallback: percent (or -1), ETA in seconds, the progress line.
package com.yausername.youtubedl_android;

public interface DownloadProgressCallback {
    void onProgressUpdate(float progress, long etaInSeconds, String line);
}
