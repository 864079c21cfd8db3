package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

public data class CoroutineName(public val name: String) : AbstractCoroutineContextElement(Key) {
    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    public companion object Key : CoroutineContext.Key<CoroutineName>

    /**
     * Overrides the data-class form, printing CoroutineName(x) rather than CoroutineName(name=x).
     */
    override fun toString(): String = "CoroutineName($name)"
}
