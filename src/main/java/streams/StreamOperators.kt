package streams

import io.reactivex.rxjava3.core.Observable

object StreamOperators {
    /** [source] typed as a stream of [T] (its items already are). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> castItems(source: Observable<*>): Observable<T> = source as Observable<T>
}
