/*
 * Builds a new presenter on each get() from the dialog fragment's type. An edit-video type gets
 * PlaylistNameUpdateSource; every other type gets an anonymous PlaylistNameViewModel whose
 * saveName runs the matching repository call. The music calls are rx1 streams that responses turns
 * into RxJava 3, folding each ResponseOrError and any stream error into an Either; the video
 * create maps its result the same way by hand. The scheduler is fetched once per get(), while the
 * create and music-edit branches fetch their repository on every save.
 */
package app.playlist.name

import app.either.Either
import app.either.Left
import app.either.Success
import app.playlists3.PlaylistNameUpdateSource
import com.meldetor.shared.api.model.PlaylistVideo
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.api.model.CreatePlaylistRequest
import com.qualarel.zumba.api.model.PlaylistSong
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.view.playlist.name.PlaylistNameDialogType
import dagger.internal.Provider
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import app.home.PlaylistRepository as MusicPlaylistRepository
import playlists.PlaylistRepository as VideoPlaylistRepository

/**
 * The name dialog's presenter (lazyCombineFour): [fragmentHolder] holds the PlaylistNameDialogFragment,
 * [schedulerProvider] the main scheduler, [musicProvider] the music playlists repository and
 * [videoProvider] the video playlists repository. The dialog's type picks what a submitted name does:
 * create a music / video playlist (with the song or video the dialog was opened for, if any), or
 * rename one. Each save answers Success(NameSubmitted) or Left(error).
 */
class PresenterProvider(
    private val fragmentHolder: Provider<*>,
    private val schedulerProvider: Provider<*>,
    private val musicProvider: Provider<*>,
    private val videoProvider: Provider<*>,
) : Provider<Any> {

    override fun get(): Any {
        // The fragment holder must yield this dialog with its arguments set, since dialogType
        // reads them. A different type throws ClassCastException.
        val fragment = fragmentHolder.get() as PlaylistNameDialogFragment
        val scheduler = schedulerProvider.get() as Scheduler
        // A null dialogType, CreateMusic and any other unmatched type all fall to the last branch.
        return when (val type = fragment.dialogType) {
            is PlaylistNameDialogType.EditVideo ->
                PlaylistNameUpdateSource(scheduler, type.playlistId, type.currentName, videoProvider.get() as VideoPlaylistRepository)
            is PlaylistNameDialogType.CreateVideo -> object : PlaylistNameViewModel(scheduler) {
                // A video to add becomes a one-item list, and with none the request gets null. The
                // flag in NameSubmitted is true only when a video was sent, and a failure comes
                // back as Left instead of ending the stream in error.
                override fun saveName(name: String): Observable<*> =
                    (videoProvider.get() as VideoPlaylistRepository)
                        .createPlaylist(name, type.videoToAdd?.let { listOf(PlaylistVideo(null, it)) })
                        .map<Either<Throwable, NameSubmitted>> { Success(NameSubmitted(it.id, name, type.videoToAdd != null)) }
                        .onErrorReturn { Left(it) }
                        .toObservable()
            }
            is PlaylistNameDialogType.EditMusic -> object : PlaylistNameViewModel(scheduler) {
                override val isSubmitEnabled: Boolean = true
                // Emits the current name once; the fragment hands it to its kind-1
                // NameDialogUpdater.
                override val emptyEvents: Observable<String> = Observable.just(type.currentName)
                // Sends a PlaylistWithSongs with only the name set. The id and name in
                // NameSubmitted come from the dialog type and the input, not from the response,
                // and its flag is always false.
                override fun saveName(name: String): Observable<*> =
                    responses((musicProvider.get() as MusicPlaylistRepository)
                        .updatePlaylist(type.playlistId, PlaylistWithSongs.Builder().name(name).build()) as rx.Observable<*>) {
                        NameSubmitted(type.playlistId, name, false)
                    }
            }
            else -> object : PlaylistNameViewModel(scheduler) {
                override fun saveName(name: String): Observable<*> {
                    // Only a CreateMusic type carries an item. For every other type songs stays
                    // null, so the request carries no songs.
                    val musicItem = (type as? PlaylistNameDialogType.CreateMusic)?.musicItem
                    val songs = musicItem?.let { listOf(PlaylistSong.fromPlaylistItem(PlaylistItem.newPlaylistItem(it))) }
                    val dao = (musicProvider.get() as MusicPlaylistRepository).api
                    // fromData wraps each created response as data so responses can fold it. The
                    // id is then read back by casting that data to CreatePlaylistResponse.
                    return responses(dao.createPlaylist(CreatePlaylistRequest(name, songs)).map { ResponseOrError.fromData(it) }) {
                        NameSubmitted((it as com.qualarel.zumba.api.model.CreatePlaylistResponse).id, name, musicItem != null)
                    }
                }
            }
        }
    }

    /** An rx1 request's answers as Success(submitted) / Left(error). */
    private fun responses(source: rx.Observable<*>, submitted: (Any?) -> NameSubmitted): Observable<Either<Throwable, NameSubmitted>> =
        source.map<Either<Throwable, NameSubmitted>> {
            // Each emission must be a ResponseOrError. Data passes through submitted: for example,
            // a created response with id 7 and name "Cardio" becomes Success(NameSubmitted(7,
            // "Cardio", …)). An error-carrying one becomes Left(error), and the stream continues.
            val r = it as ResponseOrError<*>
            // A stream error instead becomes one final Left followed by completion, so subscribers
            // never see onError.
            if (r.isData) Success(submitted(r.data())) else Left(r.error())
        }.onErrorReturn { Left(it) }.toV3Observable()
}
