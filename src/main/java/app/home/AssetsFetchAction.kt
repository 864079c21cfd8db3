/*
 * Callback that, when called, writes "Assets fetch started" with the music id to the Crashlytics
 * log.
 */
package app.home

import app.callbacks.NoArgCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AssetsFetchAction(val musicId: Long) : NoArgCallback {

    public override fun call() {
        val logMessage = "Assets fetch started for musicId:$musicId"
        FirebaseCrashlytics.getInstance().log(logMessage)
    }
}
