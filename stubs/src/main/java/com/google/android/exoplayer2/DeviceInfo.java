// Stand-in for ExoPlayer 2's DeviceInfo: where playback happens and its volume range (only named by a listener).
package com.google.android.exoplayer2;

public final class DeviceInfo {
}
