/*
 * Sends one "playlist played" analytics event for each bound playlist that was mostly listened to.
 * The init block subscribes for the lifetime of this singleton. Only bound media related to a
 * playlist and at least 30 minutes long is kept. For each such media, finished tracks are counted
 * until they reach 75% of its track count. switchMap drops the count for the previous media as
 * soon as new media is bound. The first qualifying count is passed through mapToFirstFrom with the
 * offline-mode observable, and the resulting value is sent to analytics.sendPlaylistPlayed.
 */
package com.qualarel.zumba.analytics.fenmelio

import qualarel.com.zumbacommons.audio.AudioPlayer
import qualarel.com.zumbacommons.audio.model.PlayerMedia
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.audio.helper.PlayerMediaHelper
import com.qualarel.zumba.audio.helper.isRelatedToPlaylist
import com.qualarel.zumba.extensions.countEvents
import com.qualarel.zumba.extensions.log
import com.qualarel.zumba.extensions.mapToFirstFrom
import com.qualarel.zumba.utils.NetworkStatusManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
class PlayerAnalytics @Inject constructor(private val analytics: Analytics,
                                          networkStatusManager: NetworkStatusManager,
                                          private val audioPlayer: AudioPlayer) {

    companion object {

        /**
         * Minimum total track duration in minutes, converted to milliseconds before comparing.
         */
        private const val PLAYED_SONGS_MINIMUM_LENGTH = 30L
        /**
         * Fraction of the playlist's tracks that must finish. With 12 tracks, 9/12 = 0.75 passes
         * and 8/12 ≈ 0.67 does not.
         */
        private const val PLAYED_SONGS_THRESHOLD = 0.75f
    }

    init {
        // take(1) inside switchMap limits the report to one event per bound media, even if more
        // tracks finish afterwards.
        audioPlayer.newMediaBound
                .requirePlaylistIsAtLeastMinimumTimeLong()
                .switchMap { playerMedia ->
                    audioPlayer.trackFinishedObservable
                            .countEvents()
                            .requireAtLeastThresholdSongsPlayed(playerMedia)
                            .take(1)
                }.mapToFirstFrom(networkStatusManager.isOfflineModeObservable)
                .subscribe { isOffline ->
                    log("PlayerAnalytics", "Playlist played. isOffline: $isOffline")
                    analytics.sendPlaylistPlayed(isOffline)
                }
    }

    private fun Observable<PlayerMedia>.requirePlaylistIsAtLeastMinimumTimeLong(): Observable<PlayerMedia> =
            this.filter { playlist ->
                if (playlist.isRelatedToPlaylist()) {
                    PlayerMediaHelper.tracksDurationMs(playlist) >= TimeUnit.MINUTES.toMillis(PLAYED_SONGS_MINIMUM_LENGTH)
                } else {
                    // Media not related to a playlist is dropped whatever its length.
                    false
                }

            }

    private fun Observable<Int>.requireAtLeastThresholdSongsPlayed(playerMedia: PlayerMedia): Observable<Int> =
            this.filter { songsPlayed ->
                val songsPlayedCount = songsPlayed.toFloat() / playerMedia.audioTracks.size
                songsPlayedCount >= PLAYED_SONGS_THRESHOLD
            }
}
