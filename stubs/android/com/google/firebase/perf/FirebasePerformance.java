/*
 * Stand-in for firebase-perf's FirebasePerformance (firebase-perf is not served by Maven Central,
 * and its collection service can't be had). Only what the app calls: newTrace. See README.
 */
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static FirebasePerformance instance;

    public static synchronized FirebasePerformance getInstance() {
        if (instance == null) instance = new FirebasePerformance();
        return instance;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
