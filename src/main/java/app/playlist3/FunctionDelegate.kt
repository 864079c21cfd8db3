/*
 * Adapts a Kotlin function to an RxJava Function; every kind calls the same wrapped function, so
 * kind only records the value the constructor was given.
 */
package app.playlist3

import io.reactivex.rxjava3.functions.Function

class FunctionDelegate : Function<Any, Any> {
    
    val kind: Int
    var function: ((Any?) -> Any?)? = null
    
    constructor() {
        kind = 3
    }
    
    constructor(kind: Int, function: ((Any?) -> Any?)) {
        this.kind = kind
        when (kind) {
            1 -> this.function = function
            2 -> this.function = function
            else -> this.function = function
        }
    }
    
    /**
     * A null result throws NullPointerException here, since results of an RxJava Function must be
     * non-null.
     */
    override fun apply(input: Any): Any = apply_2(input)!!

    fun apply_2(input: Any?): Any? {
        return when (kind) {
            0 -> function!!.invoke(input)
            1 -> function!!.invoke(input)
            else -> function!!.invoke(input)
        }
    }
}
