// Stand-in for OneSignal's NotificationBundleProcessor.ProcessBundleReceiverCallback: the notification-processing callback.
package com.onesignal;

public interface ProcessBundleReceiverCallback {
    void onBundleProcessed(ProcessedBundleResult result);
}
