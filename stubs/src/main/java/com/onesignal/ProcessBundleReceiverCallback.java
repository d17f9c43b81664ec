// Stand-in for OneSignal's notification-processing callback (obfuscated as CoMR_2).
package com.onesignal;

public interface ProcessBundleReceiverCallback {
    void onBundleProcessed(ProcessedBundleResult result);
}
