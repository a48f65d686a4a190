/*
 * Keeps one process-wide holder for the Firebase Performance traces of four messaging steps:
 * connect, subscribe, join room and history. The holder and each trace are made on first request
 * and then returned as the same object, so all callers share one Trace per name.
 */
package com.zenrotia.application;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

public class AppTrace {
    private static AppTrace instance = null;

    private Trace traceConnect = null;
    private Trace traceSubscribe = null;
    private Trace traceJoinRoom = null;
    private Trace traceHistory = null;

    public static AppTrace getInstance() {
        if (null == instance)
            instance = new AppTrace();
        return instance;
    }

    /**
     * Each getter follows this pattern. newTrace only builds the trace, so callers must start and
     * stop it themselves.
     */
    public Trace getTraceConnect() {
        if (null == traceConnect)
            traceConnect = FirebasePerformance.getInstance().newTrace("MSG_CONNECT");
        return traceConnect;
    }

    public Trace getTraceSubscribe() {
        if (null == traceSubscribe)
            traceSubscribe = FirebasePerformance.getInstance().newTrace("MSG_SUBSCRIBE");
        return traceSubscribe;
    }

    public Trace getTraceJoinRoom() {
        if (null == traceJoinRoom)
            traceJoinRoom = FirebasePerformance.getInstance().newTrace("MSG_JOIN_ROOM");
        return traceJoinRoom;
    }

    public Trace getTraceHistory() {
        if (null == traceHistory)
            traceHistory = FirebasePerformance.getInstance().newTrace("MSG_GET_HISTORY");
        return traceHistory;
    }

}
