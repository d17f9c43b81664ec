// Stand-in for a Firebase Remote Config lambda (obfuscated as aux_2): kind 0 applies settings to a config.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public class aux_2 implements Callable<Void> {
    final int kind;
    final FirebaseRemoteConfig config;
    final FirebaseRemoteConfigSettings settings;

    public aux_2(int kind, FirebaseRemoteConfig config, FirebaseRemoteConfigSettings settings) {
        this.kind = kind;
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind == 0) {
            config.settings = settings;
        }
        return null;
    }
}
