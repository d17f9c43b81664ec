// Stand-in for a list type in OneSignal's package (obfuscated as ComO_2): collects matched elements.
package com.onesignal;

import java.util.ArrayList;

public class ComO_2 extends ArrayList<Object> {
}
