/*
 * Wraps an upstream Observable and, on each subscription, uses the stored kind to decide how to
 * subscribe: kind 0 treats source as a Predicate and subscribes the child to the filtered
 * upstream.
 */
package Pi

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Predicate

/**
 * Subscribes the upstream with the observer that matches [kind], built around [source].
 */
class SourceFlowable<T : Any>(
    upstream: Observable<T>, source: Any, kind: Int,
) : Observable<T>() {
    private val upstream: Observable<T> = upstream
    private val kind: Int
    private val source: Any

    override fun subscribeActual(child: Observer<in T>) {
        when (kind) {
            // Only kind 0 is handled; any other kind throws IllegalArgumentException when a
            // subscriber arrives, not when the object is built.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                upstream.filter(source as Predicate<in T>).subscribe(child)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    init {
        this.source = source
        this.kind = kind
    }
}
