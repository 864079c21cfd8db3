/*
 * Adapts one Kotlin function so it can be used as both an RxJava 3 Function and an RxJava 1
 * Action1.
 */
package app.player.support

import io.reactivex.rxjava3.functions.Function
import rx.functions.Action1

/**
 * Exposes a Function1 through the function and action interfaces.
 */
class FunctionAdapter(private val action: Int, private val function: Function1<*, *>) : Function<Any, Any>, Action1<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(value: Any?) {
        (function as Function1<Any?, Any?>).invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        // The !! throws NullPointerException when the wrapped function returns null, because apply
        // must return a non-null value.
        return (function as Function1<Any?, Any?>).invoke(value)!!
    }
}
