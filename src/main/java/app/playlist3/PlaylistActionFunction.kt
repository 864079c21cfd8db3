/*
 * Performs the playlist-details actions for a `PlaylistDetailsViewModel`, with the constructor's
 * `id` choosing one behaviour per instance. `invoke` casts its input to the type the branch
 * expects, then does one of three things: returns a plain value (a flag, a new `Playlist`, a
 * `Pair`), returns an Observable for further chaining, or performs a side effect on preferences,
 * analytics or the audio session and returns `Unit`. Every branch reads its state through the view
 * model: `playlistId`, `networkStatusManager`, `preferences`, `audioSession` and the download
 * manager. The stream-building branches wrap other id-selected callables (`DelegatingFunction`,
 * `ViewModelFunction`), so data passes through several of these selector classes in turn.
 */
package app.playlist3

import android.os.Parcelable
import api.error.KeyValue as EventParam
import util.ListUtils
import app.analytics2.AnalyticsCategory
import app.analytics2.AnalyticsTracker
import app.audio.session.PlayPauseOrInitAction
import app.audio.session.PlaySongOrInitAction
import app.apprate.PlaybackCombiner
import app.either.Either
import app.either.Left
import app.flow2.PlaylistSoundMapper
import app.either.BreakTimeValue
import app.feedback.ConnectionType
import app.player.PlayerMediaMapper
import app.playlist2.PlaylistAnalyticsEvent
import app.preferences.AppPreferences
import kotlinx.coroutines.rx3.rxSingle
import app.cache.MappingFunction
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.shared.api.model.ZinMusic
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import io.reactivex.rxjava3.core.Observable
import interop.toV3Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * Functions used by the playlist details screen; [id] selects which one runs.
 */
class PlaylistActionFunction(
    @JvmField val playlistDetailsViewModel: PlaylistDetailsViewModel,
    @JvmField val id: Int
) : (Any?) -> Any? {

    /**
     * An input of the wrong type fails at the branch's first cast. Ids without a branch, such as
     * 15 or anything above 16, reach the final `else`.
     */
    override operator fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                val playlistResponseOrError = value as Either<*, *>
                // True only for a `Left` holding an `IOException` while offline. A `Left` with any
                // other error, or any failure while connected, gives false.
                return playlistResponseOrError is Left<*> &&
                    playlistResponseOrError.value is IOException &&
                    !playlistDetailsViewModel.networkStatusManager.isConnected()
            }
            1 -> {
                val playlistToCheck = value as Set<*>
                // The `Long` playlist id is compared in its string form, so a set of strings like
                // "42" matches id 42.
                return playlistToCheck.contains(playlistDetailsViewModel.playlistId.toString())
            }
            2 -> {
                // The set is only type-checked; its contents are not used.
                value as Set<*>
                val preferences = playlistDetailsViewModel.preferences as AppPreferences
                // The ids are copied into a new `HashSet` so the set read from preferences is not
                // edited in place. The copy is always written back, even when the id was absent.
                val offlinePlaylistIds = HashSet(preferences.getOfflinePlaylistIds())
                val playlistId = playlistDetailsViewModel.playlistId.toString()
                if (offlinePlaylistIds.contains(playlistId)) {
                    offlinePlaylistIds.remove(playlistId)
                }
                preferences.setOfflinePlaylistIds(offlinePlaylistIds)
                return Unit
            }
            3 -> {
                value as Set<*>
                // `take(1)` emits at most the first artwork URL, then completes.
                return playlistDetailsViewModel.artworkUrlObservable.take(1)
            }
            4 -> {
                value as Long
                // The `Long` is only type-checked; every playlist emission becomes `true`.
                return playlistDetailsViewModel.playlistObservable.map { true }
            }
            5 -> {
                val music = value as ZinMusic
                val analytics = playlistDetailsViewModel.analytics
                val name = music.name
                // The song name is logged before the song is turned into a playlist item.
                AnalyticsTracker.logEvent(
                    analytics,
                    AnalyticsCategory.PLAYLIST,
                    "playlist_add_trending_song",
                    arrayOf<EventParam>(ListUtils.keyValue(name, "item_name"))
                )
                return PlaylistItem.newPlaylistItem(music)
            }
            6 -> {
                val pair = value as Pair<*, *>
                // The pair is (item, playlist). `!!` throws on a null item or on a playlist whose
                // songs are null.
                val item = (pair.first as PlaylistItem?)!!
                val playlist = pair.second as Playlist
                val songs = playlist.songs!!
                // `songs + item` builds a new list with the item appended at the end, e.g. three
                // songs become four.
                return playlist.withUpdatedSongs(songs + item)
            }
            7 -> {
                val item = value as PlaylistItem
                playlistDetailsViewModel.analytics.trackPlaylistAction(
                    PlaylistAnalyticsEvent.REMOVE_FROM_PLAYLIST,
                    item.musicItem.name, null
                )
                return Unit
            }
            8 -> {
                val pair = value as Pair<*, *>
                val item = (pair.first as PlaylistItem?)!!
                val playlist = pair.second as Playlist
                val songs = playlist.songs!!
                // `songs - item` drops only the first element equal to `item` and keeps the order
                // of the rest. If nothing is equal, the list is unchanged.
                return playlist.withUpdatedSongs(songs - item)
            }
            9 -> {
                value as Parcelable
                // The `Parcelable` is ignored; the result is true when there is no connection.
                return !playlistDetailsViewModel.networkStatusManager.isConnected()
            }
            10 -> {
                val isInitialCheck = value as Boolean
                val playlistStore = playlistDetailsViewModel.shouldShowAiFeedbackUseCase
                val playlistId = playlistDetailsViewModel.playlistId
                // `rxSingle` runs the suspending `execute` only when the `Single` is subscribed,
                // and runs it again on each new subscription.
                val playlistSingle = rxSingle(EmptyCoroutineContext) { playlistStore.execute(playlistId) }
                // The pending AI feedback of this playlist: only a prompt value (not NoDeviceOption)
                // passes, then its feedback type is taken out of it.
                val firstMapped = playlistSingle.filter { it is BreakTimeValue<*> }
                val mapped = firstMapped.map<Any> { (it as BreakTimeValue<*>).value as ConnectionType }
                // Maybe to Observable
                val observable: Observable<Any> =
                    mapped.toObservable()
                // If the result is not a `BreakTimeValue`, the Maybe is empty and this Observable
                // completes without emitting. `isInitialCheck` reaches the next mapping step only
                // through the `MappingFunction` built here.
                return ObservableMap(
                    observable,
                    ViewModelFunction(MappingFunction(isInitialCheck, 7), 1))
            }
            11 -> {
                value as Pair<*, *>
                // The pair is ignored; only the current connection state is returned.
                return playlistDetailsViewModel.networkStatusManager.isConnected()
            }
            12 -> {
                // `!!` throws on a null playlist. A null second argument means no particular song
                // is requested as the starting point.
                val playlist = value as Playlist?
                val media = PlayerMediaMapper.createMedia(playlist!!, null).orNull() as PlayerMedia?
                if (media != null) {
                    // Nothing is sent to the session when no media could be built; `Unit` is
                    // returned either way.
                    playlistDetailsViewModel.audioSession.handleSessionAction(
                        PlayPauseOrInitAction(media, playlistDetailsViewModel.playlistKeyPrefix)
                    )
                }
                return Unit
            }
            13 -> {
                val pair = value as Pair<*, *>
                val item = pair.first as PlaylistItem
                // Unlike id 12, the media is built starting at the tapped item's id.
                val media = PlayerMediaMapper.createMedia(pair.second as Playlist, item.id).orNull() as PlayerMedia?
                if (media != null) {
                    playlistDetailsViewModel.audioSession.handleSessionAction(
                        PlaySongOrInitAction(media, playlistDetailsViewModel.playlistKeyPrefix)
                    )
                }
                return Unit
            }
            14 -> {
                val playlistItems = value as List<Any>
                // The RxJava 1 playing-state stream is converted to RxJava 3 so it can be combined
                // with `currentSoundObservable`.
                val playerStates = playlistDetailsViewModel.audioSession.isPlayingObservable.toV3Observable()
                // `combineLatest` emits nothing until both sources have emitted once, then emits
                // again on every update of either source.
                val combined = Observable.combineLatest(
                    playerStates,
                    playlistDetailsViewModel.currentSoundObservable,
                    DelegatingFunction(PlaybackCombiner(19), 2)
                )
                // Each combined `Boolean` is mapped together with this call's `playlistItems` into
                // a `Pair` by the id-3 mapper.
                return ObservableMap(
                    combined,
                    DelegatingFunction(PlaylistSoundMapper(3, playlistItems), 3))
            }
            16 -> {
                // `offline!!` throws on null before anything is saved or logged.
                val offline = value as Boolean?
                val preferences = playlistDetailsViewModel.preferences
                (preferences as AppPreferences).setPlaylistOffline(playlistDetailsViewModel.playlistId, offline!!)
                AnalyticsTracker.logEvent(
                    playlistDetailsViewModel.analytics,
                    AnalyticsCategory.PLAYLIST,
                    if (offline) "playlist_set_offline" else "playlist_set_online",
                    arrayOf<EventParam>()
                )
                return Unit
            }
            else -> {
                val playlistItems = value as List<*>
                // true only when the list is non-empty and every song is downloaded
                val allDownloaded = playlistItems.isNotEmpty() && playlistItems.all {
                    // `all` stops at the first item whose file is not found by its music id.
                    playlistDetailsViewModel.musicDownloadManager.filesManager.findFile((it as PlaylistItem).musicItem.id) != null
                }
                // The set holds playlist item ids, not music ids, so duplicates collapse.
                val ids = playlistItems.map { (it as PlaylistItem).id }
                // Example: three items with files for only two give (false, {the three ids}); an
                // empty list gives (false, empty set).
                return Pair(allDownloaded, ids.toSet())
            }
        }
    }
}
