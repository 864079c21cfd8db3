// Stand-in for Google Analytics for Android (play-services-analytics-impl), which no registry here serves.
// Keeps the values set on it and adds them to each hit; there is no analytics service here, so a hit is
// only logged (and not even that in dry-run mode).
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final Map<String, String> values = new HashMap<>();

    Tracker(GoogleAnalytics analytics) {
        this.analytics = analytics;
    }

    public void set(String key, String value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
    }

    public void setScreenName(String screenName) {
        set("&cd", screenName);
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(values);
        hit.putAll(params);
        if (!analytics.isDryRunEnabled()) Log.d("GoogleAnalytics", "hit " + hit);
    }
}
