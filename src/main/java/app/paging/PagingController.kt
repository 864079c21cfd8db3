/*
 * Turns load requests into a stream of paging snapshots. The stream starts with Init. Each later
 * action sent on refreshChannel is checked by the filter and then run through pagingLoader, which
 * calls dataSource and writes each step into the shared state flow. transformLatest cancels a load
 * that is still running when a newer action arrives.
 */
package app.paging

import app.either.Either
import app.error.ErrorWrapper
import app.flow.timing.cacheFor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class PagingController<T : Any>(val config: PageConfig, val dataSource: suspend (PageKey) -> Either<ErrorWrapper, PagingResult<T>>)
{
    /**
     * Latest snapshot; pagingLoader writes it and the filter below reads its loadState.
     */
    val state = MutableStateFlow(PagingData<T>())
    val refreshChannel = MutableSharedFlow<LoadAction>()
    val retryChannel = MutableSharedFlow<LoadAction>()

    val pagingData: Flow<PagingData<T>> = refreshChannel
            // Skips a load-more request while one is already running.
            .filter { action -> action != LoadAction.LoadingMore || state.value.loadState !is IdleState }
            .cacheFor(100L)
            .onStart { emit(LoadAction.Init) }
            .transformLatest { action -> emitAll(pagingLoader(this@PagingController, action as LoadAction)) }
}
