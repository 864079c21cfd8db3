package ai.telvelio

import aisongs.AiTelveLioConfirmBar
import aisongs.AiTelveLioCustomization
import aisongs.AiTelveLioHeader
import aisongs.AiTelveLioList
import buttons.PrimaryTextButton
import designsystem.FixedHeightSpacer
import designsystem.FlexibleSpacer
import designsystem.TopInsetSpacer
import effects.PlaylistAction
import java.util.Locale
import resources.stringResource

/**
 * Three-argument content callback chosen by index. Index 0 lays out the recommendations inside the
 * content padding, and every other index renders the playlist action button.
 */
class PaddedContentFunction3(
    val state: AiTelveLioState,
    val onEvent: (AiTelveLioEvent) -> Unit,
    val index: Int,
) : tj.l<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (index) {
        0 -> {
            val contentPadding = first as L.n0_2
            val composer = second as e0.k_2
            val changed = (third as Number).toInt()
            // When the bits under mask 6 are clear, they are set from the padding comparison: 4 if
            // g reports it changed, otherwise 2. For example, changed=0 with a changed padding
            // gives dirty=4.
            val dirty = if ((changed and 6) == 0) {
                changed or (if ((composer as e0.n_2).g(contentPadding)) 4 else 2)
            } else {
                changed
            }
            // The body is skipped only when dirty masked with 0x13 is exactly 18 and x() holds.
            // For example, changed=16 with the same padding gives 18 and can skip; with a changed
            // padding it gives 20, and 20 and 0x13 is 16, so the body runs.
            if ((dirty and 0x13) == 18 && (composer as e0.n_2).x()) {
                (composer as e0.n_2).N()
            } else {
                TopInsetSpacer(null, false, composer, 0, 3)
                // Box inside the content padding, holding the recommendations column and a bottom-aligned confirm bar.
                val modifier = q0.m_2.a
                val paddedModifier = androidx.compose.foundation.layout.a_2.g(modifier, contentPadding)
                val boxMeasurePolicy = L.p_2.d(q0.c_2.a, false)
                val composerImpl = composer as e0.n_2
                val boxKeyHash = composerImpl.P
                val boxLocalMap = composerImpl.m()
                val boxModifier = q0.a_2.c(composer, paddedModifier)
                val nodeFactory = P0.k_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = P0.k_2.f
                // Measure policy, local map, key hash and modifier are written in this order, and
                // the column below repeats the same order.
                e0.b_2.r(composer, boxMeasurePolicy, setMeasurePolicy)
                val setLocalMap = P0.k_2.e
                e0.b_2.r(composer, boxLocalMap, setLocalMap)
                val setKeyHash = P0.k_2.g
                // The key hash is written only when O is set or the stored value differs from it.
                if (composerImpl.O || composerImpl.H() != boxKeyHash) {
                    A.a_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                val setModifier = P0.k_2.d
                e0.b_2.r(composer, boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val columnModifier = androidx.compose.foundation.layout.a_2.j(modifier, 16, 0.0f, 2)
                    .e(androidx.compose.foundation.layout.d_2.c)
                val horizontalAlignment = q0.c_2.B
                val columnMeasurePolicy = L.v_2.a(L.j_2.c, horizontalAlignment, composer, 48)
                val columnKeyHash = composerImpl.P
                val columnLocalMap = composerImpl.m()
                val columnNodeModifier = q0.a_2.c(composer, columnModifier)
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                e0.b_2.r(composer, columnMeasurePolicy, setMeasurePolicy)
                e0.b_2.r(composer, columnLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                    A.a_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                e0.b_2.r(composer, columnNodeModifier, setModifier)
                FlexibleSpacer(0.0f, composer, 6, 1)
                AiTelveLioHeader(composer, 0)
                val currentState = state
                AiTelveLioList(currentState.items, composer, 0)
                val callback = onEvent
                AiTelveLioCustomization(currentState, callback, composer, 0)
                FlexibleSpacer(0.0f, composer, 6, 1)
                // The column ends with a fixed 80-high spacer after the customization section.
                FixedHeightSpacer(80, composer, 6)
                composerImpl.p(true)
                // The confirm bar is emitted after the column and aligned through boxScope, so it
                // is positioned within the box.
                AiTelveLioConfirmBar(currentState, callback, boxScope.a(modifier, q0.c_2.v), composer, 0)
                composerImpl.p(true)
            }
            Unit
        }
        else -> {
            val composer = second as e0.k_2
            val modifier = androidx.compose.foundation.layout.a_2.h(q0.m_2.a, 16)
            val action = state.action
            val composerImpl = composer as e0.n_2
            composerImpl.T(-1870616156)
            // REPLACE gets its own label, and every other action shares the second one.
            val label: String = when (action) {
                PlaylistAction.REPLACE -> {
                    composerImpl.T(545704062)
                    val text = stringResource(composerImpl, 2131886158)
                    composerImpl.p(false)
                    text
                }
                else -> {
                    composerImpl.T(545706257)
                    val text = stringResource(composerImpl, 2131886110)
                    composerImpl.p(false)
                    text
                }
            }
            composerImpl.p(false)
            // Uppercasing follows the device's default locale, so the result can differ per
            // language, for example for a dotted or dotless i.
            val upperLabel = label.uppercase(Locale.getDefault())
            composerImpl.T(-1946754156)
            val callback = onEvent
            val callbackChanged = composerImpl.g(callback)
            var remembered = composerImpl.H()
            // The click wrapper is rebuilt only when onEvent changed or the slot still holds
            // e0.j_2.a. Otherwise the stored instance is reused, so the button gets the same
            // onClick across recompositions.
            if (callbackChanged || remembered == e0.j_2.a) {
                remembered = DispatchingFunction0(1, callback)
                composerImpl.e0(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = remembered as () -> Unit
            composerImpl.p(false)
            PrimaryTextButton(upperLabel, onClick, modifier, composerImpl, 384, 0)
            Unit
        }
    }
}
