// Stand-in for OneSignal's API response handler (obfuscated as f0_2); only its type is used.
package com.onesignal;

public interface OneSignalApiResponseHandler {
}
