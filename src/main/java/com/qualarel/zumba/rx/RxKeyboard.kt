/*
 * Turns the keyboard's open or closed changes for an activity into a Boolean stream.
 */
package com.qualarel.zumba.rx

import android.app.Activity

import com.qualarel.rx.android.internal.Preconditions

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

import rx.Emitter
import rx.Observable

object RxKeyboard {
    /**
     * Must be subscribed on the UI thread. With LATEST backpressure, only the newest state is
     * kept.
     */
    fun onVisibilityChanged(activity: Activity): Observable<Boolean> =
            Observable.create<Boolean>({ emitter ->
                Preconditions.checkUiThread()
                val unregistrar = KeyboardVisibilityEvent.registerEventListener(activity,
                        KeyboardVisibilityEventListener { isOpen -> emitter.onNext(isOpen) })
                // Removes the listener when the subscriber cancels.
                emitter.setCancellation { unregistrar.unregister() }
            }, Emitter.BackpressureMode.LATEST)
}
