// Stand-in for a Firebase Remote Config lambda: kind 0 applies settings to a config; with nothing fetched, they change nothing.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class SetConfigSettingsTask implements Callable<Void> {
    public SetConfigSettingsTask(int kind, FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
