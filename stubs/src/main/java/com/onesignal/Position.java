// Stand-in for OneSignal's in-app message position (obfuscated as v1_2).
package com.onesignal;

public enum Position {
    TOP_BANNER, BOTTOM_BANNER, CENTER_MODAL, FULL_SCREEN
}
