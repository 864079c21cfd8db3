package analytics.events

/**
 * A video menu option, as analytics reports it.
 */
enum class VideoAnalyticsEvent {
    PLAY_RELATED_SONG,
    PUSH_TO_CHROME_CAST,
    PUSH_TO_FIRE_STICK,
    ADD_TO_FAVOURITES,
    REMOVE_FROM_FAVOURITES
}
