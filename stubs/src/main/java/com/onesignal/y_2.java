// Stand-in for an obfuscated OneSignal SDK class (y_2); only its type is used.
package com.onesignal;

public class y_2 {
}
