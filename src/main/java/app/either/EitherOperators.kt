package app.either

import io.reactivex.rxjava3.core.Observable

/**
 * Extension forms of [ObservableExtensions] as the playlist details view model calls them on its
 * untyped result streams: the values of successful results, the errors of failed ones, and a
 * nullable value as an option.
 */
@Suppress("UNCHECKED_CAST")
fun Observable<*>.filterPresent(): Observable<Any> =
    ObservableExtensions.successes(this as Observable<Either<*, Any>>)

@Suppress("UNCHECKED_CAST")
fun Observable<*>.filterAbsent(): Observable<Any> =
    ObservableExtensions.failures(this as Observable<Either<Any, *>>)

fun <T> T?.toOptional(): BreakTimeOption<T> = ObservableExtensions.toOption(this)
