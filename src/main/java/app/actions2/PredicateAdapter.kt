/*
 * Adapts a stored delegate to the RxJava Function, Predicate and BiFunction interfaces. variant
 * chooses how a CheckMapper result is cast. A delegate of the wrong type fails with
 * ClassCastException at call time.
 */
package app.actions2

import retrofit2.Response
import app.audio2.CheckMapper
import io.reactivex.rxjava3.functions.Predicate as Filter
import io.reactivex.rxjava3.functions.Function as Mapper
import io.reactivex.rxjava3.functions.BiFunction as Transformer
import app.music2.LambdaDispatcher
import java.io.File

class PredicateAdapter : Mapper<Any, Any>, Filter<Any>, Transformer<Any, Any, Any> {

    val variant: Int
    val delegate: Any

    constructor(delegate: Any, variant: Int) {
        this.variant = variant
        this.delegate = delegate
    }

    /**
     * variant 3 expects a Response, and every other value expects a Boolean. For example, variant
     * 0 with a Response result throws.
     */
    override fun apply(p0: Any): Any {
        return when (variant) {
            3 -> (delegate as CheckMapper).invoke(p0) as Response<*>
            else -> (delegate as CheckMapper).invoke(p0) as Boolean
        }
    }

    /**
     * Ignores variant, treats the delegate as a LambdaDispatcher and casts its result to File.
     */
    override fun apply(p0: Any, p1: Any): Any {
        return (delegate as LambdaDispatcher).invoke(p0, p1) as File
    }

    /**
     * Every branch casts the result to Boolean, so variant makes no difference here.
     */
    override fun test(p0: Any): Boolean {
        return when (variant) {
            0 -> (delegate as CheckMapper).invoke(p0) as Boolean
            1 -> (delegate as CheckMapper).invoke(p0) as Boolean
            else -> (delegate as CheckMapper).invoke(p0) as Boolean
        }
    }
}
