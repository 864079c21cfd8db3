package app.either

import io.reactivex.rxjava3.core.Observable

/**
 * Helpers over streams of [Either] results and over absent values.
 */
object ObservableExtensions {

    /** The values of the Success results; Left results are dropped. */
    @JvmStatic
    fun <R : Any> successes(results: Observable<out Either<*, R>>): Observable<R> =
        results.ofType(Success::class.java).map {
            @Suppress("UNCHECKED_CAST")
            it.value as R
        }

    /** The values of the Left results; Success results are dropped. */
    @JvmStatic
    fun <L : Any> failures(results: Observable<out Either<L, *>>): Observable<L> =
        results.ofType(Left::class.java).map {
            @Suppress("UNCHECKED_CAST")
            it.value as L
        }

    /** Each Success result mapped by mapper, each Left result as [NoDeviceOption]. */
    @JvmStatic
    fun <R, T> mapSuccess(results: Observable<out Either<*, R>>, mapper: (R) -> T): Observable<BreakTimeOption<T>> =
        results.map { result ->
            @Suppress("UNCHECKED_CAST")
            if (result is Success<*>) BreakTimeValue(mapper(result.value as R)) else NoDeviceOption
        }

    /** value, or [NoDeviceOption] when it is null. */
    @JvmStatic
    fun <T> toOption(value: T?): BreakTimeOption<T> = if (value == null) NoDeviceOption else BreakTimeValue(value)

    /** value, or [NoDeviceOption] when it is null. */
    @JvmStatic
    fun <T> wrapNullable(value: T?): BreakTimeOption<T> = toOption(value)
}
