// Stand-in for OneSignal's API response handler; only its type is used.
package com.onesignal;

public interface OneSignalApiResponseHandler {
}
