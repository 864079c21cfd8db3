/*
 * Player-neutral playback phases that implementations return from playbackState().
 */
package qualarel.com.zumbacommons.audio.players

enum class PlaybackState {
    IDLE,
    BUFFERING,
    READY,
    ENDED,
}
