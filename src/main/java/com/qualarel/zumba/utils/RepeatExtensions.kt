/*
 * Replaces each source emission with the repeat mode that follows the latest value from
 * repeatModeObservable, wrapping around after the last mode.
 */
package com.qualarel.zumba.utils

import qualarel.com.zumbacommons.audio.players.RepeatMode
import com.qualarel.zumba.extensions.mapToLatestFrom
import rx.Observable

fun <T> Observable<T>.toggleRepeatMode(repeatModeObservable: Observable<RepeatMode>): Observable<RepeatMode> =
        this.mapToLatestFrom(repeatModeObservable)
                .map { currentMode ->
                    val allValues = RepeatMode.values()
                    // Example: with three modes, ordinal 2 gives (2 + 1) % 3 = 0, the first mode.
                    val nextIndex = (currentMode.ordinal + 1) % allValues.size
                    allValues[nextIndex]
                }
