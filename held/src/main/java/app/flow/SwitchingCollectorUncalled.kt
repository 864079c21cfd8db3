/*
 * Handles each incoming value according to an integer kind, reading the untyped slots target,
 * source and param as whatever that kind needs. Some kinds pass a result on to a downstream
 * collector: filtered search hints, values after a trigger, or a database query result. Others
 * drive UI state from back swipes, list changes, navigation actions and button presses, or run two
 * callbacks with a pause between them. The secondary constructors fix both the slot order and the
 * kind, so a slot holding any other type makes the branch that reads it throw ClassCastException.
 */
package app.flow

import app.coroutine.flow.internal.ContextEmitter
import app.coroutine.internal.ThreadContexts
import app.account.UiEvent
import app.account.UiEventBack
import app.account.UiEventSubmit
import app.animation.SearchStateHolder
import app.db.AppDatabase
import app.db.util.DbUtil
import app.dispatch8.MappedFunction
import app.flow2.SearchHintItem
import app.flow2.SeeAllResults
import app.ui.lambda.SnackbarHost
import app.ui.lambda.SnackbarRequest
import app.ui.lambda.UnitType
import com.meldetor.appcompose.api.model.SearchHint
import com.meldetor.appcompose.api.model.SearchHintType
import com.meldetor.appcompose.api.model.SearchHints
import compose.runtime.MutableValueHolder
import compose.runtime.ReadableValue
import compose.runtime.ScrollStateHolder
import compose.runtime.ValueDelegateHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import ai.telvelio.ButtonEvent
import ai.telvelio.ButtonEventPrimary
import ai.telvelio.ButtonEventSecondary
import ai.telvelio.ButtonEventTertiary
import app.activity.BackSwipeEvent
import kotlinx.coroutines.CoroutineScope
import app.coroutine.flow.internal.FlowContexts
import app.effects.DialogEventDismiss
import app.effects.DialogEventNone
import app.effects.OpenPreviousScreen
import app.effects.ScreenNavigationAction
import app.interaction.ListAdd
import app.interaction.ListChange
import app.interaction.ListClear
import app.interaction.ListDelete
import app.interaction.ListInsert
import app.interaction.ListRemove
import app.interaction.ListReplace
import app.interaction.ListUpdate
import app.ui.lambda.ListHolder
import app.ui.lambda.ListLatestJob
import kotlinx.coroutines.launch

// Branches of SwitchingCollector that no caller builds (kinds created: 0,1,2,5,7,9), moved verbatim.
private fun SwitchingCollectorUncalledBranches(kind: Int, vararg captured: Any?): Any? {
        when (kind) {
            // Kind 3 emits value through FlowContexts, with target as the context and param as the
            // ContextEmitter that the two-argument constructor builds around the downstream
            // collector.
            3 -> FlowContexts.emitInContext(
                target as CoroutineContext,
                value,
                source,
                param as ContextEmitter,
            )
            4 -> {
                val event = value as BackSwipeEvent
                // The swipe is acted on only when the items list in param has more than one entry,
                // so with zero or one item the flag and the scroll position stay as they were.
                // Otherwise the swiping flag in target is set before scrolling, and the swipe's
                // progress is the position handed to the scroll state in source.
                if (((param as MutableValueHolder).value as List<*>).size > 1) {
                    val t = target as MutableValueHolder
                    t.value = true
                    val scrollPosition = event.progress
                    val scrollState = source as ScrollStateHolder
                    scrollState.scrollTo(scrollPosition)
                }
            }
            6 -> {
                val change = value as ListChange
                val targetList = target as ArrayList<Any?>
                when (change) {
                    is ListAdd -> targetList.add(change)
                    is ListRemove -> targetList.remove(change.value)
                    is ListInsert -> targetList.add(change)
                    is ListDelete -> targetList.remove(change.value)
                    is ListUpdate -> targetList.add(change)
                    is ListClear -> targetList.remove(change.value)
                    is ListReplace -> targetList.remove(change.value)
                }
                // After the change, the list's last entry, or null when the list is empty, is
                // handed with the list holder in param to a job launched in the scope held by
                // source.
                val mostRecentUpdate = targetList.lastOrNull() as ListChange?
                (source as CoroutineScope).launch(block = ListLatestJob(param as ListHolder, mostRecentUpdate, null))
            }
            8 -> {
                // Each navigation action uses one slot: DialogEventNone disposes the reference in
                // target when it is not null, OpenPreviousScreen runs the callback in source, and
                // DialogEventDismiss runs the one in param.
                when (value as ScreenNavigationAction) {
                    is DialogEventNone -> (target as DisposableRef?)?.dispose()
                    is OpenPreviousScreen -> (source as () -> Unit).invoke()
                    is DialogEventDismiss -> (param as () -> Unit).invoke()
                }
            }
            10 -> applyThenFinish()
            else -> {
                // Every kind not matched above, negatives included, lands here and must carry a
                // ButtonEvent; primary, secondary and tertiary presses run the callbacks in
                // target, source and param respectively.
                val event = value as ButtonEvent
                when (event) {
                    ButtonEventPrimary -> (target as () -> Unit).invoke()
                    ButtonEventSecondary -> (source as () -> Unit).invoke()
                    ButtonEventTertiary -> (param as () -> Unit).invoke()
                }
            }
        }
    return null
}

// Members of SwitchingCollector that nothing calls (every creator uses the four-argument constructor), moved verbatim.
private class SwitchingCollectorUncalledMembers(val target: Any?, val source: Any?, val param: Any?, val kind: Int) {
    /**
     * Places itemsState in param, swipingState in target and progressState in source with kind 4,
     * which is the layout the back-swipe branch reads.
     */
    constructor(
        itemsState: MutableValueHolder,
        swipingState: MutableValueHolder,
        progressState: ScrollStateHolder,
    ) : this(swipingState, progressState, itemsState, 4)

    // Emits into the downstream collector from within the given context.
    constructor(
        downstream: ValueCollector<Any?>,
        emitContext: CoroutineContext,
    ) : this(emitContext, ThreadContexts.elementCount(emitContext), ContextEmitter(downstream, null), 3)

    /**
     * Applies the state in source through the callback in target, waits 300 ms, and only then runs
     * param; if the coroutine is cancelled during the delay, param never runs.
     */
    suspend fun applyThenFinish() {
        (target as (PlaylistState) -> Unit).invoke(source as PlaylistState)
        delay(300L)
        (param as () -> Unit).invoke()
    }
}

// Kinds 0, 1, 2, 5 and 9 of SwitchingCollector.emit: 1 and 9 were built only by app/flow2/SwitchFlow.java, which nothing
// constructs (now SwitchFlowUncalled.java); 0, 2 and 5 by nobody. The live kind 7 (addmusic/DispatchActionLambda) stays.
// Moved verbatim.
private class SwitchingCollectorUncalledKinds(val target: Any?, val source: Any?, val param: Any?, val kind: Int) {
    suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val raw = value as Boolean
                // Kind 0 stores true only when the incoming flag is true and the predicate held in
                // param accepts source's current scope value and state value; a false flag skips
                // the predicate entirely.
                val v = raw && ((param as MutableValueHolder).value as (Any?, Any?) -> Any?).invoke(
                    (source as SearchStateHolder).scope.current(),
                    (source.state as ReadableValue).value,
                ) as Boolean
                (target as ValueDelegateHolder).value = v
            }
            1 -> {
                val hits = (value as SearchHints).hits
                val filteredHits = ArrayList<SearchHint>()
                // Hits of Unknown type are dropped before mapping, and SeeAllResults with the text
                // in param is always appended last. For example, three hits with one Unknown emit
                // a three-entry list, and an empty hit list still emits a one-entry list.
                for (hit in hits) { if (hit.type !is SearchHintType.Unknown) filteredHits.add(hit) }
                val hintItemsWithinLimit = ArrayList<SearchHintItem>(filteredHits.size)
                for (hit in filteredHits) {
                    hintItemsWithinLimit.add(SearchHintItem(hit.id, hit.name, hit.type))
                }
                val wantsFullResults = hintItemsWithinLimit + SeeAllResults(param as String)
                (target as ValueCollector<Any?>).emit(wantsFullResults)
            }
            2 -> {
                when (value as UiEvent) {
                    UiEventBack -> (target as () -> Unit).invoke()
                    UiEventSubmit -> (source as SnackbarHost).emit(
                        SnackbarRequest(param as String, UnitType.Short),
                    )
                }
            }
            5 -> {
                // Skips values until the predicate first matches, then emits every later value.
                val triggered = source as Ref.BooleanRef
                val emitting: Boolean
                // Trace with a predicate that matches only c, over a, b, c, d: a and b are
                // skipped, c sets the flag but is not itself emitted, and d is emitted. Once the
                // flag is set, the predicate is never called again.
                if (!triggered.element && (param as MappedFunction).invoke(value) as Boolean) {
                    triggered.element = true
                    emitting = false
                } else {
                    emitting = triggered.element
                }
                if (emitting) (target as ValueCollector<Any?>).emit(value)
            }
            9 -> {
                val collector = target as ValueCollector<Any?>
                val db = source as AppDatabase
                val queryBlock = param as (Any?) -> Any?
                val result = DbUtil.performQuery(db, true, false, queryBlock)
                // The incoming value is ignored; each one triggers a fresh query on the database
                // in source and emits its result.
                collector.emit(result)
            }
        }
    }
}
