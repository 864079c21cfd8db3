/*
 * Switches player control ImageViews between active and grayed icons and sets their enabled state;
 * repeat and shuffle instead have their visibility toggled.
 */
package com.qualarel.zumba.utils

import android.widget.ImageView
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.setVisible

object MediaButtonsUiHelper {

    /**
     * Previous and next always share one state, and the drawable and isEnabled are set together so
     * the look matches whether the button can be clicked.
     */
    fun enablePrevNextButtons(enable: Boolean, prev: ImageView, next: ImageView) {
        val ctx = prev.context
        prev.setImageDrawable(ctx.drawable(if (enable) R.drawable.ic_rewind_player else R.drawable.ic_rewind_player_gray))
        next.setImageDrawable(ctx.drawable(if (enable) R.drawable.ic_forward_player else R.drawable.ic_forward_player_gray))


        prev.isEnabled =enable
        next.isEnabled =enable
    }


    /**
     * Always sets the play icon, never a pause icon, whatever the player state.
     */
    fun enablePlayPauseButton(enable: Boolean, playPause: ImageView) {
        val ctx = playPause.context
        playPause.setImageDrawable(ctx.drawable(if (enable) R.drawable.ic_play_player else R.drawable.ic_play_player_gray))
        playPause.isEnabled =enable
    }

    /**
     * These two are hidden rather than grayed out.
     */
    fun enableRepeatShuffleButtons(enable: Boolean, repeat: ImageView, shuffle: ImageView) {
        repeat.setVisible(enable)
        shuffle.setVisible(enable)
    }
}
