// Stand-in for Firebase's FirebaseRemoteConfig: no backend, so a fetch activates nothing.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    /** The background executor settings are applied and fetches run on. */
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config");
        t.setDaemon(true);
        return t;
    });

    /** ensureInitialized(): the (empty) defaults are in place at once. */
    public Task<Void> ensureInitialized() {
        return Tasks.forResult(null);
    }

    /** fetchAndActivate(): answers false, no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> Boolean.FALSE);
    }
}
