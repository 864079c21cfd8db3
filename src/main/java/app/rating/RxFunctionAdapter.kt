/*
 * Adapts a stored target to RxJava's Function by variant: 0 returns CaseDispatchFunction's
 * Boolean, 1 to 3 call DaoCallbacks and return a fixed Boolean, 4 returns DispatchLambda's
 * ObservableSource.
 */
package app.rating

import app.fenmelio.DaoCallbacks
import app.lambda.DispatchLambda
import app.remote.CaseDispatchFunction
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

// Forwards each call to the wrapped target, chosen by the variant it was created with.
class RxFunctionAdapter : Function<Any, Any> {
    val variant: Int
    val target: Any?

    override fun apply(o: Any): Any {
        return when (variant) {
            0 -> (target as CaseDispatchFunction).invoke(o) as Boolean
            1 -> {
                (target as DaoCallbacks).invoke(o)
                false
            }
            2 -> {
                (target as DaoCallbacks).invoke(o)
                false
            }
            // Only this DaoCallbacks variant returns true.
            3 -> {
                (target as DaoCallbacks).invoke(o)
                true
            }
            4 -> (target as DispatchLambda).invoke(o) as ObservableSource<*>
            else -> throw IllegalArgumentException("RxFunctionAdapter variant $variant: see RxFunctionAdapterUncalled.kt")
        }
    }

    /**
     * The target's type is checked only when apply casts it, so a mismatch throws
     * ClassCastException there.
     */
    constructor(target: Any?, variant: Int) {
        this.variant = variant
        this.target = target
    }

}
