// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer), which no registry here serves. The served
// AppsFlyer SDK links against it. There is no GetApps store here: a connection reports the service unavailable.
package com.miui.referrer.api

import android.content.Context

/** What the SDK hands in to learn whether the connection is up. */
interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}

/** The install referrer as the store reports it. */
class GetAppsReferrerDetails(
    val installReferrer: String?,
    val installVersion: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long,
)

class GetAppsReferrerClient private constructor(val context: Context) {
    private var ready = false

    fun isReady(): Boolean = ready

    /** No GetApps store answers here: the setup finishes at once as unavailable. */
    fun startConnection(listener: GetAppsReferrerStateListener) {
        listener.onGetAppsReferrerSetupFinished(SERVICE_UNAVAILABLE)
    }

    fun getInstallReferrer(): GetAppsReferrerDetails = throw IllegalStateException("Not connected")

    fun endConnection() {
        ready = false
    }

    class Builder(val context: Context) {
        fun build(): GetAppsReferrerClient = GetAppsReferrerClient(context)
    }

    companion object {
        const val SERVICE_UNAVAILABLE = 1

        fun newBuilder(context: Context): Builder = Builder(context)
    }
}
