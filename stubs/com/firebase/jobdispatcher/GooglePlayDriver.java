// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), which no registry here serves.
// Runs jobs in this process: at the start of a job's window (later while its network constraint isn't met)
// it starts the job's service, and runs the job again when it asks to be retried or is recurring.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class GooglePlayDriver {
    private static final long NETWORK_RECHECK_MILLIS = 30_000;
    private static final Map<String, Scheduled> scheduled = new HashMap<>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private final class Scheduled implements Runnable {
        final Job job;
        int retries;

        Scheduled(Job job) {
            this.job = job;
        }

        GooglePlayDriver driver() {
            return GooglePlayDriver.this;
        }

        @Override
        public void run() {
            if (needsNetwork(job) && !hasNetwork()) {
                handler.postDelayed(this, NETWORK_RECHECK_MILLIS);
                return;
            }
            context.startService(new Intent(context, job.service)
                    .setAction(JobService.ACTION_EXECUTE)
                    .putExtra(JobService.EXTRA_TAG, job.tag));
        }
    }

    void schedule(Job job) {
        synchronized (scheduled) {
            Scheduled current = scheduled.get(job.tag);
            if (current != null) {
                if (!job.replaceCurrent) return;
                handler.removeCallbacks(current);
            }
            Scheduled next = new Scheduled(job);
            scheduled.put(job.tag, next);
            handler.postDelayed(next, job.trigger.windowStart * 1000L);
        }
    }

    /** Called by JobService when the job with this tag has finished. */
    static void finished(String tag, boolean needsReschedule) {
        synchronized (scheduled) {
            Scheduled current = scheduled.get(tag);
            if (current == null) return;
            GooglePlayDriver driver = current.driver();
            if (needsReschedule) {
                driver.handler.postDelayed(current, current.job.retryStrategy.backoffMillis(current.retries++));
            } else if (current.job.recurring) {
                current.retries = 0;
                driver.handler.postDelayed(current, current.job.trigger.windowStart * 1000L);
            } else {
                scheduled.remove(tag);
            }
        }
    }

    private static boolean needsNetwork(Job job) {
        for (int constraint : job.constraints) {
            if (constraint == Constraint.ON_ANY_NETWORK) return true;
        }
        return false;
    }

    private boolean hasNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null && manager.getActiveNetwork() != null;
    }
}
