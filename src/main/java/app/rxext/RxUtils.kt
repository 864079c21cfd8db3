package app.rxext

import io.reactivex.rxjava3.core.Observable

/** Rx 3 stream helpers of the in-app update interactor (app.inject.ActivityComponent). */
object RxUtils {

    /** Passes on the values that are not null; the update-info requests' nulls stop here. */
    @JvmStatic
    fun <T : Any> filterNotNull(source: Observable<T>): Observable<T> =
        source.filter { value: T? -> value != null }
}
