/*
 * Wraps a one-argument Kotlin lambda as an RxJava Func1, forwarding each call.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func1

class Func1Adapter(private val function: (Any?) -> Any?): Func1<Any?, Any?> {
    override fun call(value: Any?): Any?  = function.invoke(value)
}
