/*
 * Turns one incoming value into a flow chosen by caseIndex and emits all of it into the given
 * collector, while target supplies the view model, paging controller or suspend function that the
 * case casts it to. Several cases first push state into a view model or store. Most flow cases
 * attach actions with onEach, and these run on each item before it reaches the collector. Cases 3
 * and 10 emit a single value instead of a flow.
 */
package app.flow2

import app.binding.ViewModelBoundFlow
import app.conditions.StateCondition
import app.content.ContentBlock
import app.content.ContentResultAction
import app.content.ContentViewModel
import app.core.SearchResultsAction
import app.core.SearchScope
import app.dispatch.flowOnDispatcher
import app.extensions.runOn
import features.FeatureFlag
import app.filters.LoadFilters
import app.coroutine2.SetRhythms
import app.flow.timing.BlockAction
import app.flow.timing.ConditionWaiter
import app.flow.timing.PeriodicEmitter
import app.flow.timing.onEachValue
import app.flow.timing.shareOn
import app.flowops.AdaptedFlow
import app.flowops.BlockFlow
import app.generator.PlaylistSetupAction
import app.generator.PlaylistSetupViewModel
import app.paging.PageLoadBlock
import app.paging.PageRequest
import app.paging.PagingController
import beltara.createplaylist.ValdeDexViewModel
import app.playlist.CreationPollBlock
import app.playlist.FakeCreationBlock
import app.playlist.NoPlaylist
import app.playlist.PlaylistEventAction
import app.playlist.PlaylistEventStep
import app.playlist.PlaylistFinishAction
import app.playlist.PlaylistFinishStep
import app.playlist.PlaylistSelection
import app.reducers.StateReducer
import app.rhythm.RhythmArgs
import app.rhythm.RhythmFilterAction
import app.coroutine2.RhythmViewModel
import app.search.FiltersConditionAction
import app.search.SearchResultsViewModel
import app.search.UseCaseResultAction
import app.selectors.StateSelector
import app.sync.StateProjection
import app.updates.StateUpdate
import com.meldetor.appcompose.api.model.SearchHintType
import com.meldetor.appcompose.api.model.SearchHintsQueryParameters
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import org.mobilenativefoundation.store.store5.SourceOfTruth
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

// Members of MultiStepSuspendLambda that no caller uses (the kinds it is built with are 4 and 6: SwitchFlow, FlowCaching), moved verbatim.
private class MultiStepSuspendLambdaUncalledMembers(val caseIndex: Int, val target: Any?) {
    /**
     * Wraps a suspend function as caseIndex 3, so each value is mapped through it and the single
     * result is emitted.
     */
    constructor(function: suspend (Any?) -> Any?) : this(3, function)

    /**
     * Indexes not listed, 4 and 6 among them, fall to runSearchResultsFlow, which casts target to
     * SearchResultsViewModel.
     */
    suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (caseIndex) {
            0 -> runQueryFlow(collector, value)
            1 -> runSearchFlow(collector, value)
            2 -> runRhythmsFlow(collector, value)
            3 -> runMappedValue(collector, value)
            5 -> runPagingFlow(collector, value)
            7 -> runPlaylistCreationFlow(collector, value)
            8 -> runContentFlow(collector)
            9 -> runFiltersFlow(collector)
            10 -> runReadErrorFlow(collector, value)
            else -> runSearchResultsFlow(collector)
        }
    }

    private suspend fun runQueryFlow(collector: FlowCollector<Any?>, value: Any?) {
        val viewModel = target as SearchViewModel
        val rawQuery = value as String
        val flow: Flow<Any?>
        // A query of only whitespace counts as blank and shows the idle results without waiting.
        if (rawQuery.isBlank()) {
            val idle = AdaptedFlow(viewModel.idleResults, 2).map(MapperLambda(2, null))
            flow = ViewModelBoundFlow(idle, viewModel, 1).onEach(IdleResultsAction(viewModel, null))
        } else {
            // Wait for typing to settle before requesting hints
            delay(500.milliseconds)
            // Only the trimmed text goes into the hint request, while rawQuery stays untrimmed for
            // HintsFlow. For scope MUSIC and input " abba ", the request is "abba" with limit 14
            // and type Music; any scope other than MUSIC or VIDEO gets limit 7 and a null type.
            val query = rawQuery.trim()
            val mediaType = when (viewModel.searchScope) {
                SearchScope.MUSIC -> SearchHintType.Music
                SearchScope.VIDEO -> SearchHintType.Video
                else -> null
            }
            val limit = if (viewModel.searchScope == SearchScope.MUSIC || viewModel.searchScope == SearchScope.VIDEO) 14 else 7
            val hints = viewModel.searchHintsUseCase(SearchHintsQueryParameters(query, limit, mediaType))
            val results = HintsFlow(BlockFlow(AdaptedFlow(hints, 3), 11), viewModel, rawQuery, 0)
            flow = results.onEach(HintsAction(viewModel, null))
        }
        collector.emitAll(flow)
    }

    private suspend fun runSearchFlow(collector: FlowCollector<Any?>, value: Any?) {
        val viewModel = target as PlaylistSetupViewModel
        val selection = value as PlaylistSelection
        // The reducer runs and the session's selection is replaced before updates are collected,
        // and the updates are moved onto the view model's dispatcher before PlaylistSetupAction
        // receives each one.
        viewModel.setState(StateReducer(selection, 8))
        val session = viewModel.session
        session.selection = selection
        val updates = flowOnDispatcher(session.source.updates, viewModel.dispatcher)
        val action = PlaylistSetupAction(viewModel, selection, null)
        collector.emitAll(updates.onEach(action))
    }

    private suspend fun runRhythmsFlow(collector: FlowCollector<Any?>, value: Any?) {
        val viewModel = target as RhythmViewModel
        val args = value as RhythmArgs
        viewModel.setState(StateUpdate(2, viewModel, args))
        val store = viewModel.filterStore
        // Null rhythm lists become empty lists, so SetRhythms never carries null, and the store is
        // updated before its state is read for emission.
        val rhythms = args.filters.rhythms ?: emptyList()
        val rhythmsPreview = args.filters.rhythmsPreview ?: emptyList()
        store.dispatch(SetRhythms(rhythms, rhythmsPreview))
        val selected = Mj.h_2(viewModel.filterStore.state, StateSelector(22))
        val action = RhythmFilterAction(viewModel, null)
        collector.emitAll(selected.onEach(action))
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun runMappedValue(collector: FlowCollector<Any?>, value: Any?) {
        // target must be the suspend function given to the constructor; one result is emitted per
        // value.
        val result = (target as suspend (Any?) -> Any?).invoke(value)
        collector.emit(result)
    }

    private suspend fun runPagingFlow(collector: FlowCollector<Any?>, value: Any?) {
        val request = value as PageRequest
        val controller = target as PagingController
        val pages = shareOn(BlockFlow(PageLoadBlock(controller, request, null)), controller.scope)
        collector.emitAll(pages)
    }

    private suspend fun runPlaylistCreationFlow(collector: FlowCollector<Any?>, value: Any?) {
        val creationId = value as String?
        val flow: Flow<Any?>
        // Without a creation id, a single NoPlaylist flow is emitted and the view model is left
        // untouched.
        if (creationId == null) {
            flow = BlockFlow(NoPlaylist, 3)
        } else {
            val viewModel = target as ValdeDexViewModel
            // Input is disabled as soon as a creation id arrives, before any creation result is
            // emitted.
            viewModel.inputEnabled = false
            val creation: Flow<Any?>
            if (viewModel.featureFlags.isEnabled(FeatureFlag.FAKE_AI_PLAYLIST_CREATION_SUCCESS)) {
                creation = BlockFlow(FakeCreationBlock(2, null))
            } else {
                val ticks = BlockFlow(PeriodicEmitter(0.seconds, 5.seconds, null))
                // Under transformLatest, each new tick cancels a poll still running from the
                // previous tick, so at most one CreationPollBlock runs at a time.
                val latest = ticks.transformLatest(MultiStepSuspendLambda(CreationPollBlock(viewModel, creationId, null)))
                creation = AdaptedFlow(latest, 2)
            }
            // catch covers only the creation flow above it, so an exception thrown later by the
            // event or finish steps is not handled here. For each value, the event action runs
            // before the finish action.
            val guarded = creation.catch(HandlerLambda(3, null))
            val withEvents = guarded.onEach(PlaylistEventStep(PlaylistEventAction(viewModel, null), null))
            val withFinish = withEvents.onEach(PlaylistFinishStep(null, PlaylistFinishAction(viewModel, null)))
            flow = ViewModelBoundFlow(withFinish, viewModel, 13)
        }
        collector.emitAll(flow)
    }

    private suspend fun runContentFlow(collector: FlowCollector<Any?>) {
        val viewModel = target as ContentViewModel
        val results = onEachValue(
            runOn(viewModel.contentSource.load(Unit), viewModel.dispatcher),
            ContentResultAction(viewModel, null)
        )
        // Each loaded result passes through onEachValue with ContentResultAction, then through the
        // ContentBlock action, before reaching the collector.
        val action = BlockAction(ContentBlock(viewModel, null), null)
        collector.emitAll(results.onEach(action))
    }

    private suspend fun runFiltersFlow(collector: FlowCollector<Any?>) {
        val viewModel = target as SearchResultsViewModel
        // LoadFilters is dispatched before the playlist results and the readiness wait are set up.
        viewModel.filtersStore.dispatch(LoadFilters())
        val results = onEachValue(viewModel.playlistsUseCase(Unit), UseCaseResultAction(null, viewModel))
        // With distinctUntilChanged, repeated equal projections of the filter state are not passed
        // to the condition again.
        val filterState = StateProjection(viewModel.filtersStore.state, 1).distinctUntilChanged()
        val condition = StateCondition(viewModel, 12)
        val ready = BlockFlow(ConditionWaiter(filterState, condition, null))
        // merge emits playlist results and the readiness signal as each arrives, with no fixed
        // order between the two.
        val merged = merge(results, ready.onEach(FiltersConditionAction(null, viewModel)))
        collector.emitAll(merged)
    }

    private suspend fun runReadErrorFlow(collector: FlowCollector<Any?>, value: Any?) {
        val error = value as Throwable
        // The error is unwrapped one level: a wrapper holding an IOException yields that
        // IOException, and an error without a cause is used as is. target is passed to
        // ReadException alongside it.
        val cause = error.cause ?: error
        val readException = SourceOfTruth.ReadException(target, cause)
        collector.emit(ok.k_2(readException, ok.q_2.d))
    }

    private suspend fun runSearchResultsFlow(collector: FlowCollector<Any?>) {
        val viewModel = target as SearchResultsViewModel
        // Query and filter are each read from the current state value at this moment; if the query
        // is blank after trimming, the flow is empty and the collector receives nothing for this
        // value.
        val query = viewModel.state.value.query.trim()
        val flow: Flow<Any?>
        if (query.isBlank()) {
            flow = emptyFlow()
        } else {
            val filter = viewModel.state.value.filter
            val results = viewModel.search(query, filter)
            flow = results.onEach(SearchResultsAction(viewModel, query, null))
        }
        collector.emitAll(flow)
    }
}
