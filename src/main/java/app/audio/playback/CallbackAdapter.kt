package app.audio.playback

import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2

/** Adapts a function object to the callback interfaces; [kind] tells which type [target] has. */
@Suppress("UNCHECKED_CAST")
class CallbackAdapter(val target: Any, val kind: Int) :
    Func1<Any?, Any?>, BiFunction<Any, Any, Any>, Function<Any, Any>, Func2<Any?, Any?, Any?> {

    /**
     * Ignores kind: the target is always a MappingFunction.
     */
    override fun apply(value: Any): Any {
        return (target as (Any?) -> Any?).invoke(value) as Any
    }

    /**
     * Ignores kind: the target is always a PlaybackCombiner.
     */
    override fun apply(first: Any, second: Any): Any {
        return (target as (Any?, Any?) -> Any?).invoke(first, second) as Any
    }

    /**
     * Any kind not listed is treated as a SwitchMapper, and a target of another type throws
     * ClassCastException.
     */
    override fun call(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            2 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            3 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            4 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            6 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            7 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            8 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            10 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            11 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            12 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            14 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            23 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            25 -> {
                (target as (Any?) -> Any?).invoke(value)
            }
            else -> {
                (target as (Any?) -> Any?).invoke(value)
            }
        }
    }

    /**
     * Ignores kind: the target is always a CaptureFunction2.
     */
    override fun call(first: Any?, second: Any?): Any? {
        return (target as (Any?, Any?) -> Any?).invoke(first, second)
    }
}

/**
 * Counterpart of [CallbackAdapter] for the callback whose `call` returns nothing (rx1 Action1 and
 * Func1 cannot share one class).
 */
@Suppress("UNCHECKED_CAST")
class ActionAdapter(val target: Any, val kind: Int) : Action1<Any?> {

    /**
     * kind tells the target's type. Any kind not listed is treated as an AudioSessionCallback, so
     * a mismatched target throws ClassCastException. The kinds listed here and in call never
     * overlap. The result is discarded.
     */
    override fun call(value: Any?) {
        when (kind) {
            1 -> (target as (Any?) -> Any?).invoke(value)
            5 -> (target as (Any?) -> Any?).invoke(value)
            9 -> (target as (Any?) -> Any?).invoke(value)
            16 -> (target as (Any?) -> Any?).invoke(value)
            17 -> (target as (Any?) -> Any?).invoke(value)
            18 -> (target as (Any?) -> Any?).invoke(value)
            19 -> (target as (Any?) -> Any?).invoke(value)
            21 -> (target as (Any?) -> Any?).invoke(value)
            22 -> (target as (Any?) -> Any?).invoke(value)
            24 -> (target as (Any?) -> Any?).invoke(value)
            27 -> (target as (Any?) -> Any?).invoke(value)
            else -> (target as (Any?) -> Any?).invoke(value)
        }
    }

}
