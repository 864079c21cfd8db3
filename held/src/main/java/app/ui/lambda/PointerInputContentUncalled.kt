/*
 * Builds one layout node in the same sequence as MinimumTouchTargetContent. Its modifier chain is
 * the o2_2.c surface, a semantics block that marks a traversal group and a
 * SuspendPointerInputElement, with no minimum-size or click modifier. Both blocks are read from
 * the composer with H(). Each is built and stored with e0() only when that read returns e0.j_2.a.
 */
package app.ui.lambda

import androidx.compose.ui.input.pointer.SuspendPointerInputElement
import app.ui.lambda.l2_2
import app.ui.lambda.o2_2

class PointerInputContent(
    @JvmField val modifier: q0.p_2,
    @JvmField val state: x0.T_2,
    @JvmField val timeMillis: Long,
    @JvmField val slopPx: Float,
    @JvmField val interactionSource: F.x_2,
    @JvmField val pressSlop: Float,
    @JvmField val content: m0.d_2
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        val currentComposer = composer as e0.k_2
        // A changed value whose low two bits are 2, with x() true, takes the N() path and skips
        // all the work below.
        if (((changed as Number).toInt() and 3) == 2 && (currentComposer as e0.n_2).x()) {
            (currentComposer as e0.n_2).N()
        } else {
            val color = o2_2.d(timeMillis, slopPx, currentComposer)
            val composerImpl = currentComposer as e0.n_2
            val density = composerImpl.k(Q0.D0_2.h)
            // pressSlop goes through R before o2_2.c, the same way sizePx is handled in
            // MinimumTouchTargetContent.
            val pressSlopPx = (density as m1.c_2).R(pressSlop)
            val surfaceModifier = o2_2.c(modifier, state, color, interactionSource, pressSlopPx)
            // Remembered lambdas are created once and stored in the slot table
            var semanticsBlock = composerImpl.H()
            val empty = e0.j_2.a
            if (semanticsBlock === empty) {
                // SwitchLambda(2) sets isTraversalGroup = true on its receiver. The check uses
                // ===, so only the exact e0.j_2.a object counts as empty.
                semanticsBlock = SwitchLambda(2)
                composerImpl.e0(semanticsBlock)
            }
            val semanticsModifier = X0.n_2.a(surfaceModifier, false, semanticsBlock as Function1<*, *>)
            // The pointer block follows the same read-then-store pattern and is read after the
            // semantics block, so the two reads keep a fixed order.
            var pointerBlock = composerImpl.H()
            if (pointerBlock === empty) {
                pointerBlock = l2_2(2, null)
                composerImpl.e0(pointerBlock)
            }
            val pointerModifier = semanticsModifier.e(
                SuspendPointerInputElement(Unit, null, J0.B_2(pointerBlock as Function2<*, *, *>), 6)
            )
            val measurePolicy = L.p_2.d(q0.c_2.a, true)
            val compoundKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = q0.a_2.c(composerImpl, pointerModifier)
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
            if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                A.a_2.v(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
            }
            e0.b_2.r(composerImpl, materialized, P0.k_2.d)
            // content runs between the node's writes and p(true), so whatever it emits lands
            // inside this node.
            content.invoke(composerImpl, 0)
            composerImpl.p(true)
        }
        return Unit
    }
}
