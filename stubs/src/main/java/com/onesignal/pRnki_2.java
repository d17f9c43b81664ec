// Stand-in for OneSignal's drag-to-dismiss listener of an in-app message (obfuscated as pRnki_2); nothing drags here.
package com.onesignal;

public class pRnki_2 {
    public pRnki_2(cOm6_2 view, int kind) {
    }
}
