package app.player.state

import com.qualarel.zumba.widget.MaterialSeekBar

/** Told of every progress change of a [MaterialSeekBar]; [fromUser] is true while it is dragged. */
interface UpdateListener {
    fun onProgressChanged(seekBar: MaterialSeekBar, progress: Float, fromUser: Boolean)
}
