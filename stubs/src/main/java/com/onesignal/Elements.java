// Stand-in for jsoup's Elements, placed in this package: the elements a walk has matched.
package com.onesignal;

import java.util.ArrayList;

public class Elements extends ArrayList<Object> {
}
