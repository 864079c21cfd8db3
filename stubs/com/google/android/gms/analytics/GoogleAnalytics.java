// Stand-in for Google Analytics for Android (play-services-analytics-impl), which no registry here serves.
// Makes trackers; keeps the dry-run flag and the dispatch period the app sets.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private boolean dryRun;
    private int localDispatchPeriod = 1800;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public boolean isDryRunEnabled() {
        return dryRun;
    }

    public void setLocalDispatchPeriod(int seconds) {
        this.localDispatchPeriod = seconds;
    }

    /** The tracker's settings would come from this XML resource; the stand-in keeps none of them. */
    public Tracker newTracker(int configResId) {
        return new Tracker(this);
    }
}
