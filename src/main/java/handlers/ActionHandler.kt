/*
 * Turns one function object into several callbacks chosen by kind: kind 1 applies the captured
 * MappingFunction to a Success value and returns a Left unchanged, kind 21 gets a ViewModel from
 * the captured SearchScreen's factory, and other kinds throw.
 */
package handlers

import androidx.lifecycle.ViewModel
import app.either.Either
import app.either.Left
import app.either.Success
import trim.MappingFunction
import app.search5.SearchScreen

class ActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        val target = this.target
        // kind selects which callback this instance stands for; target is its captured receiver
        when (kind) {
            1 -> {
                // A param that is not an Either fails this cast with ClassCastException.
                val result = param as Either<*, *>
                return when (result) {
                    is Success<*> -> (target as MappingFunction).invoke(result.value) as Either<*, *>
                    is Left<*> -> result
                }
            }
            21 -> return (target as SearchScreen).viewModelFactory.get() as ViewModel
            else -> throw IllegalArgumentException("ActionHandler kind $kind")
        }
    }
}
