// Stand-in for the Iterable SDK (com.iterable:iterableapi), which no registry here serves.
// There is no Iterable service here, so no push message is Iterable's: each is left to the app.
package com.iterable.iterableapi;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

public class IterableFirebaseMessagingService {
    /** Returns whether Iterable handled the message; without the service it handles none. */
    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        return false;
    }

    /** Registers the new token with Iterable; without the service there is nothing to register with. */
    public static void handleTokenRefresh() {
    }
}
