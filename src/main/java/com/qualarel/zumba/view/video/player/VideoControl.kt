/*
 * Enumerates two player controls: slow motion and a ten-second rewind.
 */
package com.qualarel.zumba.view.video.player

enum class VideoControl {
    SLOW_MOTION,
    REWIND_10_SEC
}
