package app.home

import app.inject.SwitchLambda
import app.functions.TwoArgFunction
import app.lambda.DispatchLambda
import app.lambda.PickImageClickAction
import app.lambda.PickImageFragment
import app.lambda.PlaylistImageActions
import app.lambda.PlaylistImageMappers
import app.player3.VideoItemsMapper
import volume.video.VolumeVideoActions
import volume.video.VolumeVideoFragment
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import rx.functions.Action1
import rx.functions.Func1
import rx.functions.Func2
import common.LogUtils

/**
 * Adapts a wrapped function object to several callback interfaces; [kind] selects how [target] is invoked.
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    Action1<Any?>, Function<Any, Any?>, Func1<Any?, Any?>, Func2<Any?, Any?, Any?>, Predicate<Any>, BiFunction<Any, Any, Any?> {

    /**
     * Each kind expects one target type and casts to it, so a target of another type throws
     * ClassCastException. Any unlisted kind returns the target itself without calling it.
     */
    override fun apply_2(o: Any): Any? {
        return when (kind) {
            1 -> (target as ActionMapper).invoke(o)
            16 -> (target as PlaylistImageActions).invoke(o)
            17 -> (target as SwitchLambda).invoke(o)
            18 -> (target as DispatchLambda).invoke(o)
            19 -> (target as PlaylistImageActions).invoke(o)
            else -> target
        }
    }

    /**
     * Kind 6 and every other kind do the same thing: call the target with both arguments in order.
     */
    override fun call(o: Any?, o1: Any?): Any? {
        return when (kind) {
            6 -> (target as TwoArgFunction).invoke(o, o1)
            else -> (target as TwoArgFunction).invoke(o, o1)
        }
    }

    override fun i(p0: Any, p1: Any): Any? {
        return (target as TwoArgFunction).invoke(p0, p1)
    }

    /**
     * Kinds 9 to 13, 15 and 20 go through LogUtils, and all other kinds through
     * PlaylistImageMappers. The result must be a Boolean or the cast throws.
     */
    override fun test(o: Any): Boolean {
        return when (kind) {
            9, 10, 11, 12, 13, 15, 20 -> (target as LogUtils).invoke(o) as Boolean
            else -> (target as PlaylistImageMappers).invoke(o) as Boolean
        }
    }

    /**
     * Kind 0 and kinds 2 to 4 have their own targets. Every other kind, including 21, 22, 24 and
     * 26, is handled as a PickImageClickAction.
     */
    override fun call(o: Any?) {
        when (kind) {
            0 -> (target as SearchViewModel2).invoke(o)
            2,
            3,
            4 -> VolumeVideoFragment.logger.let {
                (target as VolumeVideoActions).invoke(o)
            }
            21,
            22,
            24,
            26 -> PickImageFragment.logger.let {
                (target as PickImageClickAction).invoke(o)
            }
            else -> PickImageFragment.logger.let {
                (target as PickImageClickAction).invoke(o)
            }
        }
    }

    /**
     * Kind 5 maps through VideoItemsMapper. Every other kind, 23 included, returns a Boolean from
     * PlaylistImageMappers.
     */
    override fun call_2(o: Any?): Any? {
        return when (kind) {
            5 -> (target as VideoItemsMapper).invoke(o)
            23 -> PickImageFragment.logger.let {
                (target as PlaylistImageMappers).invoke(o) as Boolean
            }
            else -> PickImageFragment.logger.let {
                (target as PlaylistImageMappers).invoke(o) as Boolean
            }
        }
    }
}
