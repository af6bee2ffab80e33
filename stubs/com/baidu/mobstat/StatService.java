package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Baidu's mobile statistics SDK (closed): keeps its settings and writes each event,
 * page start and end and exception it is given to the process's output ("[mobstat] ...") and keeps
 * them, where a run reads them back instead of Baidu's servers.
 */
public final class StatService {

    private static String appKey;
    private static String channel;
    private static String userId;
    private static boolean started;
    private static final List<String> records = Collections.synchronizedList(new ArrayList<>());

    private StatService() {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppChannel(Context context, String appChannel, boolean saveChannel) {
        channel = appChannel;
    }

    /**
     * Empty in this stub, so no crash is collected, whereas in Baidu's SDK this call turns on the
     * exception log collection that its flag names.
     */
    public static void setOn(Context context, int exceptionLog) {
    }

    public static void setLogSenderDelayed(int seconds) {
    }

    public static void setSessionTimeOut(int seconds) {
    }

    public static void setDebugOn(boolean debugOn) {
    }

    public static void enableDeviceMac(Context context, boolean enabled) {
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void start(Context context) {
        started = true;
        record("start " + appKey + " " + channel);
    }

    public static void setUserId(Context context, String id) {
        userId = id;
    }

    public static void recordException(Context context, Throwable throwable) {
        record("exception " + throwable);
    }

    public static void onPageStart(Context context, String page) {
        record("page start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        record("page end " + page);
    }

    public static void onEvent(Context context, String eventId, String label) {
        record("event " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, String label, int count, Map<String, String> attributes) {
        record("event " + eventId + " " + label + " " + count + " " + attributes);
    }

    private static void record(String line) {
        if (started) {
            String entry = line + (userId == null ? "" : " @" + userId);
            records.add(entry);
            System.out.println("[mobstat] " + entry);
        }
    }

    /** What it was given since the process started, oldest first. */
    public static List<String> records() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }
}
