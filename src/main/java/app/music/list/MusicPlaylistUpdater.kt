/*
 * Applies a playlist action to the songs of one playlist and writes the changed playlist back
 * through the repository. Construction connects a replayed stream of that playlist's songs, with
 * each repository answer turned into a Success or a Left, and close disposes that connection.
 * updatePlaylist reads the newest cached playlist, builds the changed one through
 * applyPlaylistUpdate, writes it, and waits for the write's first answer before recording
 * analytics. A Left met at any of these steps ends the update and is returned as a Failure, while
 * other throwables are rethrown.
 */
package app.music.list

import app.effects.PlaylistAction as PlaylistActionType
import addmusic.PlaylistAction
import app.analytics2.AnalyticsTracker
import app.coroutine3.StoreMapper
import app.either.Left as Failure
import app.either.ObservableExtensions
import app.either.Either as Outcome
import app.either.Success
import app.home.PlaylistRepository
import app.network.ViewUtils
import app.raise.RaiseScope
import app.raise.RaisedException
import com.qualarel.rx.ResponseOrError
import interop.toV3Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.reactive.awaitFirst
import app.search2.BaseCloseableSession
import app.search2.PlaylistActionParam
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.meldetor.shared.interfaces.MusicItem
import logging.DebugLog
import config.DebugFlags
import app.text.NullSafeStrings

public class MusicPlaylistUpdater(
    playlistId: Long,
    private val playlistsDao: PlaylistRepository,
    private val analytics: AnalyticsTracker,
) : BaseCloseableSession() {

    /**
     * replay(1) lets each update subscribe again and still receive the latest value already emitted,
     * without opening a new repository query.
     */
    private val playlistsObservable = (playlistsDao.observePlaylistSongs(playlistId) as rx.Observable<Any>).toV3Observable()
        .map { toOutcome(it, 14) }
        .replay(1)
    /**
     * The live connection of the replayed stream. It keeps the newest playlist cached until close
     * disposes it.
     */
    private val subscription: Disposable

    init {
        subscription = playlistsObservable.connect()
    }

    override fun close() {
        subscription.dispose()
    }

    override suspend fun execute(input: Any?): Any {
        return updatePlaylist(input as PlaylistActionParam)
    }

    public suspend fun updatePlaylist(params: PlaylistActionParam): Outcome<*, *> {
        val raiseScope = RaiseScope()
        try {
            val action = params.playlistAction
            val selectedMusic = params.selectedMusic
            // Takes the first item the replayed stream gives this new subscriber: the cached
            // playlist if one was emitted, else the next emission. A stream that completes with no
            // value errors with NoSuchElementException, which the last catch rethrows.
            val playlist = raiseScope.bind(
                playlistsObservable.firstOrError().toFlowable().awaitFirst()
            ) as Playlist
            // A REPLACE whose song id is not in the playlist comes back as a Left here, so the
            // update ends before anything is written.
            val updatedPlaylist = raiseScope.bind(
                applyPlaylistUpdate(
                    playlist,
                    selectedMusic,
                    action
                )
            ) as Playlist
            // Writes under the action's playlistId rather than the id the constructor read, and
            // maps the answer like the read, so a failed write also ends as a Failure.
            val s0 = playlistsDao.updatePlaylistFromItem(
                action.playlistId,
                updatedPlaylist
            ).let { it as rx.Observable<Any> }.toV3Observable().map { toOutcome(it, 13) }
            raiseScope.bind(s0.firstOrError().toFlowable().awaitFirst())
            // Analytics runs only after the write answered with data. It is given the playlist as
            // read before the change, so for REPLACE the replaced song can still be found in it.
            trackPlaylistChange(params, playlist)
            raiseScope.complete()
            return Success(Unit)
        } catch (e: RaisedException) {
            raiseScope.complete()
            // A raise from another scope is not this update's failure.
            if (e.scope !== raiseScope) throw e
            return Failure(e.raised)
        } catch (e: Throwable) {
            raiseScope.complete()
            throw e
        }
    }

    public fun trackPlaylistChange(params: PlaylistActionParam, playlist: Playlist) {
        val action = params.playlistAction
        val selectedMusic = params.selectedMusic
        when (action.action) {
            PlaylistActionType.ADD -> analytics.trackMusicPlaylistEdited(
                selectedMusic,
                null,
                PlaylistActionType.ADD,
                params.origin
            )
            PlaylistActionType.CREATE -> analytics.trackMusicPlaylistCreated(selectedMusic)
            PlaylistActionType.REPLACE -> {
                val items = playlist.songs ?: emptyList()
                // The lookup uses the pre-change songs. If the id is absent, indexOfSong gives -1
                // and getOrNull(-1) yields null, so the edited event carries no replaced item.
                val indexOfSong = indexOfSong(action.songId, items)
                analytics.trackMusicPlaylistEdited(
                    selectedMusic,
                    playlist.songs?.getOrNull(indexOfSong)?.musicItem,
                    PlaylistActionType.REPLACE,
                    params.origin
                )
            }
        }
    }

    /**
     * A repository answer as this use case's result: the data as a Success, the failure mapped by
     * StoreMapper(kind) (13 for the write, 14 for the read) as a Left.
     */
    private fun toOutcome(response: Any, kind: Int): Outcome<Any?, Any?> {
        val answer = response as ResponseOrError<*>
        return if (answer.isData) Success(answer.data()) else Failure(StoreMapper(kind)(answer.error()))
    }

    public companion object {
        /**
         * Each selected MusicItem becomes a new PlaylistItem, and a null song list counts as
         * empty. REPLACE puts all selected items where the song with action.songId stood, and any
         * other action appends them, so [a, b] with [x] gives [a, b, x]. Only a REPLACE with a
         * non-empty selection and a missing song returns a Failure. Every Success carries the
         * playlist rebuilt through withUpdatedSongs.
         */
        public fun applyPlaylistUpdate(
            playlist: Playlist,
            selectedMusic: List<MusicItem>,
            action: PlaylistAction,
        ): Outcome<*, *> {
            val items = selectedMusic.map { musicItem: MusicItem ->
                PlaylistItem.newPlaylistItem(musicItem)
            }
            val currentSongs = playlist.songs ?: emptyList()
            val result = when (action.action) {
                PlaylistActionType.REPLACE -> {
                    // An empty selection leaves the songs unchanged, even when the song id is not
                    // in the playlist.
                    if (items.isEmpty()) {
                        Success(currentSongs)
                    } else {
                        val songId = action.songId
                        val indexOfSong = indexOfSong(songId, currentSongs)
                        if (indexOfSong == -1) {
                            // The message lists every current song id, joined with joinToString's
                            // default comma separator.
                            val text = currentSongs.joinToString(
                                transform = { it: PlaylistItem ->
                                    NullSafeStrings.orEmpty(
                                        it.id
                                    )
                                }
                            )
                            val message =
                                "Unable to find song to replace. playlistId=${action.playlistId} songToReplace=$songId playlistSongs=[$text]"
                            val exception = IllegalStateException(message)
                            // Collects the messages of the first three throwables in the cause chain
                            var throwableMessages = ""
                            var cause: Throwable? = exception
                            var depth = 0
                            // The new exception has no cause, so the loop runs once and
                            // throwableMessages becomes ". " followed by the message.
                            while (depth < 3 && cause != null) {
                                throwableMessages = "$throwableMessages. ${NullSafeStrings.orEmpty(cause.message)}"
                                cause = cause.cause
                                depth++
                            }
                            val logged = Throwable(
                                "TAG: UpdateMusicPlaylistUseCaseImpl , message: $message , throwable message: " +
                                    "$throwableMessages throwable class: ${exception.javaClass.name}",
                                exception,
                            )
                            val debugEnabled = DebugFlags.enabled
                            logged.message
                            // The Failure carries the IllegalStateException itself, not the
                            // wrapping Throwable built above.
                            Failure(PlaylistUpdateError(exception))
                        } else {
                            var i = 0
                            val newSongs = ArrayList<PlaylistItem>()
                            val list = ArrayList<PlaylistItem>()
                            // Copies every song except the one at indexOfSong and keeps their
                            // order, so [a, b, c] with b at index 1 gives [a, c].
                            for (value in currentSongs) {
                                val i2 = i + 1
                                if (i != indexOfSong) {
                                    list.add(value)
                                }
                                i = i2
                            }
                            newSongs.addAll(list)
                            // Inserting at the removed song's index puts the new items in its
                            // place: [a, c] with [x, y] at 1 gives [a, x, y, c]. The index is at
                            // most the shortened list's size, so replacing the last song appends.
                            newSongs.addAll(indexOfSong, items)
                            Success(newSongs.toList())
                        }
                    }
                }
                else -> Success(currentSongs + items)
            }
            return when (result) {
                is Success -> Success(playlist.withUpdatedSongs(result.value as List<PlaylistItem>))
                is Failure -> result
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Returns the index of the first song whose id equals songId, or -1 when none matches.
         * With duplicate ids the earliest wins, and a null songId matches the first song with a
         * null id.
         */
        public fun indexOfSong(songId: String?, playlistSongs: List<PlaylistItem>): Int {
            var i = 0
            for (songWithContext in playlistSongs) {
                if (songWithContext.id == songId) return i
                i++
            }
            return -1
        }
    }
}
