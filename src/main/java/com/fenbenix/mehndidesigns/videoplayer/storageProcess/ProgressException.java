/*
 * Exception that carries a ProgressError; getMessage and getLocalizedMessage both return toString,
 * so any change to toString changes both messages.
 */
package com.fenbenix.mehndidesigns.videoplayer.storageProcess;

import app.misc.ProgressError;

public class ProgressException extends Exception {

    private ProgressError error;

    @Override
    public final String getMessage() {
        return toString();
    }

    @Override
    public final String getLocalizedMessage() {
        return toString();
    }

    @Override
    public final String toString() {
        throw null;
    }

}
