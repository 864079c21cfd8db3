/*
 * Builds the shared Rx streams behind a music list. The search text and the selected filters are
 * combined into one FiltersAndSort value, which drives a per-source load for ZIN_NOW and
 * LOCAL_MUSIC through subclass-supplied functions. The results of both sources are merged into one
 * list stream that emits only once it is connected. Most derived streams use replay(1).refCount(),
 * so late subscribers get the latest value and upstream work is shared. Construction also pushes
 * the initial sort, selects ZIN_NOW as the only source, and keeps sessionId updated from the
 * player.
 */
package app.audio2

import app.di2.MusicFavoriteRepository
import app.filters.SortOption as FilterSortBy
import app.filter.FilterViewModel
import app.filter.MusicSourceOption as MusicSource
import app.filter.SelectedFilters
import app.home.BpmRepository as LocalMusicBpmDao
import app.home.PageKey
import com.qualarel.zumba.utils.NetworkStatusManager
import app.paging.loadingState
import app.paging.pagedData
import app.paging.data
import app.player.PlayerSessionController
import interop.toV3Observable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function5
import io.reactivex.rxjava3.observables.ConnectableObservable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import rating.cache.MusicRatingSource
import io.reactivex.rxjava3.core.Observable as Observable3
import io.reactivex.rxjava3.functions.BiFunction as BiFunction3
import io.reactivex.rxjava3.kotlin.addTo

abstract class MusicListViewModel(
    val musicDao: MusicFavoriteRepository,
    val favoriteDao: MusicFavoriteRepository,
    val musicFilterPresenter: FilterViewModel,
    val audioSession: PlayerSessionController,
    val networkStatusManager: NetworkStatusManager,
    uiScheduler: Scheduler,
    computationScheduler: Scheduler,
    initialSort: FilterSortBy,
    val localMusicBpmDao: LocalMusicBpmDao,
    val ratingsProvider: MusicRatingSource
) {
    val disposables = CompositeDisposable()
    /**
     * This is the same CompositeDisposable as disposables, so the filter subscription added to it
     * is disposed together with the rest.
     */
    val filterQueue = disposables
    /**
     * Keeps this default until the query pipeline at the end of init receives its first value from
     * sessionIdObservable.
     */
    var sessionId = "no_session_id"
    /** The list's current audio session id, what the song sheet gets (FragmentActions kind 1). */
    val audioSessionId: String get() = sessionId
    val queryRelay: PublishSubject<String> = PublishSubject.create()
    val pageRelay: PublishSubject<PageKey> = PublishSubject.create()
    val refreshRelay: PublishSubject<Any> = PublishSubject.create()
    val filtersAndSortObservable: Observable<FiltersAndSort>
    val filtersWithSession: Observable<Pair<FiltersAndSort, String>>
    val musicListState: ConnectableObservable<List<Any>>
    val isSearchActive: Observable<Boolean>
    val zinMusicState: Observable<*>
    val deferredSessionId: Maybe<String>
    val sessionIdObservable: Observable<String>

    init {
        val searchTextRelay = PublishSubject.create<CharSequence>()
        // A whitespace-only text such as "  " is dropped, while "" passes to clear the search. " a
        // " becomes "a" and is emitted after 300 ms without new text. startWithItem("") lets
        // combineLatest emit before anything is typed.
        val queryObservable = searchTextRelay
            .map { it.toString() }
            .filter { it.isEmpty() || it.isNotBlank() }
            .map { it.trim() }
            .debounce(300L, TimeUnit.MILLISECONDS, computationScheduler)
            .startWithItem("")
            .distinctUntilChanged()
            .replay(1)
            .refCount()

        val filtersObservable = musicFilterPresenter.filtersObservable
            .distinctUntilChanged()
            .replay(1)
            .refCount()

        filtersObservable
            .map { it.options }
            .distinctUntilChanged()
            .replay(1)
            .refCount()

        // Emits only after both the query and the filters have emitted. distinctUntilChanged
        // relies on data-class equality of FiltersAndSort.
        filtersAndSortObservable = Observable.combineLatest(
            queryObservable,
            filtersObservable,
            BiFunction<String, SelectedFilters, FiltersAndSort> { query, filters -> FiltersAndSort(query, filters) }
        )
            .distinctUntilChanged()
            .replay(1)
            .refCount()

        val zinMusic = loadForSource(this::getZinMusic, MusicSource.ZIN_NOW)
        val zinMusicItems = zinMusic.pagedData()
            .map { it.data }
        val localMusicItems = loadForSource(this::getLocalMusic, MusicSource.LOCAL_MUSIC).pagedData()
            .map { it.data }
        val zinState = zinMusic.loadingState()

        // sessionId is read when the filters change, not when subscribed. A later session change
        // does not re-emit, and replay(1) keeps returning the older pair.
        filtersWithSession = filtersAndSortObservable
            .map { Pair(it, sessionId) }
            .replay(1)
            .refCount()

        filtersAndSortObservable
            .map { it.filters }
            .distinctUntilChanged()
            .switchMap { filters -> Observable.just(containsOption(filters, MusicSource.LOCAL_MUSIC)) }
            .distinctUntilChanged()

        // The combiner runs only after all five inputs have emitted once. A new query re-runs it
        // even though its value is ignored.
        musicListState = Observable.combineLatest(
            zinMusicItems.distinctUntilChanged(),
            localMusicItems.distinctUntilChanged(),
            queryObservable,
            filtersObservable.distinctUntilChanged(),
            Observable.just(true),
            Function5<List<Any>, List<Any>, String, SelectedFilters, Boolean, List<Any>> { zinItems, localItems, _, filters, _ ->
                val zin = if (containsOption(filters, MusicSource.ZIN_NOW)) zinItems else emptyList()
                // When a source is deselected, loadForSource emits nothing, so the old items of
                // that source stay in combineLatest. This check is what removes them from the
                // list.
                val local = if (containsOption(filters, MusicSource.LOCAL_MUSIC)) localItems else emptyList()
                // Items from ZIN_NOW come first. For example, 3 ZIN_NOW items and 2 local items
                // give a 5-item list with the ZIN_NOW items at the front.
                zin + local
            }
        ).replay(1)

        // True for any non-empty trimmed query. Values are delivered on the ui scheduler.
        isSearchActive = queryObservable
            .switchMap { query -> Observable.just(query.isNotEmpty()) }
            .observeOn(uiScheduler)
            .replay(1)
            .refCount()

        zinMusicState = zinState

        // defer reads sessionId at subscribe time rather than at construction, so each subscriber
        // gets the value current then.
        deferredSessionId = Maybe.defer { Maybe.just(sessionId).observeOn(uiScheduler) }

        Observable.combineLatest(
            isSearchActive,
            queryObservable,
            BiFunction<Boolean, String, Pair<Boolean, String>> { active, query -> Pair(active, query) }
        )
            .distinctUntilChanged()
            .observeOn(uiScheduler)

        searchTextRelay
            .map { it.isEmpty() }
            .distinctUntilChanged()
            .observeOn(uiScheduler)

        // Next pages follow the latest filters and arrive slightly delayed
        val loadMoreResponse = zinMusic.pagedData()
        (
            (
                filtersAndSortObservable
                    .distinctUntilChanged()
                    .switchMap { loadMoreResponse }
            ).delay(200L, TimeUnit.MILLISECONDS, computationScheduler)
        ).map { Unit }.observeOn(uiScheduler)

        // This is a bound reference, so the subclass prefix is fetched on every emission and never
        // cached.
        val sessionIdPrefix: () -> String = this::getSessionIdPrefix
        // Emits nothing until the player reports playing at least once. After that, each new
        // session id and each further playing=true emission produces prefix + suffix; for example,
        // prefix "list_" and suffix 42 give "list_42".
        sessionIdObservable = Observable3.combineLatest(
            (audioSession.getSessionIdChanges() as rx.Observable<Any>).toV3Observable(),
            audioSession.isPlayingObservable.filter { it }.toV3Observable(),
            BiFunction3<Any, Any, String> { sessionIdSuffix, _ -> sessionIdPrefix() + sessionIdSuffix }
        )
            .replay(1)
            .refCount()

        // Holding this subscription keeps the shared filter stream connected, so its replay(1)
        // always has the latest filters for later subscribers.
        filtersObservable.subscribe().addTo(filterQueue)

        musicFilterPresenter.sortBySubject.onNext(initialSort)

        // Select ZIN_NOW and deselect every other source
        val filterPresenter = musicFilterPresenter
        val optionToSelect = MusicSource.ZIN_NOW
        // The enum values are copied into a mutable list so that ZIN_NOW can be removed from it.
        val otherOptions = arrayListOf(*MusicSource.values())
        otherOptions.remove(optionToSelect)
        // Deselecting the other sources before selecting ZIN_NOW leaves ZIN_NOW as the only
        // selected source.
        for (option in otherOptions) {
            filterPresenter.filterOptionsSubject.onNext(Pair(option, false))
        }
        filterPresenter.filterOptionsSubject.onNext(Pair(optionToSelect, true))
        filterPresenter.refreshSubject.onNext(Unit)
        musicFilterPresenter.refreshSubject.onNext(Unit)

        (queryRelay.withLatestFrom(musicListState) { x, y -> Pair(x, y) }
                .debounce(500L, TimeUnit.MILLISECONDS, Schedulers.computation())
                .switchMap { sessionIdObservable }
                .observeOn(uiScheduler)
                .subscribe { sessionId = it }).addTo(disposables)
        (pageRelay.withLatestFrom(filtersWithSession) { x, y -> Pair(x, y) }
                .subscribe { }).addTo(disposables)
        (refreshRelay.withLatestFrom(filtersWithSession) { x, y -> Pair(x, y) }
                .subscribe { }).addTo(disposables)
    }

    /** The list's items as a connectable stream ([musicListState]): a subclass connects it itself. */
    val itemsConnectable: ConnectableObservable<List<Any>> get() = musicListState

    /** The list's items ([musicListState]). */
    val itemsObservable: Observable<List<Any>> get() = musicListState

    /**
     * Called through loadForSource each time the query or filters change while ZIN_NOW is
     * selected. switchMap drops the previously returned stream.
     */
    abstract fun getZinMusic(query: String, sortBy: FilterSortBy): Observable<*>

    abstract fun getLocalMusic(query: String, sortBy: FilterSortBy): Observable<*>

    abstract fun getSessionIdPrefix(): String

    /**
     * For example, a new query while the source is selected cancels the previous load and
     * subscribes to function(query, sortBy). Deselecting the source switches to an empty stream,
     * which emits nothing, so replay(1) still holds the last result.
     */
    fun loadForSource(function: (String, FilterSortBy) -> Observable<*>, option: MusicSource): Observable<*> =
        filtersAndSortObservable
            .switchMap { filtersAndSort ->
                if (containsOption(filtersAndSort.filters, option)) {
                    function(filtersAndSort.query, filtersAndSort.filters.sortBy)
                } else {
                    Observable.empty()
                }
            }
            .replay(1)
            .refCount()

    companion object {
        // Compares options by equality. An empty option list gives false.
        @JvmStatic
        fun containsOption(filters: SelectedFilters, option: MusicSource): Boolean =
            filters.options.any { it == option }
    }
}
