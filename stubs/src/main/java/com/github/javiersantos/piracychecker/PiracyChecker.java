// Stand-in for PiracyChecker: the licence check always refuses (doNotAllow with NOT_LICENSED).
package com.github.javiersantos.piracychecker;

import android.content.Context;

import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;

public class PiracyChecker {
    private PiracyCheckerCallback callback;

    /**
     * The context is ignored, and nothing on the device is checked.
     */
    public PiracyChecker(Context context) {
    }

    public PiracyChecker callback(PiracyCheckerCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        callback.doNotAllow(PiracyCheckerError.NOT_LICENSED, null);
    }
}
