package app.ui2

import L.n0_2
import app.animation.PlaylistItemOwner
import app.music2.LambdaDispatcher
import app.network.ViewUtils
import app.search4.AppUtils
import app.search5.SearchUiState
import app.search6.VideoSearchTabState
import app.theme.AppTypography
import app.theme.TextStyles
import app.ui.compose.SearchParam
import app.util2.UiUtils
import app.ui.lambda.Z1_2
import compose.runtime.n_2
import java.util.Locale
import tj.l

/**
 * kind must match target's type: 0 Z1_2, 1 PlaylistItemOwner, 2 SearchUiState, 3
 * VideoSearchTabState, any other SearchParam. A mismatch throws ClassCastException.
 */
class SnackbarContentLambda(
    val target: Any?,
    val kind: Int,
) : l<Any?, Any?, Any?, Unit> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        when (kind) {
            0 -> {
                val label = arg1 as String
                val composer = arg2 as n_2
                val changed = (arg3 as Number).toInt()
                // When bits 0x6 of changed are both clear, one of them is set from
                // composer.g(label). That is 0x4 when g returns true, otherwise 0x2.
                val changed1 =
                    if ((changed and 0x00000006) == 0) {
                        changed or (if (composer.g(label)) 0x00000004 else 0x00000002)
                    } else {
                        changed
                    }
                // 0x13 masks bits 0x1, 0x2 and 0x10. The early return needs 0x2 and 0x10 set and
                // 0x1 clear, and also x() true. For example, changed 0x10 with g false gives 0x12,
                // which matches.
                if (changed1 and 0x00000013 == 0x00000012 && composer.x()) {
                    composer.N()
                    return
                }
                composer.T(691294949)
                val snackbarData0 = target as Z1_2
                val isInvalid = composer.g(snackbarData0)
                // The value from H() is reused unless g(snackbarData0) is true or it equals the
                // e0.j_2.a marker. Only then is a new LogUtils built and passed to e0.
                var value = composer.H()
                if (isInvalid || value == e0.j_2.a) {
                    value = LogUtils(snackbarData0, 0)
                    composer.e0(value)
                }
                val onClick = value as () -> Unit
                // Closes what T(691294949) opened, so keep the two paired around the cached
                // lambda.
                composer.p(false)
                // Only bits 0x2 to 0x8 of changed1 (mask 14) are passed on.
                ButtonActionLabel(
                    label,
                    onClick,
                    composer,
                    changed1 and 14,
                )
            }

            1 -> {
                val it = arg1 as n0_2
                val composer0 = arg2 as n_2
                val changed2 = (arg3 as Number).toInt()
                val dirty = changed2
                // This is the same bit check as kind 0, made on it.
                val dirty1 =
                    if ((changed2 and 0x00000006) == 0) {
                        val needed = composer0.g(it)
                        dirty or if (needed) 0x00000004 else 0x00000002
                    } else {
                        dirty
                    }
                if (dirty1 and 0x00000013 == 0x00000012 && composer0.x()) {
                    composer0.N()
                } else {
                    val visuals = target as PlaylistItemOwner
                    UiUtils.bindOwner(visuals, composer0, 8)
                    UiUtils.header(composer0, 0)
                    val companion = q0.m_2.a
                    val modifier =
                        androidx.compose.foundation.layout.a_2.h(
                            androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.c, it),
                            16f,
                        )
                    val centerVertically = q0.c_2.B
                    val row = L.j_2.c
                    val measurePolicy = L.v_2.a(row, centerVertically, composer0, 48)
                    val applier = composer0.P
                    val mod = composer0.m()
                    val material = q0.a_2.c(composer0, modifier)
                    val node = P0.k_2.b
                    composer0.X()
                    // O selects between l(node) and h0(). Either way the r(...) calls follow in
                    // the order f, e, d, with g handled conditionally.
                    if (composer0.O) {
                        composer0.l(node)
                    } else {
                        composer0.h0()
                    }
                    e0.b_2.r(composer0, measurePolicy, P0.k_2.f)
                    e0.b_2.r(composer0, mod, P0.k_2.e)
                    val setHash = P0.k_2.g
                    // v runs only when O is true or H() differs from applier.
                    if (composer0.O ||
                        !(composer0.H() == applier)
                    ) {
                        A.a_2.v(applier, composer0, applier, setHash)
                    }
                    e0.b_2.r(composer0, material, P0.k_2.d)
                    UiUtils.weightedSpacer(0f, composer0, 6, 1)
                    com.bumptech.glide.d_2.j(androidx.compose.foundation.layout.d_2.h(companion, 52f), composer0, 6)
                    val gap = 8f
                    UiUtils.verticalSpacer(gap, composer0, 6)
                    val styles = TextStyles.LocalTypography
                    // uppercase uses the device's default locale, so the title's casing follows
                    // it, such as Turkish dotted and dotless i.
                    val logoText = LogoText(composer0, 2131886124).uppercase(Locale.getDefault())
                    composer0.T(340622473)
                    // The cast still throws if LocalTypography holds something other than
                    // AppTypography. The style itself is read from AppTypography.titleStyle.
                    composer0.k(styles) as AppTypography
                    composer0.p(false)
                    val titleStyle = AppTypography.titleStyle
                    app.ui.lambda.I2_2.b(logoText, null, 0L, 0L, null, 0L, l1.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer0, 0, 0, 65022)
                    UiUtils.verticalSpacer(gap, composer0, 6)
                    val logoText3 = LogoText(composer0, 2131886123)
                    composer0.T(340622473)
                    composer0.k(styles) as AppTypography
                    composer0.p(false)
                    val bodyStyle = AppTypography.bodyStyle
                    app.ui.lambda.I2_2.b(logoText3, null, 0L, 0L, null, 0L, l1.k_2(3), 0L, 0, false, 0, 0, bodyStyle, composer0, 0, 0, 65022)
                    UiUtils.verticalSpacer(12f, composer0, 6)
                    ActionSlot(visuals, composer0, 8)
                    UiUtils.weightedSpacer(0f, composer0, 6, 1)
                    // p(true) closes what X() opened, after every child call in between.
                    composer0.p(true)
                }
            }

            2 -> {
                val visuals = arg1 as Boolean
                val composer2 = arg2 as n_2
                val changed = (arg3 as Number).toInt()
                val dirty2 = changed
                val dirty3 =
                    if ((changed and 0x00000006) == 0) {
                        val needed = composer2.h(visuals)
                        dirty2 or if (needed) 0x00000004 else 0x00000002
                    } else {
                        dirty2
                    }
                if (dirty3 and 0x00000013 == 0x00000012 && composer2.x()) {
                    composer2.N()
                    return
                }
                val mod0 = target as SearchUiState
                val searchUiState = mod0.state
                composer2.T(-802527531)
                // The lambda is rebuilt only when i(mod0) is true or H() returns the e0.j_2.a
                // marker. Dispatcher code 1 belongs to this branch.
                val isInvalid = composer2.i(mod0)
                var value = composer2.H()
                if (isInvalid || value == e0.j_2.a) {
                    value = LambdaDispatcher(mod0, 1)
                    composer2.e0(value)
                }
                val visualVariant = value as (Any?, Any?) -> Unit
                composer2.p(false)
                // Shifting left by 3 and masking with 112 moves bits 0x2 to 0x8 into 0x10 to 0x40.
                // For example, dirty3 0x4 becomes 0x20.
                AppUtils.ToggleSection(searchUiState, visuals, visualVariant, composer2, dirty3 shl 0x00000003 and 112)
            }

            3 -> {
                val visuals = arg1 as Boolean
                val composer2 = arg2 as n_2
                val changed = (arg3 as Number).toInt()
                val dirty2 = changed
                val dirty3 =
                    if ((changed and 0x00000006) == 0) {
                        val needed = composer2.h(visuals)
                        dirty2 or if (needed) 0x00000004 else 0x00000002
                    } else {
                        dirty2
                    }
                if (dirty3 and 0x00000013 == 0x00000012 && composer2.x()) {
                    composer2.N()
                    return
                }
                // This matches kind 2 except for the target type, the T key and dispatcher code 3.
                val mod0 = target as VideoSearchTabState
                val searchUiState = mod0.state
                composer2.T(-881302133)
                val isInvalid = composer2.i(mod0)
                var value = composer2.H()
                if (isInvalid || value == e0.j_2.a) {
                    value = LambdaDispatcher(mod0, 3)
                    composer2.e0(value)
                }
                val visualVariant = value as (Any?, Any?) -> Unit
                composer2.p(false)
                AppUtils.ToggleSection(searchUiState, visuals, visualVariant, composer2, dirty3 shl 0x00000003 and 112)
            }

            else -> {
                // Any kind other than 0 to 3, negatives included, lands here.
                val padding = arg1 as n0_2
                val composer1 = arg2 as n_2
                val changed0 = (arg3 as Number).toInt()
                val dirty0 = changed0
                val dirty1 =
                    if ((changed0 and 0x00000006) == 0) {
                        val needed = composer1.g(padding)
                        dirty0 or if (needed) 0x00000004 else 0x00000002
                    } else {
                        dirty0
                    }
                if (dirty1 and 0x00000013 == 0x00000012 && composer1.x()) {
                    composer1.N()
                    return
                }
                val modifier = q0.m_2.a
                // This throws ClassCastException if the value read for G_2.a is not an E_2.
                val color = (composer1.k(app.ui.lambda.G_2.a) as app.ui.lambda.E_2).n
                // Chain order: the color step on the bare modifier first, then padding, then
                // e(...).
                val fillMaxSize =
                    androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.a_2.b(modifier, color, x0.N_2.a),
                        padding,
                    ).e(androidx.compose.foundation.layout.d_2.c)
                val visuals = target as SearchParam
                // Only visuals, the modifier and composer1 carry values. Every other argument is
                // null or false.
                ViewUtils.SearchContent(visuals, fillMaxSize, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, composer1, 0)
            }
        }
    }
}
