package firetv

/**
 * Playback state of an item on a Fire TV, from the media router's item status.
 */
enum class FirestickState {
    PENDING,
    PLAYING,
    PAUSED,
    BUFFERING,
    FINISHED,
    CANCELED,
    INVALIDATED,
    ERROR,
    UNKNOWN,
}
