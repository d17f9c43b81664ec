/*
 * Implements all three PiracyCheckerCallback outcomes as empty methods, so an allow, deny or error
 * result leaves the app unchanged.
 */
package com.fenbenix.mehndidesigns.activities;

import com.github.javiersantos.piracychecker.callbacks.PiracyCheckerCallback;
import com.github.javiersantos.piracychecker.enums.PiracyCheckerError;
import com.github.javiersantos.piracychecker.enums.PirateApp;

public final class NoOpPiracyCheckerCallback extends PiracyCheckerCallback {
    @Override
    public final void doNotAllow(PiracyCheckerError error, PirateApp app) {
        return;
    }

    @Override
    public final void onError(PiracyCheckerError error) {
        return;
    }

    @Override
    public final void allow() {
        return;
    }
}
