// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
// Download events, delivered on the main thread.
package com.tonyodev.fetch2;

public interface FetchListener {
    void onQueued(Download download, boolean waitingOnNetwork);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onCompleted(Download download);

    void onError(Download download, Error error, Throwable throwable);

    void onCancelled(Download download);

    void onRemoved(Download download);
}
