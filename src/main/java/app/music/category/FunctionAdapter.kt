/*
 * Wraps a Kotlin function so RxJava can use it either as a mapper through apply or as a filter
 * through test.
 */
package app.music.category

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

class FunctionAdapter(
    private val kind: Int,
    private val function: Function1<Any?, Any?>
) : Function<Any, Any>, Predicate<Any> {

    /**
     * Every kind calls the same function; a null result throws IllegalArgumentException.
     */
    override fun apply(value: Any): Any = requireNotNull(when (kind) {
        0 -> function.invoke(value)
        1 -> function.invoke(value)
        3 -> function.invoke(value)
        else -> function.invoke(value)
    })

    override fun test(value: Any): Boolean = function.invoke(value) as Boolean
}
