// Stand-in for Firebase's FirebaseInstallations: a locally made installation id, no registration with a server.
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {
    /** lockGenerateFid */
    public static final Object COR = new Object();
    private static FirebaseInstallations instance;
    private String fid;

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    /** doRegistrationOrRefresh(forceRefresh): makes the id once, or anew when forced. */
    public void ahx(boolean forceRefresh) {
        synchronized (COR) {
            if (fid == null || forceRefresh) {
                fid = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
            }
        }
    }

    public Task<String> getId() {
        ahx(false);
        return Tasks.forResult(fid);
    }
}
