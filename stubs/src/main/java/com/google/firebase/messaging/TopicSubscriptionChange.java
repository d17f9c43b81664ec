// Stand-in for a Firebase Messaging lambda: kind 0 subscribes to a topic, 1 unsubscribes.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TopicSubscriptionChange implements SuccessContinuation<Store, Void> {
    final String topic;
    final int kind;

    public TopicSubscriptionChange(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Store subscriber) {
        // Only the local set changes; the library also tells the server.
        if (kind == 0) {
            subscriber.topics.add(topic);
        } else {
            subscriber.topics.remove(topic);
        }
        return Tasks.forResult(null);
    }
}
