// Stand-in for youtubedl-android's YoutubeDLException.
package com.yausername.youtubedl_android;

/**
 * Unlike youtubedl-android, there is no constructor taking only a cause.
 */
public class YoutubeDLException extends Exception {
    public YoutubeDLException(String message) {
        super(message);
    }

    public YoutubeDLException(String message, Throwable cause) {
        super(message, cause);
    }
}
