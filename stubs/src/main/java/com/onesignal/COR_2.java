// Stand-in for OneSignal's DraggableRelativeLayout.Params (obfuscated as COR_2): how the message may be dragged away.
package com.onesignal;

public class COR_2 {
    public int dragDirection;
    public int maxYPos;
    public int posY;
}
