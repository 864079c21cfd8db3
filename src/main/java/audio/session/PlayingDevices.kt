package audio.session

/**
 * Previous and current playing device ids.
 */
internal data class PlayingDevices(
    val previous: String?,
    val current: String?,
)
