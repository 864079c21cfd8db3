package app.compose.lambda

import androidx.compose.foundation.layout.LayoutWeightElement
import app.actions.ClickAction
import app.rewind.ui.RewindUiUtils
import app.theme.Palette

class SearchBarContent(

    private val interactionSource: J.i_2?,
    private val contentPadding: L.p0_2,
    private val showProgress: Boolean,
    private val query: String,
    private val onClear: () -> Unit,
    private val placeholder: String

) : tj.l<Any?, Any?, Any?, Any?> {


    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val innerTextField = o as Function2<Any?, Any?, Any?>
        val composer = o1 as e0.n_2
        var changed = (o2 as Number).toInt()
        // When both bits of mask 6 are clear, the flag is derived: 4 if composer.i(innerTextField)
        // is true, else 2.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.i(innerTextField)) 4 else 2
        }
        // 0x13 is 19. Equality with 18 needs bits 2 and 16 set and bit 1 clear, and composer.x()
        // must also be true to skip.
        if ((changed and 0x13) == 18 && composer.x()) {
            composer.N()
        } else {
            // Each T(...) in this method is matched by one p(false), and each X() by one p(true).
            // Adding or dropping one breaks the pairing.
            composer.T(960544759)
            var p = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.c(
                    androidx.compose.foundation.layout.d_2.b(q0.m_2.a, 1f),
                    40
                ),
                Palette.searchBarBackground,
                S.f_2.b(100)
            )

            val source = interactionSource
            // With a null interactionSource, no click modifier is added.
            if (source != null) {
                composer.T(1869178754)
                var factory = composer.H()
                // ClickAction(17) is created only when composer.H() returns e0.j_2.a. Otherwise
                // the stored instance is reused.
                if (factory === e0.j_2.a) {
                    factory = ClickAction(17)
                    composer.e0(factory)
                }
                composer.p(false)
                p = androidx.compose.foundation.d_2.a(
                    p,
                    source,
                    null,
                    false,
                    null,
                    factory as () -> Unit,
                    28
                )
            }
            composer.p(false)

            val p1 = androidx.compose.foundation.layout.a_2.g(p, contentPadding)

            // Row: text area followed by the action icon
            val rowPolicy = L.w0_2.a(L.j_2.a, q0.c_2.y, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowModifier = q0.a_2.c(composer, p1)
            val constructor = P0.k_2.b
            composer.X()
            if (composer.O) composer.l(constructor) else composer.h0()
            val setMeasurePolicy = P0.k_2.f
            e0.b_2.r(composer, rowPolicy, setMeasurePolicy)
            val setLocals = P0.k_2.e
            e0.b_2.r(composer, rowLocals, setLocals)
            val setHash = P0.k_2.g
            // The hash is written when composer.O is true or the stored value differs from
            // rowHash.
            if (composer.O || composer.H() != rowHash) A.a_2.v(rowHash, composer, rowHash, setHash)
            val setModifier = P0.k_2.d
            e0.b_2.r(composer, rowModifier, setModifier)

            // Box taking the remaining width: placeholder and text field
            if (!(1.0f > 0.0)) M.a_2.a("invalid weight; must be greater than zero")
            val weight = LayoutWeightElement(1.0f, true)
            val boxPolicy = L.p_2.d(q0.c_2.d, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxModifier = q0.a_2.c(composer, weight)
            composer.X()
            if (composer.O) composer.l(constructor) else composer.h0()
            e0.b_2.r(composer, boxPolicy, setMeasurePolicy)
            e0.b_2.r(composer, boxLocals, setLocals)
            if (composer.O || composer.H() != boxHash) A.a_2.v(boxHash, composer, boxHash, setHash)
            e0.b_2.r(composer, boxModifier, setModifier)

            composer.T(-932289900)
            if (query.isEmpty()) RewindUiUtils.searchPlaceholder(placeholder, composer, 0)
            composer.p(false)
            // changed and 0xe keeps bits 2, 4 and 8, which carry the flag derived above for
            // innerTextField.
            innerTextField(composer, changed and 0xe)
            composer.p(true)

            // Progress takes priority. With showProgress true the icon is PROGRESS even for a
            // non-empty query. CLEAR shows only for a non-empty query.
            RewindUiUtils.searchActionIcon(
                if (showProgress) SearchMode.PROGRESS
                else if (query.isNotEmpty()) SearchMode.CLEAR
                else SearchMode.SEARCH
                , onClear, composer, 0)
            composer.p(true)
        }
        return Unit
    }
}
