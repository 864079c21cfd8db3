package app.playlist3

import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * The same [ViewModelFunction] typed for switchMap/flatMap, whose wrapped function returns an
 * ObservableSource (the playlist fetch and action streams of the details screen).
 */
@Suppress("UNCHECKED_CAST")
fun ViewModelFunction.toSources(): Function<Any, ObservableSource<Any>> =
    this as Function<Any, ObservableSource<Any>>
