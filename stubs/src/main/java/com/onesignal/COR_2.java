// Stand-in for OneSignal's DraggableRelativeLayout.Params (obfuscated as COR_2): how the message may be dragged away; nothing drags here.
package com.onesignal;

public class COR_2 {
}
