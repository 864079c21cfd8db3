package app.repository

import app.either.Either
import app.either.Left
import app.either.Success
import app.cache3.CacheInput
import app.feed.PageRequest
import app.feed.SortOrder
import app.home.PageKey
import com.qualarel.zumba.api.cache.CacheConstants
import com.qualarel.zumba.dao.CacheTimeout
import com.qualarel.zumba.preferences.UserPreferences
import interop.toV3Observable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import stores.Store
import stores.StoresManager
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.milliseconds

/**
 * A list the API serves page by page, one [Pager] per query and sort. Each page is kept in a store
 * (registered with [storesManager], so logout clears it) for [cacheTimeout]; subclasses give the
 * store name ([cacheInput]) and the request of one page ([loadPage]).
 */
abstract class ApiBackedRepository(
    private val userPreferences: UserPreferences,
    private val networkScheduler: Scheduler,
    private val storesManager: StoresManager,
) {

    private val pagers = ConcurrentHashMap<PageKey, Pager>()

    init {
        // Logout clears the stores; a screen opened after it gets a new pager, not the pages loaded before.
        storesManager.onClear { pagers.clear() }
    }

    /** How long a loaded page is used again; the default 0 loads each page anew. */
    open fun cacheTimeout(): CacheTimeout = CacheTimeout(0)

    /** The store's key input: a [CacheConstants.CacheInput] (music) or an [app.cache3.CacheInput] (videos). */
    abstract fun cacheInput(key: String): Any

    abstract fun loadPage(request: PageRequest): Single<out List<*>>

    /** The pager of one query and sort; equal keys share one pager and its pages. */
    fun fetchPage(key: PageKey): Pager = pagers.getOrPut(key) { Pager(key) }

    /**
     * Loads the pages of [key] one after another: the first once the user has a token, each next
     * one on [loadMore]. [stream] emits all items loaded so far after each page, or a [Left] when
     * a page fails (the next [loadMore] asks for it again).
     */
    inner class Pager(val key: PageKey) {

        private val store: Store = storesManager.register(
            Store(
                name = storeName(cacheInput(key.toString())),
                fetcher = { offset -> loadPage(request(offset as Int)) },
                validity = cacheTimeout().let { it.unit.toMillis(it.timeout).milliseconds },
            )
        )
        private val loadMoreRequests = PublishSubject.create<Unit>()
        private val refreshRequests = PublishSubject.create<Unit>()
        private val lastPage = BehaviorSubject.createDefault(false)

        /** True once a page came back shorter than [PAGE_SIZE]. */
        val isLastPage: Observable<Boolean> = lastPage

        val stream: Observable<Either<Throwable, List<Any?>>> = userPreferences.tokenObservable
            .filter { it != null } // no token yet: nothing is loaded
            .toV3Observable()
            .take(1)
            .switchMap { refreshRequests.startWithItem(Unit).switchMap { pages() } }
            .subscribeOn(networkScheduler)
            .replay(1)
            .refCount()

        fun loadMore() {
            loadMoreRequests.onNext(Unit)
        }

        /** Forgets the loaded pages and loads the first one again. */
        fun refresh() {
            store.clear()
            refreshRequests.onNext(Unit)
        }

        private fun request(offset: Int) = PageRequest(key.query, offset, PAGE_SIZE, SortOrder.of(key.sortBy))

        private fun pages(): Observable<Either<Throwable, List<Any?>>> = Observable.defer {
            val loaded = ArrayList<Any?>()
            lastPage.onNext(false)
            loadMoreRequests.startWithItem(Unit).concatMapSingle {
                if (lastPage.value == true) {
                    Single.just<Either<Throwable, List<Any?>>>(Success(loaded.toList()))
                } else {
                    store.get(loaded.size)
                        .map<Either<Throwable, List<Any?>>> { page ->
                            page as List<*>
                            loaded.addAll(page)
                            lastPage.onNext(page.size < PAGE_SIZE)
                            Success(loaded.toList())
                        }
                        .onErrorReturn { Left(it) }
                }
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 25

        private fun storeName(input: Any): String = when (input) {
            is CacheConstants.CacheInput -> input.key
            is CacheInput -> input.key
            else -> input.toString()
        }
    }
}
