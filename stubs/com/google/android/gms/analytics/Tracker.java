/*
 * Stand-in for Google Analytics' Tracker (see GoogleAnalytics). With no service to send to, send()
 * writes the whole hit, with the values the tracker holds, to the Android log under TAG.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private static final String TAG = "GoogleAnalytics";

    private final Map<String, String> values = new TreeMap<>();

    Tracker(String trackingId) {
        values.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        values.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> whole = new TreeMap<>(values);
        whole.putAll(hit);
        // Logs the hit where the library would queue it for dispatch.
        Log.i(TAG, whole.toString());
    }
}
