/*
 * Rx bindings for ArcSeekBar: one sets the progress, the other turns the widget's progress
 * callback into a stream.
 */
package com.qualarel.zumba.rx

import com.qualarel.rx.android.internal.Preconditions
import com.qualarel.zumba.widget.ArcSeekBar
import com.qualarel.zumba.widget.ProgressListener

import rx.Emitter
import rx.Observable
import rx.functions.Action1
import rx.subscriptions.Subscriptions

object RxArcSeekBar {

    fun progress(arcBar: ArcSeekBar): Action1<Int> = Action1<Int> { progress -> arcBar.progress = progress }

    /**
     * Must be subscribed on the UI thread. With LATEST backpressure, a slow consumer sees only the
     * newest progress.
     */
    fun progressObservable(arcBar: ArcSeekBar): Observable<Int> =
            Observable.create<Int>({ emitter ->
                Preconditions.checkUiThread()
                val listener = object : ProgressListener {
                    override fun invoke(progress: Int) {
                        emitter.onNext(progress)
                    }
                }
                // Only one listener is set at a time, so a second subscription replaces the first.
                // Unsubscribing clears the listener.
                arcBar.setOnProgressChangedListener(listener)
                emitter.setSubscription(Subscriptions.create {
                    arcBar.setOnProgressChangedListener(null)
                })
            }, Emitter.BackpressureMode.LATEST)
}
