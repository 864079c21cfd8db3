/*
 * Picks one of five screen pipelines by caseId and forwards the merge of its flows into the
 * collector. Values 0 to 3 select the device-music, search, search-screen and add-music pipelines,
 * and any other value selects recommendations. The view model is cast to the type each case needs,
 * so a mismatched pair throws ClassCastException. In the first three pipelines, a query flow is
 * combined with mapped filter state and each change passes through QueryChangeHandler.
 * transformLatest then runs the load, so a newer query or filter cancels the load still in
 * progress.
 */
package app.galvinix

import addmusic.AddMusicViewModel
import addmusic.BeltaRaEnabledCollector
import addmusic.BeltaRaStatusBlock
import addmusic.BeltaRaToggleCollector
import addmusic.StateReducer
import addmusic.StatusFlow
import base.BaseViewModel
import flows.CombinedFlow
import flows.ScreenRequestCollector
import handlers.VideoEventHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.transformLatest
import ai.telvelio.AiTelveLioViewModel
import recommendations.RegenerateRequestHandler
import recommendations.ReplaceRequestHandler
import rx.ConsumerAdapter
import search.SearchFilterMapper
import search.SearchItemSelectionHandler
import search.SearchQueryPair
import search.SearchViewModel
import searchscreen.ScreenFilterMapper
import searchscreen.ScreenItemSelectionHandler
import searchscreen.ScreenQueryPair
import searchscreen.SearchScreenViewModel
import tracking.TrackingAction
import transforms.TransformingFlow
import kotlinx.coroutines.flow.onEach
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Emits the merged update flows of one screen; [caseId] selects which view model [viewModel] is.
 */
class RefreshPipelineStep(
    private val caseId: Int,
    private val viewModel: BaseViewModel,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    /**
     * The state argument is not read; only caseId and the view model decide which pipeline runs.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, state: Any?) {
        when (caseId) {
            0 -> galviNixStep(
                collector = collector,
                vm = viewModel as GalviNixViewModel,
            )

            1 -> searchStep(
                collector = collector,
                vm = viewModel as SearchViewModel,
            )

            2 -> screenStep(
                collector = collector,
                vm = viewModel as SearchScreenViewModel,
            )

            3 -> addMusicStep(
                collector = collector,
                vm = viewModel as AddMusicViewModel,
            )

            else -> recommendationsStep(
                collector = collector,
                vm = viewModel as AiTelveLioViewModel,
            )
        }
    }

    /**
     * merge collects all four flows concurrently, so adapter interactions, loader output, refresh
     * results and selection updates interleave in arrival order. emitAll returns only after every
     * one of them completes.
     */
    private suspend fun galviNixStep(
        collector: FlowCollector<Any?>,
        vm: GalviNixViewModel,
    ) {
        collector.emitAll(
            merge(
                vm.musicAdapterItemInteractor.asFlow(),
                WrappedFlow(GalviNixLoader(vm, null)),
                TransformingFlow(
                    CombinedFlow(
                        vm.searchQuery,
                        Mj.E_2(vm.filterState, DeviceFilterMapper(2, null)),
                        DeviceQueryPair,
                        1,
                    ),
                    QueryChangeHandler(0, vm, null),
                ).transformLatest(GalviNixRefresher(vm)),
                vm.itemSelections.onEach(MusicItemUpdater(vm)),
            ),
        )
    }

    /**
     * Has the same shape as the device-music case, but has no separate loader flow. Loads go
     * through MusicRequestCollector created with 1 instead of GalviNixRefresher.
     */
    private suspend fun searchStep(
        collector: FlowCollector<Any?>,
        vm: SearchViewModel,
    ) {
        collector.emitAll(
            merge(
                vm.musicAdapterItemInteractor.asFlow(),
                TransformingFlow(
                    CombinedFlow(
                        vm.query,
                        Mj.E_2(vm.filterState, SearchFilterMapper(2, null)),
                        SearchQueryPair,
                        1,
                    ),
                    QueryChangeHandler(1, vm, null),
                ).transformLatest(MusicRequestCollector(1, vm, null)),
                vm.itemSelections.onEach(SearchItemSelectionHandler(vm, null)),
            ),
        )
    }

    /**
     * Feeds four RxJava click streams, each with its own ConsumerAdapter, into Pi.s_2 and merges
     * them with Observable.merge. The result passes through o5.g_2.m and is merged with the query
     * refresh and the selection handling.
     */
    private suspend fun screenStep(
        collector: FlowCollector<Any?>,
        vm: SearchScreenViewModel,
    ) {
        val events = vm.videoEvents
        // RxJava's no-op action and consumer, shared by all four click streams.
        val defaultAction = Functions.EMPTY_ACTION
        val defaultHandler = Functions.emptyConsumer()
        val tracker = events.tracker
        // Each event stream reports to the tracker as it passes through.
        val merged = Observable.merge(
            Pi.s_2(events.playClicks, ConsumerAdapter(11, VideoEventHandler(events, 26)), defaultAction, defaultHandler),
            Pi.s_2(events.addClicks, ConsumerAdapter(12, TrackingAction(tracker, 11)), defaultAction, defaultHandler),
            Pi.s_2(events.removeClicks, ConsumerAdapter(13, TrackingAction(tracker, 12)), defaultAction, defaultHandler),
            Pi.s_2(events.previewClicks, ConsumerAdapter(14, TrackingAction(tracker, 13)), defaultAction, defaultHandler),
        )
        // The click observable, the query refresh and the selection handler are collected
        // together. A new query or filter restarts only ScreenRequestCollector and does not touch
        // the click handling.
        collector.emitAll(
            merge(
                o5.g_2.m(merged),
                TransformingFlow(
                    CombinedFlow(
                        vm.query,
                        Mj.E_2(vm.filterState, ScreenFilterMapper(2, null)),
                        ScreenQueryPair,
                        1,
                    ),
                    QueryChangeHandler(2, vm, null),
                ).transformLatest(ScreenRequestCollector(null, vm, 1)),
                vm.itemSelections.onEach(ScreenItemSelectionHandler(vm, null)),
            ),
        )
    }

    /**
     * Merges the status lookup, a searchMusic call with an empty query and true, and a toggle flow
     * built on BeltaRaStatusBlock. BeltaRaToggleCollector runs under transformLatest, so each new
     * status cancels the work started for the previous one.
     */
    private suspend fun addMusicStep(
        collector: FlowCollector<Any?>,
        vm: AddMusicViewModel,
    ) {
        collector.emitAll(
            merge(
                vm.getBeltaRaStatus.execute(Unit).onEach(BeltaRaEnabledCollector(vm, null)),
                vm.searchMusic("", true),
                StatusFlow(WrappedFlow(BeltaRaStatusBlock(vm, null)), 0)
                    .transformLatest(BeltaRaToggleCollector(3, vm, null)),
            ),
        )
    }

    private suspend fun recommendationsStep(
        collector: FlowCollector<Any?>,
        vm: AiTelveLioViewModel,
    ) {
        // setState runs before emitAll, so the reducer is applied before any of the merged flows
        // is collected.
        vm.setState(StateReducer(vm, 7))
        // Replace and regenerate requests are handled as they arrive, while loadRecommendations
        // runs alongside them under the same merge.
        collector.emitAll(
            merge(
                vm.musicAdapterItemInteractor.asFlow(),
                vm.replaceRequests.onEach(ReplaceRequestHandler(null, vm)),
                vm.regenerateRequests.onEach(RegenerateRequestHandler(null, vm)),
                vm.loadRecommendations(),
            ),
        )
    }
}
