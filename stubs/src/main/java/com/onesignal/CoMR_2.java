// Stand-in for OneSignal's notification-processing callback (obfuscated as CoMR_2).
package com.onesignal;

public interface CoMR_2 {
    void Ahx(cOME_2 result);
}
