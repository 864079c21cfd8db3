/*
 * Signals foregroundSignal each time the observed lifecycle reaches onStart and logs the
 * transition; onStop only logs.
 */
package com.qualarel.zumba.dao

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import rx.subjects.PublishSubject

import qualarel.com.zumbacommons.audio.utils.Logger

class ForegroundNotifier(
    @JvmField
    val logger: Logger,
) : DefaultLifecycleObserver {
    /**
     * Subscribers receive only signals emitted after they subscribe, and there is no payload.
     */
    @JvmField
    val foregroundSignal: PublishSubject<Any> = PublishSubject.create()

    override fun onStart(owner: LifecycleOwner) {
        // The signal is emitted before the log line is written.
        foregroundSignal.onNext(Any())
        logger.log(TAG, "App entered foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        logger.log(TAG, "App moved to background")
    }

    private companion object {
        private const val TAG = "ForegroundNotifier"
    }
}
