package qualarel.com.zumbacommons.audio.players

import qualarel.com.zumbacommons.extensions.passIfFalse
import qualarel.com.zumbacommons.extensions.passIfTrue
import qualarel.com.zumbacommons.extensions.toUnit

import rx.Observable

val PlayerOptions.isRepeatOnce : Boolean
    get() = repeatMode == RepeatMode.ONE

val PlayerOptions.isRepeatAll : Boolean
    get() = repeatMode == RepeatMode.ALL

val PlayerOptions.isRepeatOff : Boolean
    get() = repeatMode == RepeatMode.OFF

fun PlayerOptions.toggleShuffle() {
    shuffleEnabled = !shuffleEnabled
}

/**
 * Emits Unit each time shuffleModeObservable passes true, so subscribers react to the switch but
 * cannot read the mode from it.
 */
fun PlayerOptions.shuffleEnabledObservable() : Observable<Unit> =
        shuffleModeObservable.passIfTrue().toUnit()

fun PlayerOptions.shuffleDisabledObservable() : Observable<Unit> =
        shuffleModeObservable.passIfFalse().toUnit()
