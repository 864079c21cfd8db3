/*
 * Lets a holder enable or disable its media control buttons.
 */
package com.qualarel.zumba.shared

interface MediaButtonsHolder {
    fun enableNextPrevButtons(enable: Boolean)
    fun enablePlayPauseButton(enable: Boolean)
}
