// Stand-in for an obfuscated OneSignal SDK class (j0_2); only its type is used.
package com.onesignal;

public class j0_2 {
}
