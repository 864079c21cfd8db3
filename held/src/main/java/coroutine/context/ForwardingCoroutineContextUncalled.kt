/*
 * Wraps a delegate context and forwards reads, equality and hashing to it. Its combining
 * operations also forward to the delegate. They then reset the counter of a
 * ResettableTrackingElement held by this context when the result holds a different tracking
 * element, and they wrap the result through lay.
 */
package coroutine.context

import app.coroutine.TrackingElement
import kotlin.coroutines.CoroutineContext

abstract class ForwardingCoroutineContext(val delegate: CoroutineContext) : CoroutineContext {

    final override fun equals(other: Any?): Boolean = delegate == other

    final override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R) =
        delegate.fold(initial, operation)

    final override fun <E: Element> get(key: Key<E>) = delegate[key]

    final override fun hashCode(): Int = delegate.hashCode()

    final override fun minusKey(key: Key<*>) = delegate.minusKey(key).also {
        // Resets the tracking element when the new context no longer carries the same one.
        val element = this[TrackingElement.Key]
        // For example, if plus replaces the tracking element with another one, the old element's
        // counter becomes 0; if the same element stays, it is left alone.
        if (element is ResettableTrackingElement && element != it[TrackingElement.Key]) {
            element.counter = 0
        }
    }.lay()

    final override operator fun plus(context: CoroutineContext) = delegate.plus(context).also {
        val element = this[TrackingElement.Key]
        if (element is ResettableTrackingElement && element != it[TrackingElement.Key]) {
            element.counter = 0
        }
    }.lay()

    final override fun toString() = "ForwardingCoroutineContext(delegate=$delegate)"

    private fun CoroutineContext.lay(): CoroutineContext = ActionHandler(this)
}
