/*
 * Enumerates three play choices: next, previous and current.
 */
package com.qualarel.zumba.view.video.player

enum class Play {
    NEXT,
    PREVIOUS,
    CURRENT
}
