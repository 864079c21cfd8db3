package app.android.compat;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.receiver.AppReceiver;

// Members of NotificationAudioHelper that no caller uses, moved verbatim.
abstract class NotificationAudioHelperUncalled {

    public static Intent registerReceiverNotExported(Context context, AppReceiver receiver, IntentFilter filter) {
        int notExportedFlag = Context.RECEIVER_NOT_EXPORTED; // 4
        // Not exported, so only the system and this app can deliver broadcasts; returns any
        // matching sticky Intent, or null.
        return context.registerReceiver(receiver, filter, notExportedFlag);
    }
}
