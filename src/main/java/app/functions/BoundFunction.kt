package app.functions

import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * An rx function bound to a Kotlin function. Kind 0 runs [function] on each value and switches to
 * the single it answers.
 */
class BoundFunction<T : Any, R : Any>(
    private val function: (T) -> SingleSource<R>,
    private val kind: Int
) : Function<T, SingleSource<R>> {

    override fun apply(value: T): SingleSource<R> = when (kind) {
        0 -> function(value)
        else -> throw IllegalArgumentException("BoundFunction kind $kind")
    }
}
