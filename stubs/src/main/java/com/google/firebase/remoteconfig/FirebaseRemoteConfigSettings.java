// Stand-in for Firebase's FirebaseRemoteConfigSettings and its Builder: with nothing fetched, no setting takes effect.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public FirebaseRemoteConfigSettings(Builder builder) {
    }

    public static class Builder {
    }
}
