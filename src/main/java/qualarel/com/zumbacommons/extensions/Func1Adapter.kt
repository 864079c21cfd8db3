package qualarel.com.zumbacommons.extensions

import Fk.g_2

class Func1Adapter(private val function: (Any?) -> Any?): g_2 {
    /**
     * Forwards to the wrapped function and returns its result unchanged.
     */
    override fun call_2(value: Any?): Any?  = function.invoke(value)
}
