package app.home

import app.either.Left
import app.either.Success
import app.feed.PageRequest
import app.feed.SortOrder
import app.repository.ApiBackedRepository.Companion.PAGE_SIZE
import app.zumba.providers.KeyedStore
import com.qualarel.zumba.dao.PaginationMeta
import io.reactivex.rxjava3.core.Observable

/**
 * The functions of a [PagedSongsRepository] ([owner]), by [kind]:
 * 2 the request source of its page store: a [PageRequest] -> the songs of that page from loadApiEndpoint;
 * 0 (per access token, run again on every load-more) the songs loaded so far with the next page, as
 * Success(list) or Left(throwable); refreshSubject clears the pages read and starts over, as does
 * invalidateSubject (whose sender has cleared them). After each page the state tells whether it was the last.
 */
class PagedSongsFunctions(val owner: PagedSongsRepository, val kind: Int) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? = when (kind) {
        2 -> owner.loadApiEndpoint(arg as PageRequest)
        0 -> {
            val store = owner.pagedCache.store.value as KeyedStore
            Observable.merge(
                owner.refreshSubject.map { true },
                owner.invalidateSubject.map { false },
            ).startWithItem(false).switchMap { refresh ->
                if (refresh) store.cache.items.clear()
                nextPage(store)
            }
        }
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }

    private fun nextPage(store: KeyedStore): Observable<Any> {
        // The pages read so far are the ones in the store's page cache, in offset order.
        val pages = store.cache.items.entries
            .sortedBy { (it.key as PageRequest).offset }
            .map { it.value as List<*> }
        val loaded: List<Any?> = pages.flatten()
        if (pages.isNotEmpty() && pages.last().size < PAGE_SIZE) {
            owner.stateSubject.onNext(PaginationMeta(true))
            return Observable.just(Success(loaded))
        }
        val key = owner.loadMoreKey
        val request = PageRequest(key.query, loaded.size, PAGE_SIZE, SortOrder.of(key.sortBy))
        return store.fetch(request).toObservable().map { result ->
            when (result) {
                is Success<*> -> {
                    val page = result.value as List<*>
                    owner.stateSubject.onNext(PaginationMeta(page.size < PAGE_SIZE))
                    Success(loaded + page)
                }
                else -> result as Left<*>
            }
        }
    }
}
