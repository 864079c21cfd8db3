package app.flow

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
            // Kind 3 comes only from the context constructor: target is the emit context, source
            // the element count taken at construction, and param the wrapping emitter.
            3 -> FlowContexts.emitInContext(
                target as CoroutineContext,
                value,
                source,
                param as ContextEmitter,
            )
            4 -> {
                val event = value as BackSwipeEvent
                // With one item or none, the back swipe changes nothing. Otherwise the swiping
                // flag is set before scrolling to the swipe progress.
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
                // The job is given the list's last element after the change, or null when the list
                // is empty. A new job is launched for every emitted change.
                val mostRecentUpdate = targetList.lastOrNull() as ListChange?
                (source as CoroutineScope).launch(block = ListLatestJob(param as ListHolder, mostRecentUpdate, null))
            }
            8 -> {
                when (value as ScreenNavigationAction) {
                    is DialogEventNone -> (target as DisposableRef?)?.dispose()
                    is OpenPreviousScreen -> (source as () -> Unit).invoke()
                    is DialogEventDismiss -> (param as () -> Unit).invoke()
                }
            }
            // The incoming value is ignored; only the captured state and callbacks are used.
            10 -> applyThenFinish()
            else -> {
                // Covers kind 11 and any other unlisted kind, negative values included, all
                // treated as button events.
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
     * Builds a kind-4 collector. The arguments are reordered: swipingState becomes target,
     * progressState becomes source, and itemsState becomes param.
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
     * The finish callback runs no sooner than 300 ms after the state is applied, and only after
     * applying it.
     */
    suspend fun applyThenFinish() {
        (target as (PlaylistState) -> Unit).invoke(source as PlaylistState)
        delay(300L)
        (param as () -> Unit).invoke()
    }
}
