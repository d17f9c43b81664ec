// Stand-in for Glide's manager.Lifecycle: keeps the listeners added to it.
package com.bumptech.glide.manager;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class Lifecycle {
    public final Set<Object> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public void addListener(Object listener) {
        listeners.add(listener);
    }
}
