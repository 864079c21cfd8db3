package app.dispatch8

import io.reactivex.rxjava3.functions.Function as RxFunction

/** Adapts a wrapped function to several callback interfaces, chosen by [kind]. */
class LambdaAdapter(
    @JvmField val delegate: Any?,
    @JvmField val kind: Int
) : RxFunction<Any, Any> {

    /**
     * Each kind expects one delegate type, and a mismatched pairing throws ClassCastException. Any
     * unlisted kind, including 14, uses the same plain call. RxJava rejects a null result.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            11 -> (delegate as (Any?) -> Any?).invoke(value)!!
            19 -> (delegate as (Any?) -> Any?).invoke(value)!!
            20 -> (delegate as (Any?) -> Any?).invoke(value)!!
            else -> (delegate as (Any?) -> Any?).invoke(value)!!
        }
    }
}
