/*
 * Declares one playback command and two Rx streams a session exposes.
 */
package com.qualarel.zumba.session

import rx.Observable

interface MediaSession {
    fun play()
    val isPlayingObservable: Observable<Boolean>
    fun playRequestedObservable(): Observable<Any>
}
