// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
// A FetchListener that ignores every event; override the ones you need.
package com.tonyodev.fetch2;

public abstract class AbstractFetchListener implements FetchListener {
    @Override
    public void onQueued(Download download, boolean waitingOnNetwork) {
    }

    @Override
    public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
    }

    @Override
    public void onCompleted(Download download) {
    }

    @Override
    public void onError(Download download, Error error, Throwable throwable) {
    }

    @Override
    public void onCancelled(Download download) {
    }

    @Override
    public void onRemoved(Download download) {
    }
}
