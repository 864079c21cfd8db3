package qualarel.com.zumbacommons.audio.players

import qualarel.com.zumbacommons.rx.RxVar
import javax.inject.Inject
import rx.Observable

class PlayerOptions @Inject constructor() {

    /**
     * Both vars start with values, so the nonNull getters work before any set.
     */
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

    /**
     * Restores the initial defaults: repeat OFF and shuffle disabled.
     */
    fun clear() {
        repeatMode = RepeatMode.OFF
        shuffleEnabled = false
    }

    override fun toString(): String = "{repeat=${repeatModeVar.get()} shuffle=${shuffleEnabledVar.get()}}"

}
