// Stand-in for OneSignal's OneSignalBounceInterpolator: a bounce interpolator.
package com.onesignal;

import android.view.animation.Interpolator;

public class OneSignalBounceInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        return (float) (-Math.pow(Math.E, -t / 0.1) * Math.cos(8 * t) + 1);
    }
}
