/*
 * Forwards lifecycle events to a LanguageChangedBroadcast: ON_RESUME registers its receiver,
 * ON_DESTROY unregisters it, and every other event is ignored.
 */
package com.qualarel.zumba.view.navigation;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class LanguageChangedBroadcast_LifecycleAdapter implements GeneratedAdapter {
    public final LanguageChangedBroadcast broadcast;

    public LanguageChangedBroadcast_LifecycleAdapter(LanguageChangedBroadcast library) {
        this.broadcast = library;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The pass for ON_ANY observers is skipped, since nothing here observes the any-event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // When a logger is present, the call runs only if approveCall agrees, which keeps the
            // same method from running twice for one event.
            if (!hasLogger || logger.approveCall("registerReceiver", 1)) {
                broadcast.registerReceiver();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("unregisterReceiver", 1)) {
                broadcast.unregisterReceiver();
            }
        }
    }
}
