package app.compose.lambda

import Q0.P0_2
import androidx.compose.ui.semantics.AppendedSemanticsElement
import app.colors.AppColors
import app.colors.ThemeLocals
import app.modifier.ClickableModifier
import app.slots.SlotContent

/** Custom "search bar" */
class ClickableSearchBar(
    private val modifier: q0.p_2,
    private val size: Float,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val leading: m0.d_2,
    private val trailing: m0.d_2,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        val composer = o as e0.n_2
        // With bits of 3 equal to 2, meaning bit 2 set and bit 1 clear, and composer.x() true, the
        // skip branch runs.
        if (((o1 as Number).toInt() and 3) == 2 && composer.x()) {
            composer.N()
        } else {
            composer.T(1111670193)
            val keyChanged = composer.g(null)
            var function = composer.H()
            // SemanticsBlock(1) is rebuilt when composer.g(null) returns true or composer.H()
            // returns e0.j_2.a, and is reused otherwise.
            if (keyChanged || function === e0.j_2.a) {
                function = SemanticsBlock(1)
                composer.e0(function)
            }
            composer.p(false)

            // The semantics element is combined with modifier first, then sized by size, then
            // shaped with S.f_2.a. Background and click apply to that result.
            val clipped = xb.c_2.A(
                androidx.compose.foundation.layout.d_2.h(
                    h2.a_2.d(AppendedSemanticsElement(function as (Any?) -> Unit, true), modifier),
                    size
                ),
                S.f_2.a
            )

            composer.T(-1186596416)
            // This cast fails if ThemeLocals.appColors holds anything other than AppColors.
            val colors = composer.k(ThemeLocals.appColors) as AppColors
            composer.p(false)
            val background = androidx.compose.foundation.a_2.b(clipped, colors.surface, x0.N_2.a)
            // enabled goes into ClickableModifier together with onClick. Nothing else here checks
            // it.
            val clickable = q0.a_2.a(background, P0_2.a, ClickableModifier(0, onClick, enabled))

            // Box holding the content slots
            val boxPolicy = L.p_2.d(q0.c_2.e, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = q0.a_2.c(composer, clickable)
            val constructor = P0.k_2.b
            composer.X()
            if (composer.O) composer.l(constructor) else composer.h0()
            e0.b_2.r(composer, boxPolicy, P0.k_2.f)
            e0.b_2.r(composer, boxLocals, P0.k_2.e)
            val setHash = P0.k_2.g
            if (composer.O || composer.H() != boxHash) A.a_2.v(boxHash, composer, boxHash, setHash)
            e0.b_2.r(composer, boxModifier, P0.k_2.d)

            val content = m0.i_2.d(766680933, SlotContent(trailing, 4), composer)
            b0.h_2.b(leading, null, content, composer, 384, 2)
            composer.p(true)
        }
        return Unit
    }
}
