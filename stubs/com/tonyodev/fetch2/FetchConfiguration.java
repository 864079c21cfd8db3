// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
// Settings of a Fetch instance.
package com.tonyodev.fetch2;

import android.content.Context;

public class FetchConfiguration {
    final Context context;
    final int concurrentLimit;
    final long progressInterval;
    final boolean logging;
    final boolean retryOnNetworkGain;

    FetchConfiguration(Builder builder) {
        context = builder.context;
        concurrentLimit = builder.concurrentLimit;
        progressInterval = builder.progressInterval;
        logging = builder.logging;
        retryOnNetworkGain = builder.retryOnNetworkGain;
    }

    public static class Builder {
        private final Context context;
        private int concurrentLimit = 1;
        private long progressInterval = 2000;
        private boolean logging;
        private boolean retryOnNetworkGain;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            // Raises any limit below 1 to 1, and the interval setter below raises a negative
            // interval to 0. Fetch instead throws a FetchException for a negative limit or
            // interval, and it keeps a limit of 0.
            concurrentLimit = Math.max(1, limit);
            return this;
        }

        public Builder setProgressReportingInterval(long milliseconds) {
            progressInterval = Math.max(0, milliseconds);
            return this;
        }

        public Builder enableLogging(boolean enabled) {
            logging = enabled;
            return this;
        }

        public Builder enableRetryOnNetworkGain(boolean enabled) {
            retryOnNetworkGain = enabled;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
