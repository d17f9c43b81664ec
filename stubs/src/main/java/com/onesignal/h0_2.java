// Stand-in for an obfuscated OneSignal SDK class (h0_2); only its type is used.
package com.onesignal;

public class h0_2 {
}
