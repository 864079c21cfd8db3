// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
// Why a download or a call failed; throwable is the cause seen last, if any.
package com.tonyodev.fetch2;

public enum Error {
    UNKNOWN, UNKNOWN_HOST, CONNECTION_TIMED_OUT, NO_NETWORK_CONNECTION, NO_STORAGE_SPACE,
    REQUEST_NOT_SUCCESSFUL, REQUEST_DOES_NOT_EXIST;

    private volatile Throwable throwable;

    public Throwable getThrowable() {
        return throwable;
    }

    Error withThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }
}
