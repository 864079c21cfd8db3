/*
 * Picks the player's shuffle and repeat icons from the current state and sets them on the given
 * ImageView, loading each drawable through that view's own context; both methods are static for
 * Java callers and keep no state.
 */
package com.qualarel.zumba.player

import android.widget.ImageView

import qualarel.com.zumbacommons.audio.players.RepeatMode

import com.qualarel.zumba.R
import com.qualarel.zumba.utils.drawable

object PlayerViewOptionsUtil {
    @JvmStatic
    fun shuffleModeChanged(shuffleBtn: ImageView, enabled: Boolean) {
        val resId = when (enabled) {
            true -> R.drawable.ic_shuffle_on
            false -> R.drawable.ic_shuffle_off
        }
        shuffleBtn.setImageDrawable(shuffleBtn.context.drawable(resId))
    }

    @JvmStatic
    fun repeatModeChanged(repeatBtn: ImageView, repeatMode: RepeatMode) {
        // The when is an expression, so it must cover OFF, ONE and ALL, and any new RepeatMode
        // value needs its own icon here before this compiles.
        val repeatDrawable = when (repeatMode) {
            RepeatMode.OFF -> R.drawable.ic_repeat_off
            RepeatMode.ONE -> R.drawable.ic_repeat_one
            RepeatMode.ALL -> R.drawable.ic_repeat_all
        }
        repeatBtn.setImageDrawable(repeatBtn.context.drawable(repeatDrawable))
    }
}
