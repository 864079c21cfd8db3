/*
 * Dispatches on kind to combine a one-argument function with the value p1. Kinds 1–13 call the
 * function directly. Some pass p1 unchanged or take one property of it, and others wrap it in a
 * filter-selection or query event first. Kinds 14–27 hand the function and p1 to shared extension
 * helpers for observables, pairs, responses and item events, and return whatever the helper
 * returns. Every unlisted kind, including 0, 10, 11 and negatives, builds a Single from a result
 * holder.
 */
package app.player

import config.DebugFlags
import app.media2.ItemEvent
import app.filters.Bpm
import app.filters.BpmSelected
import app.filters.CategorySelected
import app.filters.MusicSource
import app.filters.MusicSourceSelected
import app.filters.RhythmOption
import app.filters.RhythmSelected
import app.filters.SortOption
import app.filters.SortSelected
import app.filters.SpecialitySelected
import app.injection.AudioPlayerBase
import app.logging.LogPrinter
import app.coroutine2.QueryChanged
import app.ui.bind.ResultMapper
import qualarel.com.zumbacommons.extensions.TaggedCallback
import qualarel.com.zumbacommons.extensions.applyFilterSuccess
import qualarel.com.zumbacommons.extensions.applyToPair
import qualarel.com.zumbacommons.extensions.callOnNextFunction
import qualarel.com.zumbacommons.extensions.doOnFirstApply
import qualarel.com.zumbacommons.extensions.doOnFirstSuccessApply
import qualarel.com.zumbacommons.extensions.filterSuccessSingle
import qualarel.com.zumbacommons.extensions.flatMapSuccessWrap
import qualarel.com.zumbacommons.extensions.handleXTotalCountResponse
import qualarel.com.zumbacommons.extensions.invokeOnError
import qualarel.com.zumbacommons.extensions.invokeOnSuccessCall
import qualarel.com.zumbacommons.extensions.readTotalCountHeader
import qualarel.com.zumbacommons.extensions.switchMapSuccessOrError
import qualarel.com.zumbacommons.extensions.switchMapSuccessWrapped
import qualarel.com.zumbacommons.extensions.tryCatchFunction
import com.meldetor.appcompose.api.model.Facet
import io.reactivex.rxjava3.core.Single
import rx.Observable
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import retrofit2.Response

// Kinds of CallbackAdapter2 that nothing in the build constructs (FenmeLioController builds 0, AudioStateFlows
// 10 and 11). Moved verbatim; this file stays out of the build.
private fun CallbackAdapter2UncalledBranches(kind: Int, function: Function1<Any?, Any?>, p1: Any?): Any? = when (kind) {
        // Passes only the isFocused property, not p1 itself.
        1 -> { function.invoke((p1 as v0.u_2).isFocused); Unit }
        2 -> { function.invoke(p1); Unit }
        // A null or non-numeric string reaches the function as null rather than throwing.
        3 -> { function.invoke((p1 as String?)?.toFloatOrNull()); Unit }
        // Kinds 4–9 wrap p1 in the selection event matching its filter type before calling the
        // function.
        4 -> { function.invoke(BpmSelected(p1 as Bpm)); Unit }
        5 -> { function.invoke(CategorySelected(p1 as Facet)); Unit }
        6 -> { function.invoke(SpecialitySelected(p1 as Facet)); Unit }
        7 -> { function.invoke(MusicSourceSelected(p1 as MusicSource)); Unit }
        8 -> { function.invoke(RhythmSelected(p1 as RhythmOption)); Unit }
        9 -> { function.invoke(SortSelected(p1 as SortOption)); Unit }
        12 -> { function.invoke(QueryChanged(p1 as String)); Unit }
        // Logs the function's result under the tag "lol"; the result may be null.
        13 -> { LogPrinter.log("lol", function.invoke(p1) as String?); Unit }
        // Kinds 14–27 return the helper's result instead of Unit.
        14 -> (p1 as Observable<*>).applyFilterSuccess(function)
        15 -> applyToPair(function, p1 as Pair<*, *>)
        16 -> handleXTotalCountResponse(function, p1 as wk.c_2)
        17 -> invokeOnSuccessCall(function, p1 as ItemEvent)
        18 -> filterSuccessSingle(function, p1 as ItemEvent)
        19 -> callOnNextFunction(function, p1)
        20 -> (p1 as Observable<*>).doOnFirstSuccessApply(function)
        21 -> switchMapSuccessOrError(function, p1 as ItemEvent)
        22 -> (p1 as Observable<*>).doOnFirstApply(function)
        23 -> readTotalCountHeader(function, p1 as Response<*>)
        24 -> flatMapSuccessWrap(function, p1 as ItemEvent)
        25 -> tryCatchFunction(function, p1)
        26 -> invokeOnError(function, p1 as ItemEvent)
        27 -> switchMapSuccessWrapped(function, p1 as ItemEvent)
        28 -> {
            // Throws if the function returns null or a non-String.
            val message = function.invoke(p1) as String
            // The message is not logged; only the debug flag is read.
            DebugFlags.enabled
            Unit
        }
        else -> {
            // The cast throws for any other input type.
            val result = p1 as xk.d_2
            val error = result.b
            if (error != null) {
                // The returned Single fails with the stored error without calling the function.
                Single.error(error)
            } else {
                // When b is null, a must be non-null or the !! throws.
                val response = result.a!!
                val source = Single.just(response)
                // SingleMap is lazy, so the mapper runs only when something subscribes.
                SingleMap(source, TaggedCallback(ResultMapper(0, function), 28))
            }
        }
}
