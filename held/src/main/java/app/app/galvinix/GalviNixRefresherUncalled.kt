/*
 * Turns one query-and-filters selection into a stream of music-loading results and forwards it to
 * the caller's collector. First it writes the filters into view-model state and fetches device
 * music for the query. It then runs that load through a loading pipeline that starts again
 * whenever the view model's retry trigger fires. The pipeline is counted on the refresh counter,
 * each result goes to MusicResultHandler, and errors go to MusicErrorHandler.
 */
package app.galvinix

import base.RefreshEndAction
import base.RefreshStartAction
import app.filters.Filters
import flowutils.ErrorCatchingBlock
import flowutils.onEachResult
import flowutils.repeatOn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformLatest
import refresh.trackWith
import requests.DeviceMusicRequest
import state.FiltersStateUpdate
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.emitAll

/**
 * Loads the device music for a query and its filters and emits the results.
 */
class GalviNixRefresher(
    private val viewModel: GalviNixViewModel,
) : suspend (FlowCollector<Any?>, Pair<String, Filters?>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        selection: Pair<String, Filters?>,
    ) {
        val query = selection.first
        val filters = selection.second
        viewModel.setState(FiltersStateUpdate(filters, 1))
        // A null filters object or a missing sort filter falls back to the view model's default
        // order. A missing category filter sends an empty category list.
        val sortOrder = filters?.sortFilter?.order ?: GalviNixViewModel.DEFAULT_SORT_ORDER
        val selected = filters?.categoryFilter?.selected ?: emptyList()
        val items = viewModel.getGalviNix.execute(DeviceMusicRequest(query, sortOrder, selected))
        val requests = WrappedFlow(LoadingStartBlock(viewModel, null))
            .transformLatest(MusicRequestCollector(null, items, viewModel))
            .repeatOn(viewModel.retryTrigger)
        // Counts the "device_music_refresh" run on the view model's refresh counter.
        val counter = viewModel.refreshCounter
        val counted = requests.trackWith(counter).onEach(RefreshStartAction(counter, null)).onCompletion(RefreshEndAction(counter, null))
        val results = WrappedFlow(counted, 0)
            .onEachResult(MusicResultHandler(filters, viewModel, query, null))
        val errorBlock = ErrorCatchingBlock(MusicErrorHandler(viewModel, null), null)
        collector.emitAll(results.onEach(errorBlock))
    }
}
