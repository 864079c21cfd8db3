package qualarel.com.zumbacommons.extensions

import Fk.h_2

class Func2Adapter(private val function: (Any?, Any?) -> Any?): h_2 {
    /**
     * Forwards both arguments in order and returns the function's result.
     */
    override fun call(first: Any?, second: Any?): Any? = function.invoke(first, second)
}
