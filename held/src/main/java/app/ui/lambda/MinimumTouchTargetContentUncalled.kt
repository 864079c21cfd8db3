/*
 * Builds one layout node whose modifier chain joins a minimum interactive size, the surface from
 * o2_2.c, click handling and a semantics element, then runs content inside it. Unless the call is
 * skipped, the composer calls go in a fixed order: X(), the writes through e0.b_2.r, content, then
 * p(true).
 */
package app.ui.lambda

import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.material3.internal.ChildSemanticsNodeElement
import app.ui.lambda.o2_2
import app.ui.lambda.w1_2

class MinimumTouchTargetContent(
    @JvmField val modifier: q0.p_2,
    @JvmField val state: x0.T_2,
    @JvmField val timeMillis: Long,
    @JvmField val slopPx: Float,
    @JvmField val interactionSource: F.x_2,
    @JvmField val inputSource: J.i_2,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: Function0<Unit>,
    @JvmField val sizePx: Float,
    @JvmField val content: m0.d_2
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as e0.k_2
        // Only the low two bits of changed count. A value of 2 or 6 (6 and 3 is 2), with x() true,
        // calls N() and builds nothing, while 1 or 3 always builds.
        if (((changed as Number).toInt() and 3) == 2 && (currentComposer as e0.n_2).x()) {
            (currentComposer as e0.n_2).N()
        } else {
            val minimumSizeModifier = modifier.e(MinimumInteractiveModifier.a)
            val color = o2_2.d(timeMillis, slopPx, currentComposer)
            val composerImpl = currentComposer as e0.n_2
            val density = composerImpl.k(Q0.D0_2.h)
            val sizePxValue = (density as m1.c_2).R(sizePx)
            val surfaceModifier = o2_2.c(minimumSizeModifier, state, color, interactionSource, sizePxValue)
            val indication = w1_2.a(0.0f, 7, 0L, false)
            val clickableModifier = androidx.compose.foundation.d_2.a(
                surfaceModifier,
                inputSource,
                indication,
                enabled,
                null,
                onClick,
                24
            )
            // SwitchLambda(10) only casts its argument and returns Unit, so this element sets no
            // semantics properties of its own.
            val semanticsModifier = clickableModifier.e(ChildSemanticsNodeElement(SwitchLambda(10)))
            val measurePolicy = L.p_2.d(q0.c_2.a, true)
            val compoundKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = q0.a_2.c(composerImpl, semanticsModifier)
            val factory = P0.k_2.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.h0()
            }
            e0.b_2.r(composerImpl, measurePolicy, P0.k_2.f)
            e0.b_2.r(composerImpl, localMap, P0.k_2.e)
            val setKeyHash = P0.k_2.g
            // The hash is written only when O is true or when H() returns something other than
            // compoundKeyHash.
            if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                A.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
            }
            e0.b_2.r(composerImpl, materialized, P0.k_2.d)
            // content runs after the node's writes and before p(true), so its output lands inside
            // this node.
            content.invoke(composerImpl, 0)
            composerImpl.p(true)
        }
        return Unit
    }
}
