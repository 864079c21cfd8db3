/*
 * Turns player callbacks into analytics and state updates, with the integer kind fixed at
 * construction choosing the branch that runs on each invoke. Each branch casts the input to the
 * type it expects, and a wrong type throws ClassCastException. Kinds 2 and 3 return values; the
 * other branches return Unit. Kind 4 expects exactly the Pair of track and nullable CastEvent that
 * kind 3 builds. Kind 5 logs a finished playlist, and any kind outside 1-5 logs a song play. Every
 * collaborator is reached through the shared PlayerTracker.
 */
package app.player5

// Kinds 1-4 and 6 are built by app/player/PlayerSessionCallback kind 1 (the session hook that app/player/PlayerActionHandler's
// branch 1 was); kind 0 (reads AudioPlayer.crossfadeTriggers, which exists nowhere) is in PlayerEventHandlerUncalled.kt.

import app.analytics2.AnalyticsEvent
import com.google.android.gms.cast.framework.CastSession as ChromeCastSession
import app.either.BreakTimeValue
import app.either.NoDeviceOption
import app.cast.RemoteSession as FireStickSession
import logging.DebugLog
import api.error.KeyValue as AnalyticsParam
import app.playlist2.SongOptionEvent
import app.remote.CastEvent
import app.tracking.TrackerType
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.shared.interfaces.MusicItem

// One class serves several player callbacks; kind selects which one runs.
class PlayerEventHandler(val tracker: PlayerTracker, val kind: Int) : Function1<Any?, Any?> {
    public operator override fun invoke(input: Any?): Any? {
        return when (kind) {
            1 -> {
                // A null track is not skipped: it becomes NoDeviceOption, so audioSubject still
                // receives a value when playback has no track.
                val track = input as AudioTrack?
                tracker.fenmeLioAnalytics.audioSubject.onNext(
                    if (track != null) {
                        BreakTimeValue(track)
                    } else {
                        NoDeviceOption
                    }
                )
                Unit
            }
            2 -> {
                // The input is only type-checked; the returned value comes from the cast
                // repository alone and does not depend on the track.
                input as AudioTrack?
                tracker.cast.isRemotePlaybackReady()
            }
            3 -> {
                val track = input as AudioTrack?
                val session = tracker.cast.currentSession()
                // Any other session, including none, gives a null cast type, and kind 4 then sends
                // no song-option event.
                val castType = if (session is ChromeCastSession) {
                    CastEvent.CHROME_CAST
                } else if (session is FireStickSession) {
                    CastEvent.FIRE_STICK
                } else {
                    null
                }
                Pair(track, castType)
            }
            4 -> {
                val pair = input as Pair<*, *>
                // The first element must be a non-null AudioTrack, or this cast throws; the second
                // may be null.
                val track = pair.first as AudioTrack
                val castType = pair.second as CastEvent?
                DebugLog.debug("PlayerAnalytics", "Push to device track=${track.mediaItem.name}")
                // For example, FIRE_STICK maps to PUSH_TO_FIRE_STICK; a null cast type maps to
                // null, so only the debug line above is written.
                val event = when (castType) {
                    CastEvent.FIRE_STICK -> SongOptionEvent.PUSH_TO_FIRE_STICK
                    CastEvent.CHROME_CAST -> SongOptionEvent.PUSH_TO_CHROME_CAST
                    else -> null
                }
                if (event != null) {
                    tracker.analytics.trackSongOption(event, track.mediaItem.name)
                }
                Unit
            }
            5 -> {
                // The input must be a non-null Boolean; true selects the offline event name.
                val isOffline = input as Boolean
                DebugLog.debug("PlayerAnalytics", "Playlist played. isOffline=$isOffline")
                tracker.analytics.trackFirebaseEvent(
                    AnalyticsEvent.PLAYLIST,
                    if (isOffline) "playlist_completely_played_offline" else "playlist_completely_played_online"
                )
                Unit
            }
            else -> {
                // A null track logs nothing, and the branch still returns Unit.
                val track = input as AudioTrack?
                if (track != null) {
                    // The media item must be a MusicItem for the offline check; the result picks
                    // between the offline and online event names.
                    val offline = tracker.musicAccessibility.isAvailableOffline(track.mediaItem as MusicItem)
                    val name = track.mediaItem.name
                    // Source type code: 0 for zin-music, 1 for iOS music, 2 for anything else
                    val sourceType = when (track.mediaItem.source) {
                        "zin-music" -> 0L
                        "ios-cloud-music", "ios-local-music" -> 1L
                        else -> 2L
                    }
                    val analytics = tracker.analytics
                    // Example: an offline track from "zin-music" sends play_song_offline with its
                    // name as item_name and 0 as source_type.
                    analytics.trackFirebaseEvent(
                        AnalyticsEvent.PLAY_SONG,
                        if (offline) "play_song_offline" else "play_song_online",
                        AnalyticsParam(name, "item_name"),
                        AnalyticsParam(sourceType, "source_type")
                    )
                    // A second event with a null category and no parameters, passed only
                    // TrackerType.Sprig as filterTrackers.
                    analytics.trackEvent(
                        null,
                        "ZINPlay_Song_Play",
                        *emptyArray<AnalyticsParam>(),
                        filterTrackers = setOf(TrackerType.Sprig)
                    )
                    DebugLog.debug("PlayerAnalytics", "Music played. offline=$offline track=${track.mediaItem.name}")
                }
                Unit
            }
        }
    }
}
