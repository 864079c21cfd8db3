/*
 * Drives the add-to-playlist screen: it lists every stored playlist, and when one is selected it
 * loads it and adds the pending video. One shared result stream feeds the empty state, the loading
 * state and the videoAdded signal, and a separate stream turns create-playlist clicks into values
 * built from the video.
 */
package app.playlist.add

import app.either.ObservableExtensions
import app.functions.BoundFunction
import app.playlist.actions.AddVideoFunction
import app.playlist.base.BasePlaylistPresenter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import app.video4.VideoFunction
import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import com.meldetor.shared.api.model.Video
import playlists.PlaylistRepository

/**
 * The base class receives the full playlist store as an Observable. Because switchMapSingle is
 * used, a new selection cancels any load or add still in progress for the previous one.
 */
class AddToPlaylistPresenter(
    videoToAdd: Video,
    videoPlaylistsDao: PlaylistRepository,
    uiScheduler: Scheduler,
    networkScheduler: Scheduler,
    computationScheduler: Scheduler
) : BasePlaylistPresenter(
    videoPlaylistsDao.allPlaylistsStore.get(Unit).toObservable(),
    uiScheduler,
    networkScheduler,
    computationScheduler
) {

    // adds the video to each selected playlist, shared between all subscribers
    private val addVideoResults = playlistSelectedSubject
        .switchMapSingle(videoPlaylistsDao::loadPlaylist)
        .switchMapSingle(BoundFunction(AddVideoFunction(1, videoToAdd, videoPlaylistsDao), 0))
        .observeOn(uiScheduler)
        .publish()
        .refCount()

    /**
     * Starts as true, goes to true on each selection and to false on each add result, and also
     * follows the base emptyStates. For example, the sequence start, select, added emits true,
     * then nothing for the repeated true, then false, because distinctUntilChanged drops the
     * repeat.
     */
    override val emptyState = Observable
        .merge(
            emptyStates,
            playlistSelectedSubject.map { true },
            addVideoResults.map { false }
        )
        .startWithItem(true)
        .distinctUntilChanged()
        .observeOn(uiScheduler)

    /**
     * Adds the failure side of each add result to the base loading states.
     */
    override val loadingState = Observable.merge(loadingStates, ObservableExtensions.failures(addVideoResults))

    /**
     * Emits only the successful add results. It shares one subscription with emptyState and
     * loadingState, so the add runs once per selection.
     */
    val videoAdded = ObservableExtensions.successes(addVideoResults)

    /**
     * Each click is passed to VideoFunction built with the video, and the result is cast to Video.
     * A result that is not a Video throws ClassCastException.
     */
    val createPlaylistRequests = createPlaylistClicks
        .map { VideoFunction(videoToAdd, 1).invoke(it) as Video }

    /**
     * Keeps every playlist in its original order. Each item receives the shared selection subject,
     * so tapping an item starts the add chain.
     */
    override fun filterPlaylists(playlists: List<SimpleVideoPlaylist>): List<PlaylistListItem.Playlist> {
        return playlists.map { playlist ->
            PlaylistListItem.Playlist(
                id = playlist.id,
                name = playlist.name,
                imageUrl = playlist.image,
                isSpicy = playlist.isSpicy,
                videoCount = playlist.videoCount,
                duration = playlist.duration,
                modified = playlist.modified,
                video = playlist,
                playlistSelectedObserver = playlistSelectedSubject
            )
        }
    }

}
