/*
 * Reactive state of a playlists screen. A shared request stream is split into successes and
 * failures. Successes are narrowed by the subclass's filterPlaylists and combined with the latest
 * query and sort option into the list the fragment shows. Empty, no-results and error streams are
 * derived from that list, and the relays are the inputs the screen pushes into.
 */
package app.playlists2

import app.either.ObservableExtensions
import app.either.Either
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import app.filters.SortOption

abstract class PlaylistsViewModel(
    requestObservable: Observable<Either<Throwable, List<Any>>>,
    uiScheduler: Scheduler,
    networkScheduler: Scheduler,
    computationScheduler: Scheduler
) {
    val queryRelay: PublishSubject<String> = PublishSubject.create()
    val sortOptionRelay: BehaviorSubject<SortOption> =
        BehaviorSubject.createDefault(SortOption.DATE_MODIFIED_NEWEST)
    val actionRelay: PublishSubject<Any> = PublishSubject.create()
    val clickRelay: PublishSubject<Any> = PublishSubject.create()
    val sharedRequest: Observable<Either<Throwable, List<Any>>>
    val playlistsSource: Observable<List<Any>>
    val visibleItems: Observable<Any>
    val emptyState: Observable<Boolean>
    val loadingState: Observable<Throwable>
    val actionEvents: Observable<Any>
    val noResultsVisible: Observable<Boolean>

    init {
        // The initial empty query lets combineLatest emit before the user types anything.
        val query = queryRelay.startWithItem("").observeOn(computationScheduler)
        // The default DATE_MODIFIED_NEWEST supplies the first sort, and distinctUntilChanged skips
        // re-sorting when the same option is picked again.
        val sortOption = sortOptionRelay.distinctUntilChanged().observeOn(computationScheduler)
        // publish().refCount() shares one request subscription between the success and failure
        // streams while at least one subscriber exists.
        sharedRequest = requestObservable.observeOn(networkScheduler).publish().refCount()
        playlistsSource = ObservableExtensions.successes(sharedRequest)
        val playlists = playlistsSource
            .observeOn(computationScheduler)
            .map { items -> filterPlaylists(items) }
        val combined = Observable.combineLatest(playlists, query, sortOption, PlaylistsFunctions(0))
            .publish()
            .refCount()
        visibleItems = combined.observeOn(uiScheduler)
        // emptyState is true until the first list, then false from then on; distinctUntilChanged
        // emits each state once.
        emptyState = visibleItems.map { false }
            .startWithItem(true)
            .distinctUntilChanged()
            .observeOn(uiScheduler)
        loadingState = ObservableExtensions.failures(sharedRequest).observeOn(uiScheduler)
        actionEvents = actionRelay
        // True when the combined list is empty, for example when a query matches nothing.
        // visibleItems already observes on the UI scheduler.
        noResultsVisible = Observable.defer { visibleItems }
            .map { (it as List<*>).isEmpty() }
            .distinctUntilChanged()
    }

    abstract fun filterPlaylists(items: List<*>): ArrayList<*>
}
