// How the message may be dragged away; nothing drags here.
package com.onesignal;

public class COR_2 {
}
