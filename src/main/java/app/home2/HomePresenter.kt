package app.home2

import android.content.res.Resources
import app.home.HomeRepository

import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.HomeResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

/**
 * State and events of the home screen. Home data comes from [homeRepository]; HomeFunction case 0
 * reloads it on every refresh request while [counter] counts the loads in progress.
 */
class HomePresenter @Inject constructor(
    val homeRepository: HomeRepository,
    resources: Resources
) {
    /** Loads in progress; progress is shown while it is above zero. */
    val counter: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    val errors: PublishSubject<Throwable> = PublishSubject.create()

    /** Starts with one request, so the first subscription loads the home data. */
    val refreshRequests: BehaviorSubject<Unit> = BehaviorSubject.createDefault(Unit)

    val featuredPlaylistSelected: PublishSubject<Long> = PublishSubject.create()
    val musicPlaylistSelected: PublishSubject<Long> = PublishSubject.create()
    val videoPlaylistSelected: PublishSubject<Long> = PublishSubject.create()
    val createMusicPlaylistClicked: PublishSubject<Any> = PublishSubject.create()
    val createVideoPlaylistClicked: PublishSubject<Any> = PublishSubject.create()
    val createPlaylistClickedSubject: PublishSubject<Unit> = PublishSubject.create()
    val playlistAllClickedSubject: PublishSubject<Unit> = PublishSubject.create()
    val videoPlaylistAllClickedSubject: PublishSubject<Unit> = PublishSubject.create()
    val hideFabs: PublishSubject<Unit> = PublishSubject.create()
    val showFabs: PublishSubject<Unit> = PublishSubject.create()

    /** Whether the AI playlist button of the add-playlist menu is offered. */
    val aiFabEnabled = MutableStateFlow(true)

    /**
     * One upstream subscription shared by all rows; late subscribers get the last response. The store answers a reload
     * on its own thread, and the rows bind views, so they hear it on the main thread. A failed load (the server down for
     * maintenance) goes to [errors] as a reload's does (HomeFunction case 1); the rows keep their last response and
     * load again on the next refresh request.
     */
    private val home: Observable<HomeResponse> = homeRepository.home
        .retryWhen { failures -> failures.switchMap { HomeFunction(this, 1)(it); refreshRequests.skip(1).take(1) } }
        .observeOn(AndroidSchedulers.mainThread()).replay(1).refCount()

    @Suppress("UNCHECKED_CAST")
    val featuredPlaylists: Observable<List<HomePlaylistAdapterItem>> =
        home.map { HomeFunction(this, 2).invoke(it) as List<HomePlaylistAdapterItem> }
    val featuredPlaylistsVisible: Observable<Boolean> =
        home.map { !it.featuredPlaylists.isNullOrEmpty() }.distinctUntilChanged()

    val musicPlaylists: Observable<List<*>> =
        home.map { HomePlaylistMapper(resources.getString(R.string.home_create_playlist), this, 0).invoke(it) as List<*> }
    val musicPlaylistsVisible: Observable<Boolean> =
        home.map { it.userPlaylists.isNotEmpty() }.distinctUntilChanged()

    val videoPlaylists: Observable<List<*>> =
        home.map { HomePlaylistMapper(resources.getString(R.string.home_create_playlist), this, 1).invoke(it) as List<*> }
    val videoPlaylistsVisible: Observable<Boolean> =
        home.map { !it.userVideoPlaylists.isNullOrEmpty() }.distinctUntilChanged()

    val progress: Observable<Boolean> = counter.map { it > 0 }.distinctUntilChanged()

    /** The refreshing state when the view subscribes. */
    val userName: Single<Boolean> = progress.first(false)

    /** A featured or music playlist tap opens that playlist. */
    val createPlaylist: Observable<SelectedPlaylist> = Observable.merge(
        featuredPlaylistSelected.map { SelectedPlaylist(it, false) },
        musicPlaylistSelected.map { SelectedPlaylist(it, true) }
    )
    val playlistClicks: Observable<Long> = videoPlaylistSelected
    val clickMusitio: Observable<Unit> = playlistAllClickedSubject
    val clickValdeDexFab: Observable<Unit> = createPlaylistClickedSubject
    val hideTopBar: Observable<Any> = createMusicPlaylistClicked
    val hideForYouTooltip: Observable<Any> = createVideoPlaylistClicked
    val hideMyPlaylistTooltip: Observable<Unit> = videoPlaylistAllClickedSubject
}
