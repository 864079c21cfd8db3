/*
 * Wraps a two-argument Kotlin lambda as an RxJava Func2, passing both arguments through in order.
 */
package qualarel.com.zumbacommons.extensions

import rx.functions.Func2

class Func2Adapter(private val function: (Any?, Any?) -> Any?): Func2<Any?, Any?, Any?> {
    override fun call(first: Any?, second: Any?): Any? = function.invoke(first, second)
}
