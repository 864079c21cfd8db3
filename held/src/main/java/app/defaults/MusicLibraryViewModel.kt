package app.defaults

import Pi.P_2
import Pi.t_2
import Pi.y_2
import Pi.z_2
import app.home.BpmRepository
import app.di2.MusicFavoriteRepository
import app.filter.FilterSortBy
import app.filter.FilterViewModel
import app.filter.PresenterActions
import app.functions.MusicFunctions
import app.interop.FuncWrapper
import app.menu.MenuFunctions
import app.audio2.MusicListViewModel
import com.qualarel.zumba.utils.NetworkStatusManager
import app.player.PlayerSessionController
import rating.cache.MusicRatingSource
import app.rx.Subjects
import app.scheduling.SchedulerFunctions
import app.selection.SelectionCombiners
import app.selection.SelectionFunctions
import app.download.FunctionWrapper
import app.wrappers.Rx1FunctionWrapper
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.Objects
import rx.subscriptions.CompositeSubscription
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

/**
 * Builds the favourite music list streams. The favourites repository serves as both the
 * favoritable items manager and the ratings provider of the base class.
 */
class MusicLibraryViewModel(
    musicFilterPresenter: FilterViewModel,
    musicFavoritesDao: MusicFavoriteRepository,
    audioSession: PlayerSessionController,
    uiScheduler: Scheduler,
    computationScheduler: Scheduler,
    localMusicBpmDao: BpmRepository,
    networkStatusManager: NetworkStatusManager,
    initialSort: FilterSortBy,
    ratingsProvider: MusicRatingSource,
) : MusicListViewModel(
    favoritableItemsManager = musicFavoritesDao,
    ratingsProvider = musicFavoritesDao,
    filterPresenter = musicFilterPresenter,
    audioSession = audioSession,
    uiScheduler = uiScheduler,
    computationScheduler = computationScheduler,
    networkStatusManager = networkStatusManager,
    initialSort = initialSort,
    localMusicBpmDao = localMusicBpmDao,
    ratingsHelper = ratingsProvider,
) {
    val favoritesDao: MusicFavoriteRepository
    val clicksSubject: cj.d_2 = Subjects.createChecked("create(...)")
    val favoriteActionsSubject: cj.d_2 = Subjects.createChecked("create(...)")
    val menuRequestsSubject: cj.d_2 = Subjects.createChecked("create(...)")
    val clicks: cj.d_2 = clicksSubject
    val contentUpdates: P_2
    val menuEvents: t_2

    init {
        favoritesDao = musicFavoritesDao

        // Forwards mapped favourite actions to the DAO's dispatcher.
        val favoriteMapper = FunctionWrapper(MusicFunctions(13), 28)
        val favoriteDispatcher = musicFavoritesDao.favoriteDispatcher
        Objects.requireNonNull(favoriteDispatcher, "observer is null")
        // A NullPointerException is rethrown unchanged. Any other failure is passed to both
        // handlers and then wrapped as the cause of a NullPointerException, so callers only ever
        // see that type.
        try {
            favoriteActionsSubject.e(y_2(favoriteDispatcher, favoriteMapper, 1))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            RxJavaPlugins.onError(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }

        // Connects the shared items stream for the lifetime of the view model.
        val connection = Ii.a_2()
        // The connection's disposable joins disposables, so it is released together with the
        // filter subscriptions below.
        itemsConnectable.N(connection)
        val connectDisposable = connection.b as Disposable
        connectDisposable.addTo(disposables)

        val sort = musicFilterPresenter.filtersObservable.s()
        val results = musicFilterPresenter.resultsObservable
        val block = results.s()
        val clear = musicFilterPresenter.viewStateObservable
            .v(Rx1FunctionWrapper(PresenterActions(musicFilterPresenter, 2), 14))
        val selected = musicFilterPresenter.selectedVideoSubject
            .g(FuncWrapper(SelectionFunctions(26), 4))
        val combined = selected.B(musicFilterPresenter.loadingSubject, FuncWrapper(SelectionCombiners(12), 5))
        // The four filter streams are grouped into one composite so they can be released together.
        val subscriptions = arrayOf(
            sort,
            block,
            clear,
            combined.k(Rx1FunctionWrapper(SelectionFunctions(27), 15)).t(musicFilterPresenter.optionSelectedSubject),
        )
        val composite = CompositeSubscription(subscriptions)
        Pb.g_2.M(composite).addTo(disposables)

        val cancelRequested = favoriteActionsSubject
            .G(FunctionWrapper(SchedulerFunctions(computationScheduler, 23), 29))
            .A(false)
        val emptyState = cancelRequested.w().P()

        // Pipeline order matters here. Items are mapped to pairs first, then the comparison step
        // (kind 1 of FunctionAdapter) pairs each emission with the one before it.
        val mapped = ObservableMap(itemsObservable, FunctionAdapter(MusicFunctions(17), 0))
        val compared = z_2(mapped, FunctionAdapter(this, 1), 2)
        val contentChangedObservable = ObservableFilter(compared, FunctionWrapper(MusicFunctions(14), 24))
        val latestResults = com.bumptech.glide.d_2.M(contentChangedObservable, emptyState)
        // The 100 ms time-based step runs on computationScheduler, and uiScheduler is applied
        // after it.
        contentUpdates = ObservableFilter(latestResults, FunctionWrapper(MusicFunctions(15), 26))
            .delay(100L, TimeUnit.MILLISECONDS, computationScheduler)
            .observeOn(uiScheduler)

        val resultsSource = Pb.g_2.K(results)
        // Each menu request is combined with the filter results stream.
        menuEvents = menuRequestsSubject.K(resultsSource, FunctionWrapper(MenuFunctions(this, 2), 27))
    }
}
