package origin

/**
 * How a playlist's songs were chosen: by the AI builder or customized by hand.
 */
enum class PlaylistOrigin {
    AI,
    CUSTOMIZE
}
