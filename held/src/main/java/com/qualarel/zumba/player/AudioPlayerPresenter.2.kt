package com.qualarel.zumba.player

import qualarel.com.zumbacommons.audio.model.AudioTrack

/**
 * Playback length at the track's speed, e.g. 60000 ms at speed 2 gives 30000 ms. The fraction is
 * truncated by toLong.
 */
private fun AudioTrack.trimmedDurationBySpeedMs(): Long{
    return (this.trimmedDurationMs / this.speed).toLong()
}
