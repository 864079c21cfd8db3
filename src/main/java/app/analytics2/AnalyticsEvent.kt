/*
 * Each category carries its own reported string, separate from the constant's name. Renaming a
 * constant leaves reports unchanged, while editing a string changes what the trackers receive.
 * AnalyticsCategory is another name for this same enum.
 */
package app.analytics2

import tracker.TrackedEvent

/**
 * The category an analytics event is reported under.
 */
enum class AnalyticsEvent(private val categoryName: String) : TrackedEvent {
    ACCOUNT("Account"),
    ADD_TO_FAVOURITES("Add to Favorites"),
    ADD_TO_PLAYLIST("Add to Playlist"),
    APP_UPDATE("App update"),
    CATEGORY_DETAILS("Category details"),
    CHOREO_CHALLENGE("Choreo challenge"),
    CONNECTIVITY("Connectivity"),
    CREATE_PLAYLIST("Create playlist"),
    CREATE_VIDEO_PLAYLIST("Create video playlist"),
    DUPLICATE_PLAYLIST("Duplicate playlist"),
    FILTER("Filter"),
    INTRODUCTION("Introduction"),
    NOTIFICATIONS("Notifications"),
    OPTIMIZATION("Optimization"),
    OTHER_APPS("Other apps"),
    PLAYLIST("Playlist"),
    PLAY_RELATED_VIDEO("Play related video"),
    PLAY_SONG("Play song"),
    PLAY_VIDEO("Play video"),
    RATINGS("Ratings"),
    REARRANGE_SONGS("Rearrange songs"),
    /**
     * The reported wording differs from the constant here: it is sent as "Unfavorite".
     */
    REMOVE_FROM_FAVOURITES("Unfavorite"),
    REMOVE_FROM_PLAYLIST("Remove from playlist"),
    SONG_OPTIONS("Song options"),
    SOUND_EFFECT("Sound Effect"),
    SUPPORT("Support"),
    VIDEO_OPTIONS("Video options"),
    VIDEO_PLAYLIST("Video playlist"),
    VOLUMES("Volumes");

    /**
     * Returns the constructor string, not the constant's name: SOUND_EFFECT gives "Sound Effect",
     * where name() would give "SOUND_EFFECT".
     */
    fun getCategoryName(): String = categoryName
}
