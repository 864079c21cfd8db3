/*
 * Wraps one stored function object so it can serve as RxJava's Predicate, Function, BiFunction and
 * Function3. One instance can be handed to any of these slots, and kind picks the concrete type
 * the function is cast to before it is invoked. apply_2 maps one value, i combines two, m combines
 * three and test filters. Only apply_2 and test really vary by kind.
 */
package app.playlist3

import app.apprate.PlaybackCombiner
import app.cache.MappingFunction
import app.inject.SwitchLambda
import app.main2.LambdaFunction
import app.playlist.PlaylistCombiner
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.functions.Predicate

/**
 * kind must match the real type of function, because every branch casts without checking.
 */
class TaggedDelegate(val function: fj.d_2, val kind: Int) : Predicate, Function, Function3, BiFunction {

    /**
     * Kinds with no branch here, such as 0, 9 or 23, fall to the else branch, which treats
     * function as BaseInterface.
     */
    override fun apply_2(input: Any?): Any? {
        return when(kind) {
            1 -> (function as MappingFunction).invoke(input)
            2 -> (function as NavigationHelper).invoke(input)
            4 -> (function as NavigationHelper).invoke(input)
            5 -> (function as NavigationHelper).invoke(input)
            6 -> (function as SwitchLambda).invoke(input)
            7 -> (function as PlaylistFetchFunction).invoke(input)
            8 -> (function as NavigationHelper).invoke(input)
            10 -> (function as NavigationHelper).invoke(input)
            11 -> (function as NavigationHelper).invoke(input)
            12 -> (function as NavigationHelper).invoke(input)
            13 -> (function as PlaylistFetchFunction).invoke(input)
            15 -> (function as LambdaFunction).invoke(input)
            // The callback only runs for its side effect; the item is always rejected
            17 -> {
                (function as LambdaFunction).invoke(input)
                false
            }
            19 -> (function as NavigationHelper).invoke(input)
            21 -> (function as LambdaFunction).invoke(input)
            24 -> (function as BaseInterface).invoke(input)
            25 -> (function as LambdaFunction).invoke(input)
            26 -> (function as BaseInterface).invoke(input)
            else -> (function as BaseInterface).invoke(input)
        }
    }

    /**
     * Every branch, the else branch included, casts to PlaybackCombiner, so kinds 16, 18 and 27
     * behave like any other kind.
     */
    override fun i(p1: Any?, p2: Any?): Any? {
        return when(kind) {
            16 -> (function as PlaybackCombiner).invoke(p1, p2)
            18 -> (function as PlaybackCombiner).invoke(p1, p2)
            27 -> (function as PlaybackCombiner).invoke(p1, p2)
            else -> (function as PlaybackCombiner).invoke(p1, p2)
        }
    }

    /**
     * kind is ignored here, and function is always treated as a PlaylistCombiner.
     */
    override fun m(p1: Any?, p2: Any?, p3: Any?): Any? {
        return (function as PlaylistCombiner).invoke(p1, p2, p3)
    }

    /**
     * The invoke result is cast to Boolean, so a function that returns anything else throws
     * ClassCastException. Unlisted kinds use NavigationHelper.
     */
    override fun test(input: Any?): Boolean {
        return when(kind) {
            0 -> (function as LambdaFunction).invoke(input) as Boolean
            3 -> (function as NavigationHelper).invoke(input) as Boolean
            14 -> (function as NavigationHelper).invoke(input) as Boolean
            20 -> (function as LambdaFunction).invoke(input) as Boolean
            22 -> (function as LambdaFunction).invoke(input) as Boolean
            else -> (function as NavigationHelper).invoke(input) as Boolean
        }
    }
}
