/*
 * Holds the shuffle and repeat choices in reactive variables. Each one is exposed both as a plain
 * property and as an observable that skips nulls. The extension members below derive repeat-mode
 * checks, a shuffle toggle and Unit streams from these. Shuffle starts disabled and repeat starts
 * OFF.
 */
package qualarel.com.zumbacommons.audio.players

import qualarel.com.zumbacommons.rx.RxVar
import javax.inject.Inject
import rx.Observable
import com.qualarel.zumba.extensions.passIfFalse
import com.qualarel.zumba.extensions.passIfTrue
import com.qualarel.zumba.extensions.toUnit

class PlayerOptions @Inject constructor() {

    private val shuffleEnabledVar = RxVar(false)
    private val repeatModeVar = RxVar(RepeatMode.OFF)

    val repeatModeObservable: Observable<RepeatMode> = repeatModeVar.observableIgnoreNull
    val shuffleModeObservable: Observable<Boolean> = shuffleEnabledVar.observableIgnoreNull

    var repeatMode: RepeatMode
        get() = repeatModeVar.nonNull
        set(value) = repeatModeVar.set(value)

    var shuffleEnabled: Boolean
        get() = shuffleEnabledVar.nonNull
        set(value) = shuffleEnabledVar.set(value)

    fun clear() {
        // Restores the same defaults the variables are created with.
        repeatMode = RepeatMode.OFF
        shuffleEnabled = false
    }

    /**
     * Reads the raw variable values instead of the non-null properties.
     */
    override fun toString(): String = "{repeat=${repeatModeVar.get()} shuffle=${shuffleEnabledVar.get()}}"

}

val PlayerOptions.isRepeatOnce : Boolean
    get() = repeatMode == RepeatMode.ONE

val PlayerOptions.isRepeatAll : Boolean
    get() = repeatMode == RepeatMode.ALL

val PlayerOptions.isRepeatOff : Boolean
    get() = repeatMode == RepeatMode.OFF

/**
 * Writing the property also emits the new value on shuffleModeObservable.
 */
fun PlayerOptions.toggleShuffle() {
    shuffleEnabled = !shuffleEnabled
}

fun PlayerOptions.shuffleEnabledObservable() : Observable<Unit> =
        shuffleModeObservable.passIfTrue().toUnit()

/**
 * Emits Unit each time the shuffle stream carries false, for example after toggleShuffle turns
 * shuffle off or clear runs.
 */
fun PlayerOptions.shuffleDisabledObservable() : Observable<Unit> =
        shuffleModeObservable.filter { !it }.toUnit()
