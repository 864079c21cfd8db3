/*
 * Holds the six collaborators that PlayerEventHandler reaches through its tracker, each copied
 * from a constructor parameter into a read-only property. It also maps a repeat mode to a playlist
 * analytics event.
 */
package app.player5

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import qualarel.com.zumbacommons.audio.players.RepeatMode
import com.qualarel.zumba.utils.NetworkStatusManager
import app.player.FenmeLioController
import app.player.SongAvailabilityChecker
import app.player2.AudioPlayer
import cast.session.CastSessionRepository

class PlayerTracker(
    analytics: AnalyticsTracker,
    networkStatusManager: NetworkStatusManager,
    musicAccessibility: SongAvailabilityChecker,
    fenmeLioAnalytics: FenmeLioController,
    audioPlayer: AudioPlayer,
    cast: CastSessionRepository
) {
    val analytics: AnalyticsTracker = analytics
    val networkStatusManager: NetworkStatusManager = networkStatusManager
    val musicAccessibility: SongAvailabilityChecker = musicAccessibility
    val fenmeLioAnalytics: FenmeLioController = fenmeLioAnalytics
    val audioPlayer: AudioPlayer = audioPlayer
    val cast: CastSessionRepository = cast

    fun trackRepeatMode(mode: RepeatMode) {
        // The when is used as a value, so it must cover every RepeatMode; a new mode will not
        // compile until it is mapped here.
        this.analytics.trackEvent(
            AnalyticsEvent.PLAYLIST,
            when (mode) {
                // Example: switching to RepeatMode.ONE sends PLAYLIST with
                // "repetition_mode_changed_song".
                RepeatMode.OFF -> "repetition_mode_changed_off"
                RepeatMode.ONE -> "repetition_mode_changed_song"
                RepeatMode.ALL -> "repetition_mode_changed_playlist"
            }
        )
    }
}
