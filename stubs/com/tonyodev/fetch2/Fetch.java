// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
// Downloads each enqueued request with OkHttp into its file, a few at a time, and reports queueing,
// progress, completion, errors, cancelling and removal to the listeners on the main thread.
package com.tonyodev.fetch2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads live only in the in-memory maps of each Impl, so they are lost when it is dropped or
 * the process ends; Fetch itself stores them in a database and finds them again after a restart.
 */
public interface Fetch {
    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    Fetch remove(int id, Func<Download> func, Func<Error> func2);

    Fetch cancelGroup(int id, Func<List<Download>> func, Func<Error> func2);

    Fetch getDownloadsByRequestIdentifier(long identifier, Func<List<Download>> func);

    Fetch getDownloadsWithStatus(Status status, Func<List<Download>> func);

    Fetch getDownloadsInGroupWithStatus(int groupId, List<Status> statuses, Func<List<Download>> func);

    final class Impl implements Fetch {
        private static final String TAG = "Fetch";

        private final FetchConfiguration configuration;
        private final OkHttpClient client = new OkHttpClient();
        private final ExecutorService executor;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
        private final Map<Integer, DownloadInfo> downloads = new LinkedHashMap<>();
        private final Map<Integer, Call> calls = new LinkedHashMap<>();
        private final List<DownloadInfo> waitingOnNetwork = new ArrayList<>();
        private boolean networkCallbackRegistered;

        private Impl(FetchConfiguration configuration) {
            this.configuration = configuration;
            this.executor = Executors.newFixedThreadPool(configuration.concurrentLimit, runnable -> {
                Thread thread = new Thread(runnable, "fetch-download");
                thread.setDaemon(true);
                return thread;
            });
        }

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Impl(configuration);
        }

        @Override
        public Fetch addListener(FetchListener listener) {
            listeners.add(listener);
            return this;
        }

        @Override
        public Fetch removeListener(FetchListener listener) {
            listeners.remove(listener);
            return this;
        }

        @Override
        public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
            final DownloadInfo download = new DownloadInfo(request);
            synchronized (downloads) {
                for (DownloadInfo existing : new ArrayList<>(downloads.values())) {
                    if (existing.getFile().equals(request.getFile()) || existing.getId() == request.getId()) {
                        stop(existing, Status.REMOVED);
                        downloads.remove(existing.getId());
                    }
                }
                downloads.put(download.getId(), download);
            }
            log("enqueued " + request.getUrl() + " to " + request.getFile());
            post(() -> {
                for (FetchListener listener : listeners) listener.onQueued(download, false);
            });
            executor.execute(() -> run(download));
            if (func != null) post(() -> func.call(request));
            return this;
        }

        @Override
        public Fetch remove(int id, Func<Download> func, Func<Error> func2) {
            final DownloadInfo download;
            synchronized (downloads) {
                download = downloads.remove(id);
                if (download != null) stop(download, Status.REMOVED);
            }
            if (download == null) {
                if (func2 != null) post(() -> func2.call(Error.REQUEST_DOES_NOT_EXIST.withThrowable(null)));
                return this;
            }
            post(() -> {
                for (FetchListener listener : listeners) listener.onRemoved(download);
                if (func != null) func.call(download);
            });
            return this;
        }

        @Override
        public Fetch cancelGroup(int id, Func<List<Download>> func, Func<Error> func2) {
            final List<Download> cancelled = new ArrayList<>();
            synchronized (downloads) {
                for (DownloadInfo download : downloads.values()) {
                    if (download.getGroup() == id
                            && (download.status == Status.QUEUED || download.status == Status.DOWNLOADING)) {
                        stop(download, Status.CANCELLED);
                        cancelled.add(download);
                    }
                }
            }
            post(() -> {
                for (Download download : cancelled) {
                    for (FetchListener listener : listeners) listener.onCancelled(download);
                }
                if (func != null) func.call(cancelled);
            });
            return this;
        }

        @Override
        public Fetch getDownloadsByRequestIdentifier(long identifier, Func<List<Download>> func) {
            final List<Download> found = new ArrayList<>();
            synchronized (downloads) {
                for (DownloadInfo download : downloads.values()) {
                    if (download.getIdentifier() == identifier) found.add(download);
                }
            }
            post(() -> func.call(found));
            return this;
        }

        @Override
        public Fetch getDownloadsWithStatus(Status status, Func<List<Download>> func) {
            final List<Download> found = new ArrayList<>();
            synchronized (downloads) {
                for (DownloadInfo download : downloads.values()) {
                    if (download.status == status) found.add(download);
                }
            }
            post(() -> func.call(found));
            return this;
        }

        @Override
        public Fetch getDownloadsInGroupWithStatus(int groupId, List<Status> statuses, Func<List<Download>> func) {
            final List<Download> found = new ArrayList<>();
            synchronized (downloads) {
                for (DownloadInfo download : downloads.values()) {
                    if (download.getGroup() == groupId && statuses.contains(download.status)) found.add(download);
                }
            }
            post(() -> func.call(found));
            return this;
        }

        /** Called with downloads locked: marks the download and stops its transfer, if running. */
        private void stop(DownloadInfo download, Status status) {
            download.status = status;
            waitingOnNetwork.remove(download);
            Call call = calls.remove(download.getId());
            if (call != null) call.cancel();
        }

        private void run(final DownloadInfo download) {
            final Call call;
            synchronized (downloads) {
                if (download.status != Status.QUEUED || downloads.get(download.getId()) != download) return;
                download.status = Status.DOWNLOADING;
                call = client.newCall(new okhttp3.Request.Builder().url(download.getUrl()).build());
                calls.put(download.getId(), call);
            }
            // Each attempt, including a retry after the network comes back, requests the whole
            // file from its first byte and overwrites what was written before; Fetch can instead
            // continue a partial file where the server allows it.
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new HttpError(response.code());
                }
                download.total = body.contentLength();
                download.downloaded = 0;
                File file = new File(download.getFile());
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                long started = SystemClock.elapsedRealtime();
                long lastReport = started;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (download.status != Status.DOWNLOADING) return;
                        out.write(buffer, 0, read);
                        download.downloaded += read;
                        long now = SystemClock.elapsedRealtime();
                        if (now - lastReport >= configuration.progressInterval) {
                            lastReport = now;
                            reportProgress(download, now - started);
                        }
                    }
                }
                if (download.total < 0) download.total = download.downloaded;
                synchronized (downloads) {
                    calls.remove(download.getId());
                    if (download.status != Status.DOWNLOADING) return;
                    download.status = Status.COMPLETED;
                }
                log("completed " + download.getFile());
                reportProgress(download, SystemClock.elapsedRealtime() - started);
                post(() -> {
                    for (FetchListener listener : listeners) listener.onCompleted(download);
                });
            } catch (IOException e) {
                if (download.status != Status.DOWNLOADING) return;
                fail(download, e);
            }
        }

        private void reportProgress(final DownloadInfo download, long elapsed) {
            final long bytesPerSecond = elapsed > 0 ? download.downloaded * 1000 / elapsed : 0;
            final long eta = bytesPerSecond > 0 && download.total > 0
                    ? (download.total - download.downloaded) * 1000 / bytesPerSecond : -1;
            post(() -> {
                for (FetchListener listener : listeners) listener.onProgress(download, eta, bytesPerSecond);
            });
        }

        private void fail(final DownloadInfo download, IOException e) {
            final Error error = errorOf(e).withThrowable(e);
            log("failed " + download.getUrl() + ": " + e);
            boolean networkLost = error == Error.NO_NETWORK_CONNECTION || error == Error.UNKNOWN_HOST
                    || error == Error.CONNECTION_TIMED_OUT;
            synchronized (downloads) {
                calls.remove(download.getId());
                if (networkLost && configuration.retryOnNetworkGain) {
                    download.status = Status.QUEUED;
                    waitingOnNetwork.add(download);
                    watchNetwork();
                } else {
                    download.status = Status.FAILED;
                    download.error = error;
                }
            }
            if (download.status == Status.QUEUED) {
                post(() -> {
                    for (FetchListener listener : listeners) listener.onQueued(download, true);
                });
            } else {
                post(() -> {
                    for (FetchListener listener : listeners) listener.onError(download, error, e);
                });
            }
        }

        /** Called with downloads locked: on the next network, downloads that lost theirs start again. */
        private void watchNetwork() {
            if (networkCallbackRegistered) return;
            ConnectivityManager manager = (ConnectivityManager)
                    configuration.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) return;
            networkCallbackRegistered = true;
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    List<DownloadInfo> retry;
                    synchronized (downloads) {
                        retry = new ArrayList<>(waitingOnNetwork);
                        waitingOnNetwork.clear();
                    }
                    for (DownloadInfo download : retry) executor.execute(() -> run(download));
                }
            });
        }

        private static Error errorOf(IOException e) {
            if (e instanceof HttpError) return Error.REQUEST_NOT_SUCCESSFUL;
            if (e instanceof UnknownHostException) return Error.UNKNOWN_HOST;
            if (e instanceof SocketTimeoutException) return Error.CONNECTION_TIMED_OUT;
            if (e instanceof ConnectException || e instanceof NoRouteToHostException) return Error.NO_NETWORK_CONNECTION;
            String message = String.valueOf(e.getMessage());
            if (message.contains("ENOSPC") || message.contains("No space left")) return Error.NO_STORAGE_SPACE;
            return Error.UNKNOWN;
        }

        private void post(Runnable runnable) {
            mainHandler.post(runnable);
        }

        private void log(String message) {
            if (configuration.logging) Log.d(TAG, message);
        }

        private static final class HttpError extends IOException {
            HttpError(int code) {
                super("HTTP " + code);
            }
        }
    }
}
