/*
 * A no-argument function whose behaviour is chosen by kind, with its two stored values cast
 * differently for each kind. Kind 0 reports a non-full rhythm selection to a callback, kind 1
 * delegates with a fragment owner, and any other kind applies a stored function.
 */
package app.coroutine2

import app.filters.RhythmOption
import app.ui.fragment.BaseComposeFragment

class DeferredFactory(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    /**
     * The secondary constructor stores create as first and owner as second, which is the order
     * that kind 1 reads them back in.
     */
    constructor(owner: BaseComposeFragment, create: Function1<*, *>) : this(1, create, owner)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val selected = RhythmSelected(
                    selection = second as RhythmOption,
                    isFullSelection = false
                )
                (first as Function1<RhythmSelected, Unit>).invoke(selected)
                // The callback's result is discarded, so this branch always returns Unit.
                Unit
            }
            1 -> {
                val owner = second as BaseComposeFragment
                val create = first as Function1<*, *>
                cg.b_2(owner, create)
            }
            else -> {
                ck.k_2(((first as Xh.c_2).b as Function1<Any?, Any?>).invoke(second as yj.c_2) as Yj.a_2)
            }
        }
    }
}
