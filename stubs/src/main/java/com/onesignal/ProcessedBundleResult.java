// Stand-in for OneSignal's notification-processing result (obfuscated as cOME_2): two "handled" flags.
package com.onesignal;

public class ProcessedBundleResult {
    public boolean Ahx;
    public boolean YhZ;
}
