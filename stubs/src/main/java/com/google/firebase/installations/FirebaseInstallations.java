// Stand-in for Firebase's FirebaseInstallations: no installation is registered with a server.
package com.google.firebase.installations;

public class FirebaseInstallations {
    /** doRegistrationOrRefresh(forceRefresh): there is no server to register with. */
    public void doRegistrationOrRefresh(boolean forceRefresh) {
    }
}
