package app.ui.bind

import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import app.crossfade.CrossfadeDialogFragment
import app.remote.CaseDispatchFunction
import io.reactivex.rxjava3.functions.Function
import rx.functions.Action1

/**
 * Routes each callback to [delegate], whose type is chosen by [kind].
 */
class CallbackAdapter(
    val delegate: Any?,
    val kind: Int,
) : Function<Any, Any>, Action1<Any?> {

    /**
     * Callers that pass a Kotlin lambda get it typed as a one-argument function.
     */
    constructor(delegate: (Any?) -> Unit, kind: Int) : this(delegate as Any?, kind)

    /**
     * Any kind not listed here falls through to a one-argument function, so a new kind with another
     * delegate type must get its own branch or the cast throws.
     */
    override fun apply(p0: Any): Any = when (kind) {
        6 -> (delegate as CaseDispatchFunction).invoke(p0)!!
        else -> (delegate as Function1<Any?, Any?>).invoke(p0)!!
    }

    override fun call(p0: Any?) {
        when (kind) {
            5 -> (delegate as CaseDispatchFunction).invoke(p0)
            // Kinds 10 to 15 expect one-argument functions (the crossfade dialog's callbacks); the
            // rest expect LambdaDispatcher.
            10, 11, 13, 14 -> with(CrossfadeDialogFragment) {
                (delegate as Function1<Any?, Any?>).invoke(p0)
            }

            12, 15 -> with(CrossfadeDialogFragment) {
                (delegate as Function1<Any?, Any?>).invoke(p0)
            }

            else -> with(CrossfadeDialogFragment) {
                (delegate as LambdaDispatcher).invoke(p0)
            }
        }
    }
}
