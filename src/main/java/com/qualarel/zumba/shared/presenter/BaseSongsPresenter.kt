/*
 * Builds the song list screen's data by combining remote ZIN music and on-device music into one
 * sorted list of adapter rows, driven by typed search text and the filters submitted through the
 * filter presenter. Search text and submitted filters merge into one query-and-sort stream. Each
 * music source switches to a new stream per query, or to an empty list when its option is not
 * selected. The two lists are merged, filtered and sorted, then wrapped into rows that watch
 * favorites and playback progress. Properties are built in declaration order, and the init block
 * submits the initial filters and wires up play, load-more and refresh.
 */
package com.qualarel.zumba.shared.presenter

import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.extensions.addTo
import qualarel.com.zumbacommons.rx.RxVar
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.R
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.audio.SessionAction
import com.qualarel.zumba.audio.helper.toPlayerMedia
import com.qualarel.zumba.dao.LoadMoreKey
import com.qualarel.zumba.dao.LocalMusicBpmDao
import com.qualarel.zumba.dao.music.MusicDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.extensions.mapSuccess
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.extensions.withLatestValueFrom
import com.qualarel.zumba.shared.SearchResultsGrouper
import com.qualarel.zumba.shared.adapteritems.BaseTrackAdapterItem
import com.qualarel.zumba.shared.adapteritems.DescriptionAdapterItem
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.utils.FilteringComparator
import com.qualarel.zumba.utils.FiltersHelper
import com.qualarel.zumba.utils.LoadMorePresenterUtils
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.utils.SearchUtils
import com.qualarel.zumba.view.filter.FilterOption
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.filter.SelectedFilters
import com.qualarel.zumba.view.music.MusicSource
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * Subclasses supply the row type, the session id prefix and optional behaviour switches. T is the
 * ZIN item type returned by the music dao.
 */
abstract class BaseSongsPresenter<out T : MusicItem>(private val musicDao: MusicDao<T>,
                                                     private val favoriteDao: MusicFavoritesDao,
                                                     protected val filterPresenter: FilterPresenter,
                                                     private val audioSession: AudioSession,
                                                     private val networkStatusManager: NetworkStatusManager,
                                                     searchResultsGrouper: SearchResultsGrouper,
                                                     uiScheduler: Scheduler,
                                                     private val networkScheduler: Scheduler,
                                                     val initialQuery: InitialMusicQuery,
                                                     protected val localMusicBpmDao: LocalMusicBpmDao) {
    companion object {
        /**
         * Local search filtering applies only from two characters up: "a" leaves the local list
         * untouched, while "ab" filters it.
         */
        private const val MINIMUM_SEARCH_LENGTH = 2
    }

    /**
     * When true and the search text is non-empty, itemsObservable switches to rows grouped by
     * source instead of the flat list.
     */
    protected open val canShowSearchGroups: Boolean = false

    /**
     * Used both to build new session ids and to recognise, in playingAudioTrackObservable, whether
     * the current audio session belongs to this presenter.
     */
    abstract val sessionIdPrefix: String

    /**
     * When true, local songs that sort past the last loaded ZIN song are hidden until the ZIN
     * pagination reaches its last page.
     */
    protected open fun paginateAllMusicSourcesTogether(): Boolean = true

    /**
     * Called once per song on each recomputation of the list. It receives shared streams so each
     * row can track favorite state, playback progress and offline mode on its own.
     */
    abstract fun getAdapterItem(
            music: MusicItem,
            isFavoriteObservable: Observable<Boolean>,
            favoriteResponseObservable: Observable<ResponseOrError<Pair<String, Boolean>>>,
            addedToFavsObservable: Observable<String>,
            musicSelectedSubject: PublishSubject<MusicItem>,
            progressAndCurrentlyPlayingSongIdObservable: Observable<Pair<Float, String>>,
            currentPlayingSongObservable: Observable<AudioTrack?>,
            isOfflineModeObservable: Observable<Boolean>): BaseTrackAdapterItem

    /**
     * Runs only when the initial query names no music source. submitFilters is called right after
     * it.
     */
    protected open fun initFilterSetting() = filterPresenter.selectNone()

    protected val subscriptionsComposite = CompositeSubscription()
    /**
     * Exposed so the owner can unsubscribe and stop the play, load-more and refresh subscriptions
     * made in init.
     */
    val subscriptions = subscriptionsComposite as Subscription

    /**
     * Holds a placeholder until the first song is picked. After that it holds the id made by
     * assignNewSessionId.
     */
    private val sessionIdVar = RxVar("no_session_id")
    private val musicSelectedSubject = PublishSubject.create<MusicItem>()
    private val loadMoreSubject = PublishSubject.create<Unit>()
    private val refreshSubject = PublishSubject.create<Unit>()
    private val searchTextChangedSubject = PublishSubject.create<String>()

    /**
     * Leading null or empty texts are dropped, but once real text arrives, a later empty string
     * passes through so clearing the search resets the query. throttleLast emits only the latest
     * text per 300 ms window, so typing "Sa", "Sal", "Salsa" quickly may yield only "salsa".
     * startWith lets the list load before any typing happens.
     */
    private val filteredQueryObservable = searchTextChangedSubject
            .skipWhile { it.isNullOrEmpty() }
            .map { it?.lowercase(Locale.getDefault()).orEmpty() }
            .throttleLast(300, TimeUnit.MILLISECONDS)
            .startWith(initialQuery.initialQuery)
            .distinctUntilChanged()
            .onBackpressureLatest()
            .replay(1).refCount()

    private val submittedFiltersObservable = filterPresenter
            .submittedFiltersObservable
            .distinctUntilChanged()
            .replay(1).refCount()

    /**
     * Only the sort part of the submitted filters, deduplicated so that changing options without
     * changing the sort emits nothing here.
     */
    val submittedSortByObservable: Observable<FilterSortBy> = submittedFiltersObservable
            .map { it.sortBy }
            .distinctUntilChanged()
            .replay(1).refCount()

    /**
     * Emits only once both query and filters have a value, and again on any change to either.
     * Downstream queries and dao lookups key off this.
     */
    private val filtersAndSort = Observable.combineLatest(
            filteredQueryObservable,
            submittedFiltersObservable,
            { s, filters -> FiltersAndSort(s, filters) })
            .distinctUntilChanged()
            .replay(1).refCount()

    /**
     * Emits a description row list per filter submission. The list is empty unless exactly one
     * source is selected.
     */
    private val descriptionAdapterItemObservable = submittedFiltersObservable.map { filtersState ->
        createDescriptionItem(filtersState.options)
    }.distinctUntilChanged()

    // ----- observables for querying ZIN music

    private val zinMusicFilteredOrError: Observable<ResponseOrError<LoadMoreResponse<T>>> =
            musicByFilter({ query, sortBy ->
                getZinMusic(query, sortBy)
            }, FilterOption.ZIN_NOW)
    /**
     * Errors are dropped here. They reach the UI only through zinMusicError.
     */
    private val zinMusic: Observable<List<T>> = zinMusicFilteredOrError
            .onlySuccess().map { it.data }

    // ----- observables for querying local music

    private val localMusicFilteredOrError: Observable<ResponseOrError<LoadMoreResponse<MusicItem>>> =
            musicByFilter({ query, sortBy ->
                getLocalMusic(query, sortBy)
            }, FilterOption.LOCAL_MUSIC)

    private val localMusic: Observable<List<MusicItem>> = localMusicFilteredOrError
            .onlySuccess().map { it.data }
    private val localMusicFiltered: Observable<LoadMoreResponse<MusicItem>> = localMusicFilteredOrError
            .onlySuccess()
    /**
     * Only ZIN errors feed errorObservable. Local music errors are not surfaced by it.
     */
    private val zinMusicError: Observable<Throwable> = zinMusicFilteredOrError.onlyError()

    /**
     * Looks up the dao for the current query and sort. loadMore and refresh always act on the
     * latest one.
     */
    private val currentMusicDao = filtersAndSort.map { (query, filters) ->
        musicDao.getDao(LoadMoreKey(query, filters.sortBy))
    }.replay(1).refCount()

    /**
     * switchMap drops the pagination meta of a dao that is no longer current when the query
     * changes.
     */
    private val isLastPage = currentMusicDao.switchMap { dao -> dao.paginationMetaObservable }
            .map { meta -> meta.isLastPage }
            .distinctUntilChanged()

    /**
     * Recomputes every row whenever either source list, the query, the sort or the last-page flag
     * changes. Rows are therefore rebuilt rather than patched.
     */
    private val baseTrackAdapterItems = Observable.combineLatest(
            zinMusic,
            localMusic,
            filteredQueryObservable,
            submittedSortByObservable,
            isLastPage,
            { musicList, localMusicList, filteredQuery: String?, sortBy: FilterSortBy, isLastPage: Boolean ->
                val lastZinMusic: MusicItem? = musicList.lastOrNull()
                // The last ZIN song acts as the cutoff for which local songs are shown while more
                // ZIN pages remain.
                val filteredAndSortedLocalMusic = filterAndSortLocalMusic(localMusicList, filteredQuery,
                        sortBy, lastZinMusic, isLastPage)
                // Interleaves both sources under one sort order, so that local songs appear among
                // ZIN songs rather than after them.
                val allFilteredAndSortedMusic = combineAndSortMusicSources(sortBy,
                        musicList,
                        filteredAndSortedLocalMusic)
                allFilteredAndSortedMusic.map { music ->
                    // ZIN and local music both implement the MusicItem contract
                    getAdapterItem(music,
                            favoriteDao.isFavoriteObservable(music.id),
                            favoriteDao.addedToFavoriteObservable,
                            favoriteDao.addedToFavoriteSuccessObservable,
                            musicSelectedSubject,
                            progressForSessionAndTrackId(music.getMusicId()),
                            playingAudioTrackObservable,
                            networkStatusManager.isOfflineModeObservable)
                }
            }
    ).replay(1).refCount()

    /**
     * An empty song list stays empty, so a description row never appears alone and
     * showNoResultsObservable can still report no results.
     */
    private val musicTrackAdapterItems: Observable<List<BaseAdapterItem>> = Observable.combineLatest(
            baseTrackAdapterItems,
            descriptionAdapterItemObservable,
            { trackAdapterItems: List<BaseTrackAdapterItem>, descriptionItems: List<DescriptionAdapterItem> ->
                if (trackAdapterItems.isEmpty()) trackAdapterItems
                else combineMusicItemsWithDescription(trackAdapterItems, descriptionItems)
            }
    )

    /**
     * By default the source description rows are placed above the songs.
     */
    protected open fun combineMusicItemsWithDescription(musicItems: List<BaseTrackAdapterItem>,
                                                        descriptionItems: List<BaseAdapterItem>): List<BaseAdapterItem> {
        return descriptionItems + musicItems
    }

    private val showMoreMediaSubject = PublishSubject.create<MusicSource>()
    /**
     * Deferred so the grouping stream is built only when a search actually switches to it.
     */
    private val searchGroupedBySource: Observable<List<BaseAdapterItem>> = Observable.defer {
        searchResultsGrouper.groupItemsBySourceType(musicTrackAdapterItems, showMoreMediaSubject, true)
    }

    /**
     * switchMap drops the previous list stream each time the query changes, so only the flat or
     * the grouped source is active at once.
     */
    val itemsObservable: Observable<List<BaseAdapterItem>> = filteredQueryObservable
            .switchMap { filteredQuery: String? ->
                if (canShowSearchGroups && !filteredQuery.isNullOrEmpty()) {
                    searchGroupedBySource
                } else {
                    musicTrackAdapterItems
                }
            }.observeOn(uiScheduler)
            .replay(1).refCount()

    open val errorObservable: Observable<Throwable> = zinMusicError

    /**
     * Emits true on subscription, then false once the first item list or error arrives. Because of
     * defer, each subscriber gets its own leading true.
     */
    val progressObservable: Observable<Boolean> = Observable.defer {
        Observable.merge(
                itemsObservable.mapToFalse(),
                errorObservable.mapToFalse())
                .startWith(true)
                .observeOn((uiScheduler))
    }

    /**
     * With options [ZIN_NOW] this gives the ZIN logo and member label. Any other single option
     * gives the device icon and local label. Two or more options give no description.
     */
    private fun createDescriptionItem(options: List<FilterOption>): List<DescriptionAdapterItem> =
            if (options.size == 1) {
                val pair =
                        when (options[0]) {
                            FilterOption.ZIN_NOW -> Pair(R.drawable.ic_logo_zin, R.string.music_source_zin_member)
                            else -> Pair(R.drawable.ic_device_small, R.string.music_source_local)
                        }
                listOf(DescriptionAdapterItem(pair.first, pair.second))
            } else {
                listOf()
            }

    /**
     * Pairs emptiness with the query so the view can show a message such as no results for the
     * typed text.
     */
    val showNoResultsObservable: Observable<Pair<Boolean, String>> = Observable.combineLatest(
            itemsObservable,
            filteredQueryObservable) { items, filteredQuery ->
        Pair(items.isEmpty(), filteredQuery)
    }.observeOn(uiScheduler)

    /**
     * Reads the raw search text, without throttling or skipping, so the view reacts to each
     * keystroke that toggles between empty and non-empty.
     */
    val searchQueryTypedObservable: Observable<Boolean> = searchTextChangedSubject
            .map { !it.isNullOrEmpty() }
            .distinctUntilChanged()
            .observeOn(uiScheduler)

    /**
     * Delegates to LoadMorePresenterUtils with the filter changes and successful ZIN loads. The
     * result is delivered on the UI scheduler.
     */
    val shouldScrollToTopObservable: Observable<Any> = LoadMorePresenterUtils
            .scrollToTopOnNewFilters(filtersAndSort, zinMusicFilteredOrError.onlySuccess())
            .observeOn(uiScheduler)

    /**
     * Yields null unless the active session id starts with this presenter's prefix. A track played
     * from another screen's session therefore shows no progress in these rows.
     */
    private val playingAudioTrackObservable = Observable.combineLatest(
            audioSession.state().currentTrackObservable,
            audioSession.sessionIdObservable) { audioTrack: AudioTrack?, sessionId: String? ->
        if (sessionId?.startsWith(prefix = sessionIdPrefix) != true) null else audioTrack
    }.replay(1).refCount()

    init {
        // Runs before the subscriptions below and pushes the initial sort and filters into the
        // filter presenter, which starts the submitted-filter stream.
        selectInitialQuery(initialQuery)

        // Each tap is paired with the row list current at that moment. throttleLast keeps only the
        // last tap in each 500 ms window, and switchMap discards preparation for an earlier tap.
        musicSelectedSubject.withLatestValueFrom(baseTrackAdapterItems)
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .switchMap { (selectedSong, trackItems) ->
                    assignNewSessionId()
                    // The new session id is set before the play action reads it. The action and
                    // later progress matching therefore use the same id.
                    prepareSongsToPlay(selectedSong, trackItems)
                }
                .observeOn((uiScheduler))
                .subscribe {
                    // The session id is read on the UI scheduler after assignNewSessionId has
                    // replaced it.
                    audioSession.executeAction(SessionAction.PlaySongOrInit(it, sessionIdVar.nonNull))
                }
                .addTo(subscriptionsComposite)

        // Each load-more request targets the latest dao. Requests made before any dao exists are
        // not handled here.
        loadMoreSubject.mapToLatestFrom(currentMusicDao)
                .subscribe { dao -> dao.loadMore() }
                .addTo(subscriptionsComposite)

        refreshSubject.mapToLatestFrom(currentMusicDao)
                .subscribe { dao -> dao.refresh() }
                .addTo(subscriptionsComposite)
    }

    /**
     * Produces ids of the form prefix-UUID. The startsWith check in playingAudioTrackObservable
     * relies on this format.
     */
    private fun assignNewSessionId() {
        sessionIdVar.set("$sessionIdPrefix-${UUID.randomUUID()}")
    }

    /**
     * Wraps each ZIN list with the key it was loaded for. Subscribers share one upstream
     * subscription while any of them remains.
     */
    private fun getZinMusic(query: String?, sortBy: FilterSortBy): Observable<ResponseOrError<LoadMoreResponse<T>>> {
        return musicDao.musicObservable(query, sortBy)
                .mapSuccess { data: List<T> -> LoadMoreResponse(data, LoadMoreKey(query, sortBy)) }
                .replay(1).refCount()
    }

    /**
     * Errors are converted into ResponseOrError values so the stream does not terminate.
     * autoConnect keeps the upstream connected even after all subscribers leave.
     */
    private fun getLocalMusic(query: String?, sortBy: FilterSortBy): Observable<ResponseOrError<LoadMoreResponse<MusicItem>>> {
        return musicDao.localMusicSourceObservable(query, sortBy)
                .toResponseOrError()
                .mapSuccess { data: List<MusicItem> -> LoadMoreResponse(data, LoadMoreKey(query, sortBy)) }
                .replay(1).autoConnect()
    }

    /**
     * Only the row whose id matches the track playing in this presenter's session gets real
     * progress. Every other row receives (0.0, ""), and startWith gives new rows that zero state
     * at once.
     */
    private fun progressForSessionAndTrackId(trackId: String): Observable<Pair<Float, String>> =
            playingAudioTrackObservable
                    .switchMap { currentTrack ->
                        if (currentTrack != null && currentTrack.id == trackId) {
                            audioSession.state().trimmedTrackProgress
                                    .map { it to currentTrack.id }
                        } else {
                            Observable.just(0.0F to "")
                        }
                    }
                    .onBackpressureLatest()
                    .startWith(0.0F to "")

    /**
     * The sort is pushed first, then exactly one source is selected when the query names one. The
     * run branch is taken only when musicSource is null.
     */
    private fun selectInitialQuery(initialQuery: InitialMusicQuery) = filterPresenter.filterSortByObserver.onNext(initialQuery.sortBy).also {
        initialQuery.musicSource?.let {
            when (it) {
                MusicSource.MUSIC_ZIN -> {
                    filterPresenter.selectOneOption(FilterOption.ZIN_NOW)
                    filterPresenter.submitFilters()
                }
                MusicSource.MUSIC_DEVICE -> {
                    filterPresenter.selectOneOption(FilterOption.LOCAL_MUSIC)
                    filterPresenter.submitFilters()
                }
            }
        } ?: run {
            initFilterSetting()
            filterPresenter.submitFilters()
        }
    }

    /**
     * An unselected source emits an empty success list with its key instead of nothing. This lets
     * combineLatest in baseTrackAdapterItems still produce output when only one source is chosen.
     */
    private fun <R: MusicItem> musicByFilter(
            sourceObservable: (String?, FilterSortBy) -> Observable<ResponseOrError<LoadMoreResponse<R>>>,
            filterOption: FilterOption) =
            filtersAndSort.switchMap { (query, filters) ->
                if (isFilterSelected(filters, filterOption)) {
                    sourceObservable(query, filters.sortBy)
                } else {
                    val observable = Observable.just(emptyList<R>())
                    observable.toResponseOrError()
                            .mapSuccess { data: List<R> ->
                                LoadMoreResponse<R>(data,
                                        LoadMoreKey(query, filters.sortBy))
                            }
                }
            }.replay(1).refCount()

    /**
     * A source counts as selected when its option appears anywhere in the submitted options.
     */
    private fun isFilterSelected(
            selectedFilters: SelectedFilters,
            optionToCheck: FilterOption) = selectedFilters.options.any { it == optionToCheck }

    fun onSearchTextChanged(query: String?) {
        searchTextChangedSubject.onNext(query)
    }

    /**
     * A false argument is ignored, so callers can pass a scroll-threshold result directly.
     */
    infix fun loadMoreMusic(shouldLoadMore: Boolean) {
        if (shouldLoadMore) loadMoreSubject.onNext(Unit)
    }

    fun refresh() = refreshSubject.onNext(Unit)

    /**
     * Returns the placeholder until a song has been selected.
     */
    fun sessionId(): String = sessionIdVar.nonNull

    /**
     * Steps run in order: search filtering, sorting by the chosen order, then cutting off songs
     * beyond the last ZIN song.
     */
    private fun filterAndSortLocalMusic(musicList: List<MusicItem>,
                                        filteredQuery: String?,
                                        sortBy: FilterSortBy,
                                        lastZinMusic: MusicItem?,
                                        isLastPage: Boolean): List<MusicItem> = musicList
            .filterMusicItemsWithSearchQuery(filteredQuery)
            .run {
                val musicComparator = FiltersHelper.getComparatorMusic(sortBy)
                sortedWith(musicComparator)
                        .filter { thisShouldDisplayLocalSong ->
                            shouldDisplayLocalSong(thisShouldDisplayLocalSong,
                                    lastZinMusic,
                                    isLastPage,
                                    musicComparator)
                        }
            }

    /**
     * A local song is kept if there are no ZIN songs, sources paginate separately, ZIN is on its
     * last page, or compareAndFilter accepts it against the last ZIN song.
     */
    private fun shouldDisplayLocalSong(thisShouldDisplayLocalSong: MusicItem,
                                       lastZinMusic: MusicItem?,
                                       isLastPage: Boolean,
                                       musicComparator: FilteringComparator<MusicItem>) =
            lastZinMusic == null ||
                    !paginateAllMusicSourcesTogether() ||
                    isLastPage ||
                    musicComparator.compareAndFilter(thisShouldDisplayLocalSong, lastZinMusic)

    /**
     * The query arrives already lowercased, and names and keywords are lowercased to match.
     */
    private fun List<MusicItem>.filterMusicItemsWithSearchQuery(query: String?): List<MusicItem> {
        val queryLength = query?.length ?: 0
        return if (queryLength >= MINIMUM_SEARCH_LENGTH) {
            // For "salsa mix" the parts are ["salsa", "mix"]. A song matches when its name
            // contains all parts, or when any single keyword contains all of them.
            val queryParts = (query ?: "").split("\\s".toRegex())
            filter { musicItem ->
                val matches = SearchUtils.itemContainsAllQueryParts(
                        item = musicItem.name!!.lowercase(Locale.getDefault()),
                        queries = queryParts)
                matches
                        ||
                        musicItem.keywords?.any { keyword ->
                            SearchUtils.itemContainsAllQueryParts(
                                    item = keyword!!.lowercase(Locale.getDefault()),
                                    queries = queryParts)
                        } ?: false // no keywords means no match
            }
        } else this
    }

    /**
     * Sends every row's song, not just the selected one, to the player as a list. The selected id
     * marks where playback starts.
     */
    private fun prepareSongsToPlay(selectedSong: MusicItem, trackItems: List<BaseTrackAdapterItem>) =
            Observable.just(trackItems)
                    .map { it.map { it.music }.toPlayerMedia(selectedSong.getMusicId()) }

    private fun combineAndSortMusicSources(sortBy: FilterSortBy,
                                           zinMusicSortedAndFiltered: List<MusicItem>,
                                           localMusicSortedAndFiltered: List<MusicItem>): List<MusicItem> {
        // Sorting with the comparator's own ordering merges both sources into one order,
        // regardless of their order before merging.
        val musicComparator = FiltersHelper.getComparatorMusic(sortBy)
        return (zinMusicSortedAndFiltered.orEmpty() + localMusicSortedAndFiltered.orEmpty())
                .sortedWith(musicComparator.comparator)

    }
}
