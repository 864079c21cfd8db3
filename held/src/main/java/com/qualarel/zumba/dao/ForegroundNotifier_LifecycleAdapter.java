/*
 * Routes lifecycle events from a LifecycleOwner to the wrapped ForegroundNotifier, calling its
 * onAppForegrounded only for ON_START.
 */
package com.qualarel.zumba.dao;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ForegroundNotifier_LifecycleAdapter implements GeneratedAdapter {

    public final ForegroundNotifier mReceiver;

    public ForegroundNotifier_LifecycleAdapter(ForegroundNotifier receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls made for the catch-all ON_ANY pass are ignored, so the receiver reacts only to the
        // specific ON_START event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is given, it decides whether this call runs; without one the call
            // always runs.
            if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
                mReceiver.onAppForegrounded();
            }
        }
    }
}
