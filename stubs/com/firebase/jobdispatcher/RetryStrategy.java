// Stand-in for Firebase JobDispatcher (com.firebase:firebase-jobdispatcher), which no registry here serves.
// How long to wait before running a job again that asked to be retried.
package com.firebase.jobdispatcher;

public final class RetryStrategy {
    /** 30 s, doubling on each retry, at most an hour. */
    public static final RetryStrategy DEFAULT_EXPONENTIAL = new RetryStrategy(30, 3600);

    final int initialBackoffSeconds;
    final int maximumBackoffSeconds;

    private RetryStrategy(int initialBackoffSeconds, int maximumBackoffSeconds) {
        this.initialBackoffSeconds = initialBackoffSeconds;
        this.maximumBackoffSeconds = maximumBackoffSeconds;
    }

    long backoffMillis(int retries) {
        long seconds = Math.min((long) initialBackoffSeconds << Math.min(retries, 20), maximumBackoffSeconds);
        return seconds * 1000;
    }
}
