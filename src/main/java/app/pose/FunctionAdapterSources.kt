package app.pose

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * The same [FunctionAdapter] typed for switchMap/flatMap, whose wrapped function returns an ObservableSource (the trim
 * screen's playlist, save and waveform streams).
 */
@Suppress("UNCHECKED_CAST")
fun FunctionAdapter.toSources(): Function<Any, ObservableSource<Any>> =
    this as Function<Any, ObservableSource<Any>>
