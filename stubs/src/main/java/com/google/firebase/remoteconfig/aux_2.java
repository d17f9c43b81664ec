// Stand-in for a Firebase Remote Config lambda (obfuscated as aux_2): kind 0 applies settings to a config; with nothing fetched, they change nothing.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class aux_2 implements Callable<Void> {
    public aux_2(int kind, FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
    }

    @Override
    public Void call() {
        return null;
    }
}
