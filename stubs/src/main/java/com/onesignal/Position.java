// Stand-in for OneSignal's in-app message position.
package com.onesignal;

public enum Position {
    TOP_BANNER, BOTTOM_BANNER, CENTER_MODAL, FULL_SCREEN
}
