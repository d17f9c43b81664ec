// Stand-in for Firebase's FirebaseMessaging: topic subscriptions are kept locally, nothing is sent.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {
    public static Store store = new Store();
    private static FirebaseMessaging instance;

    /** The topics subscriber, ready at once. */
    public final Task<Store> topicsSubscriberTask = Tasks.forResult(store);

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
