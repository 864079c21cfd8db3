/*
 * Turns the stored video playlists into list items and exposes the streams the fragment subscribes
 * to. Every item gets the same clickRelay, moreClicks and deleteRequests instances, so an event
 * from any item arrives on the one stream the fragment observes.
 */
package app.videoplaylist

import io.reactivex.rxjava3.subjects.PublishSubject

import com.qualarel.zumba.utils.NetworkStatusManager
import app.playlists2.PlaylistsViewModel
import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import playlists.PlaylistRepository as VideoPlaylistsDao
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Observable
import either.toResultStream

/**
 * The store stream is cast unchecked to a list stream and wrapped by toResultStream before the
 * parent receives it.
 */
class VideoPlaylistPresenter(
    videoPlaylistsDao: VideoPlaylistsDao,
    uiScheduler: Scheduler,
    networkScheduler: Scheduler,
    computationScheduler: Scheduler,
    networkStatusManager: NetworkStatusManager
) : PlaylistsViewModel(
    (videoPlaylistsDao.allPlaylistsStore.stream(Unit, false) as Observable<List<Any>>).toResultStream(),
    uiScheduler,
    networkScheduler,
    computationScheduler
) {
    val networkStatusManager: NetworkStatusManager = networkStatusManager
    /**
     * PublishSubject does not replay, so clicks emitted before the fragment subscribes are lost.
     */
    val moreClicks: PublishSubject<SimpleVideoPlaylist> = PublishSubject.create()
    val deleteRequests: PublishSubject<Long> = PublishSubject.create()

    // Whether the offline text shows, taken when the playlists first load, on the UI scheduler
    val playlistsObservable = this.playlistsSource.take(1)
        .map { !networkStatusManager.hasInternetConnection() }.observeOn(uiScheduler)

    /**
     * Selection events travel on clickRelay, which is the same instance each item is given as
     * its selection observer.
     */
    val playlistSelected = clickRelay
    /**
     * moreClickSource and deleteSource are the very subjects handed to the items.
     */
    val moreClickSource = moreClicks
    val deleteSource = deleteRequests

    @Suppress("UNCHECKED_CAST")
    override fun filterPlaylists(playlists: List<*>): ArrayList<*> {
        // The cast is unchecked; a wrong element type fails in the loop when a playlist is read.
        val videoPlaylists = playlists as List<SimpleVideoPlaylist>
        // The list is sized to the input, so an empty input returns an empty list.
        val items = ArrayList<VideoPlaylistItem>(videoPlaylists.size)
        for (playlist in videoPlaylists) {
            val deletePlaylistObserver = deleteRequests
            val playlistSelectedObserver = clickRelay
            val moreClickObserver = moreClicks
            val item = VideoPlaylistItem(playlist, playlistSelectedObserver, moreClickObserver, deletePlaylistObserver)
            items.add(item)
        }
        return items
    }
}
