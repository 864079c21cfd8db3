/*
 * A bound service that gives clients a Messenger backed by AuthIpcHandler. Incoming messages run
 * on a background HandlerThread, not the main thread. The thread and messenger are created lazily
 * on first use, and onDestroy quits the thread and disposes the held subscriptions.
 */
package com.meldetor.auth.ipcservice

import android.app.Service
import android.content.Intent
import android.os.HandlerThread
import android.os.IBinder
import android.os.Messenger
import io.reactivex.rxjava3.disposables.CompositeDisposable

class AuthIpcService : Service() {
    private val handlerThread by lazy {
        // The second argument is the thread priority, and 0 is the default one.
        HandlerThread("AuthIpcHandlerThread", defaultFlags).apply {
            start()
        }
    }
    private val messenger by lazy {
        Messenger(
            AuthIpcHandler(
                handlerThread.looper, this,
            ),
        )
    }
    private val disposables = CompositeDisposable()

    private fun quitHandlerThread() {
        super.onDestroy()
        handlerThread.quit()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // A null intent returns a null binder, so the bind is refused.
        return intent?.let { messenger.binder }
    }

    override fun onDestroy() {
        // quitHandlerThread also calls super.onDestroy before quitting the looper.
        quitHandlerThread()
        disposables.dispose()
    }

    private companion object {
        const val defaultFlags = 0
    }
}
