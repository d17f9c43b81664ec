// Stand-in for OneSignal's notification-processing result (obfuscated as cOME_2): two "handled" flags.
package com.onesignal;

public class cOME_2 {
    public boolean Ahx;
    public boolean YhZ;
}
