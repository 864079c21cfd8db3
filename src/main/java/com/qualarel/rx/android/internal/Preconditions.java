package com.qualarel.rx.android.internal;

import android.os.Looper;

/**
 * Checks for the callers of view Observables.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /** Throws IllegalStateException when not called on the main thread. */
    public static void checkUiThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(
                    "Must be called from the main thread. Was: " + Thread.currentThread());
        }
    }
}
