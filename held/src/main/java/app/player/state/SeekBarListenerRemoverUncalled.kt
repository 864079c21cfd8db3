package app.player.state

// Built only by BaseActivity (BaseActivityUncalled.kt, which nothing constructs): the whole file stays out of the build, verbatim.

// Only app/player/state/BaseActivity (out of the build, BaseActivityUncalled.kt) builds SeekBarListenerRemover: the whole file stays out of the build, verbatim.

import com.qualarel.zumba.widget.MaterialSeekBar
import rx.functions.Action0

/**
 * The registration is undone by removing this exact listener instance from the seek bar's list.
 */
class SeekBarListenerRemover(private val owner: BaseActivity, private val listener: SeekBarChangeListener) : Action0 {
    override fun call() {
        (owner.target as MaterialSeekBar).listeners.remove(listener)
    }
}
