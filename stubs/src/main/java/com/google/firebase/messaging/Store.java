// Stand-in for Firebase Messaging's Store: here it keeps the topics this app is subscribed to.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class Store {
    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());
}
