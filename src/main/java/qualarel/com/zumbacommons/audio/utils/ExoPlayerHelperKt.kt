/*
 * Maps this ExoPlayer's current playback state to PlaybackState through ExoPlayerHelper's mapping.
 */
package qualarel.com.zumbacommons.audio.utils

import qualarel.com.zumbacommons.audio.players.PlaybackState

import com.google.android.exoplayer2.Player

internal fun Player.mapToCommonState(): PlaybackState {
    return ExoPlayerHelper().mapToCommonState(this.playbackState)
}
