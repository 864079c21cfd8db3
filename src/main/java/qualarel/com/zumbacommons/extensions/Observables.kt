package qualarel.com.zumbacommons.extensions

import Ak.f_2
import Ak.l
import Ak.p_2
import Gk.B_2

object Observables {

    /**
     * Passes action's result to c before calling a, so exactly one value precedes a.
     */
    fun <R> asEmitter(action: () -> R, backpressureMode: f_2 = f_2.LATEST): l<R> {
        return l.z(B_2({ emitter ->
            emitter.c(action.invoke())
            emitter.a()
        }, backpressureMode))
    }

    /**
     * Same as above, with arg handed to action unchanged.
     */
    fun <R> asEmitter(arg: Any?, action: (Any?) -> R, backpressureMode: f_2 = f_2.LATEST): l<R> {
        return l.z(B_2({ emitter ->
            emitter.c(action.invoke(arg))
            emitter.a()
        }, backpressureMode))
    }

    fun <T> mergeOn(scheduler: p_2, vararg observables: l<T>): l<T> =
            l.l(
                    l.z(Gk.l(1, observables.map {
                        it.w(scheduler).n(scheduler) // TODO: Why on earth do we need two of these?
                    }))
            )
}
