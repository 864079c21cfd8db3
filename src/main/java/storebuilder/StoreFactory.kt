/*
 * Builds stores for a StoresManager: create wraps the fetcher so that each result optionally
 * passes through the transform, then registers a Store with the name and validity.
 */
package storebuilder

import stores.Store
import stores.StoresManager
import kotlin.time.Duration

object StoreFactory {
    /**
     * Builds the store [name] over [fetcher], registered in [manager]. [transform], when given,
     * maps each fetched value before it is kept.
     */
    @JvmStatic
    @JvmOverloads
    fun create(
        manager: StoresManager,
        fetcher: (Any?) -> Any?,
        name: String,
        validity: Duration? = null,
        transform: ((Any?) -> Any?)? = null,
    ): Store {
        // With a transform, a Single, Observable or Maybe result is mapped item by item; the
        // transform must not return null for such items, or the !! throws.
        val load: (Any) -> Any? = if (transform == null) {
            { key -> fetcher(key) }
        } else {
            { key -> mapped(fetcher(key), transform) }
        }
        return manager.register(Store(name, load, validity))
    }

    /**
     * Any other result, such as a Flowable, goes to the transform whole.
     */
    @Suppress("UNCHECKED_CAST")
    private fun mapped(result: Any?, transform: (Any?) -> Any?): Any? = when (result) {
        is io.reactivex.rxjava3.core.Single<*> -> (result as io.reactivex.rxjava3.core.Single<Any?>).map { transform(it)!! }
        is io.reactivex.rxjava3.core.Observable<*> -> (result as io.reactivex.rxjava3.core.Observable<Any?>).map { transform(it)!! }
        is io.reactivex.rxjava3.core.Maybe<*> -> (result as io.reactivex.rxjava3.core.Maybe<Any?>).map { transform(it)!! }
        else -> transform(result)
    }
}
