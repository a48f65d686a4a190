/*
 * Stand-in for firebase-config's FirebaseRemoteConfigSettings (firebase-config is not served by
 * Maven Central). Only what the app calls: an empty Builder. See README, "Stub server".
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        /**
         * Holds no values, unlike Firebase's settings, which keep the fetch timeout and minimum
         * fetch interval set on the builder, or their defaults.
         */
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
