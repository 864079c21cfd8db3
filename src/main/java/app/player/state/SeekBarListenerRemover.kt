package app.player.state

import Fk.a_2
import com.qualarel.zumba.widget.MaterialSeekBar

/**
 * The registration is undone by removing this exact listener instance from the seek bar's list.
 */
class SeekBarListenerRemover(private val owner: BaseActivity, private val listener: SeekBarChangeListener) : a_2 {
    override fun call() {
        (owner.seekBar as MaterialSeekBar).listeners.remove(listener)
    }
}
