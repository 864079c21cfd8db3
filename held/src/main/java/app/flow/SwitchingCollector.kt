package app.flow

import addmusic.NavEvent
import addmusic.NavEventBack
import addmusic.NavEventNone
import addmusic.NavEventUp
import addmusic.OpenReplaceWithAi
import addmusic.PlaylistAction
import app.account.UiEvent
import app.account.UiEventBack
import app.account.UiEventSubmit
import app.animation.SearchStateHolder
import kotlinx.coroutines.flow.FlowCollector as ValueCollector
import app.coroutine.flow.internal.ContextEmitter
import app.coroutine.internal.ThreadContexts
import app.db.AppDatabase
import app.db.util.DbUtil
import app.dispatch8.MappedFunction
import app.input.DisposableRef
import app.search2.PlaylistState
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
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * One collector whose target, source and param mean different things per kind. Each branch casts
 * them to the types its kind expects, so a mismatched construction fails with a cast exception on
 * the first emit, not at construction.
 */
class SwitchingCollector(
    val target: Any?,
    val source: Any?,
    val param: Any?,
    val kind: Int,
) : ValueCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val raw = value as Boolean
                // The && short-circuits, so the predicate in param is only invoked for a true
                // value. A false value writes false without reading the holder's scope or state.
                val v = raw && ((param as MutableValueHolder).value as (Any?, Any?) -> Any?).invoke(
                    (source as SearchStateHolder).scope.current(),
                    (source.state as ReadableValue).value,
                ) as Boolean
                (target as ValueDelegateHolder).value = v
            }
            1 -> {
                val hits = (value as SearchHints).hits
                val filteredHits = ArrayList<SearchHint>()
                // Hints of Unknown type are dropped before mapping. The remaining hits keep their
                // order.
                for (hit in hits) { if (hit.type !is SearchHintType.Unknown) filteredHits.add(hit) }
                val hintItemsWithinLimit = ArrayList<SearchHintItem>(filteredHits.size)
                for (hit in filteredHits) {
                    hintItemsWithinLimit.add(SearchHintItem(hit.id, hit.name, hit.type))
                }
                // The see-all entry is always appended last, so an empty or fully filtered hit
                // list still emits a one-element list.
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
                // Once the flag in source is set, the predicate is never called again. Collectors
                // sharing the same BooleanRef share the trigger.
                if (!triggered.element && (param as MappedFunction).invoke(value) as Boolean) {
                    triggered.element = true
                    emitting = false
                } else {
                    emitting = triggered.element
                }
                if (emitting) (target as ValueCollector<Any?>).emit(value)
            }
            7 -> {
                when (val event = value as NavEvent) {
                    is NavEventNone -> (target as DisposableRef?)?.dispose()
                    // Back and Up run the same callback.
                    NavEventBack -> (source as () -> Unit).invoke()
                    NavEventUp -> (source as () -> Unit).invoke()
                    is OpenReplaceWithAi -> (param as (PlaylistAction) -> Unit).invoke(event.action)
                }
            }
            9 -> {
                val collector = target as ValueCollector<Any?>
                val db = source as AppDatabase
                val queryBlock = param as (Any?) -> Any?
                val result = DbUtil.performQuery(db, true, false, queryBlock)
                collector.emit(result)
            }
            else -> throw IllegalArgumentException("SwitchingCollector kind $kind")
        }
    }
}
