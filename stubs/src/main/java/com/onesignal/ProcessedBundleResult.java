// Stand-in for OneSignal's NotificationBundleProcessor.ProcessedBundleResult: a duplicate, or one
// the work manager is processing, is not passed on to later receivers.
package com.onesignal;

public class ProcessedBundleResult {
    public boolean isDup;
    public boolean isWorkManagerProcessing;
}
