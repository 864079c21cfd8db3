/*
 * Names where playback moves to: next, previous, or a given position.
 */
package qualarel.com.zumbacommons.audio

enum class PlaybackDirection {
    NEXT,
    PREVIOUS,
    AT_POSITION,
}
