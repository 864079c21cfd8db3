/*
 * Renames an existing playlist through the shared name-entry view model. emptyEvents emits the
 * current name once, and submission is always enabled. saveName sends the new name with an empty
 * video list to addVideosToPlaylist, then maps a successful result to the submitted name.
 */
package app.playlists3

import app.either.Either
import app.either.mapResult
import app.playlist.name.PlaylistNameViewModel
import com.qualarel.zumba.api.model.SimplifiedPlaylistWithVideos
import playlists.PlaylistRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

internal class PlaylistNameUpdateSource(
    uiScheduler: Scheduler,
    private val playlistId: Long,
    playlistName: String,
    private val videoPlaylistsDao: PlaylistRepository,
) : PlaylistNameViewModel(uiScheduler) {
    override val isSubmitEnabled: Boolean = true

    override val emptyEvents: Observable<String> = Observable.just(playlistName)

    override fun saveName(nameToUpdate: String): Observable<Either<Throwable, String>> {
        return videoPlaylistsDao.addVideosToPlaylist(
            playlistId,
            SimplifiedPlaylistWithVideos.Builder().name(nameToUpdate).build(),
            emptyList(),

            )
            .mapResult {
                // On success the result is the name that was submitted, not anything the
                // repository returns.
                return@mapResult nameToUpdate
            }
            .toObservable()
    }
}
