package network.http

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import logging.DebugLog as AppLog
import okhttp3.OkHttpClient

/**
 * Holds an [OkHttpClient] built from [okHttpBuilder].
 * [initOkHttp] builds the client synchronously; the Cronet based client
 * is set asynchronously once the engine is available.
 */
class HttpClientHolder(val okHttpBuilder: OkHttpClient.Builder) {
    /**
     * Null until one of the init paths stores a client.
     */
    val client = AtomicReference<OkHttpClient?>()
    val syncInitDone = AtomicBoolean()
    val asyncInitStarted = AtomicBoolean()

    fun initOkHttp() {
        // getAndSet makes the sync build run at most once, even when several threads call this.
        if (syncInitDone.getAndSet(true)) { return }
        AppLog.log(LOG_TAG, "Initialized OkHttp")
        client.set(okHttpBuilder.build())
    }

    companion object { const val LOG_TAG = "HttpClientHolder" }
}
