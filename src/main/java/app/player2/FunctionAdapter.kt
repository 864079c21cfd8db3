/*
 * Adapts one Kotlin lambda into both an RxJava 1 Action1 and an RxJava 3 Function, so the same
 * callback can be handed to either library. Every kind branch forwards its argument to delegate
 * unchanged.
 */
package app.player2

import io.reactivex.rxjava3.functions.Function
import rx.functions.Action1
import rx.functions.Func1

class FunctionAdapter(
    private val kind: Int,
    private val delegate: (Any?) -> Any?
) : Action1<Any?>, Function<Any, Any> {
    fun callUnary(p0: Any?): Any? {
        return when(kind) {
            0 -> delegate(p0)
            1 -> delegate(p0)
            4 -> delegate(p0)
            6 -> delegate(p0)
            7 -> delegate(p0)
            10 -> delegate(p0)
            17 -> delegate(p0)
            21 -> delegate(p0)
            24 -> delegate(p0)
            else -> delegate(p0)
        }
    }

    override fun call(p0: Any?) {
        when(kind) {
            2, 3, 5, 8, 9, 11, 12, 14, 15, 16, 18, 19, 20 -> delegate(p0)
            13, 22 -> delegate(p0)
            23 -> delegate(p0)
            26 -> delegate(p0)
            else -> delegate(p0)
        }
    }

    override fun apply(p0: Any): Any {
        return when(kind) {
            // The non-null assertion makes a null result from delegate throw NullPointerException,
            // because an RxJava 3 Function may not return null.
            27 -> delegate(p0)!!
            else -> delegate(p0)!!
        }
    }

}
