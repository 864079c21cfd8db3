package app.playlist2

/**
 * An edit made to a playlist or one of its songs, as analytics reports it.
 */
enum class PlaylistAnalyticsEvent {
    ADD_BREAK,
    ADD_SONG,
    ADD_SOUND_EFFECT,
    ADJUST_TEMPO,
    CHANGE_PICTURE,
    CROSS_FADE_SETTING,
    DUPLICATE_PLAYLIST,
    EDIT_NAME,
    REMOVE_FROM_PLAYLIST,
    REPLACE,
    TRIM
}
