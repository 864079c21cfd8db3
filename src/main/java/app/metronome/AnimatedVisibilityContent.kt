package app.metronome

import A.G_2
import L.J0_2
import L.k0_2
import L.p0_2
import Q0.P0_2
import app.theme.LocalTypography
import app.theme.Typography
import app.ui.lambda.I2_2
import x0.N_2

/**
 * Full-width text on a colored background, laid out with the given padding.
 */
class AnimatedVisibilityContent(
    val backgroundColor: Long,
    val insets: k0_2,
    val contentPadding: p0_2,
    val text: a1.h_2,
    val textColor: Long,
) : tj.l<G_2, e0.k_2, Int, Unit> {
    override fun invoke(scope: G_2, composer: e0.k_2, changed: Int) {
        // A fraction of 1.0f takes the whole available width. The background is built on this
        // modifier, so it spans that width too.
        val fullWidth = androidx.compose.foundation.layout.d_2.b(q0.m_2.a, 1.0f)
        val shape = N_2.a
        val withBackground = androidx.compose.foundation.a_2.b(fullWidth, backgroundColor, shape)
        val insetsLocal = J0_2.a
        val modifier = androidx.compose.foundation.layout.a_2.g(
            q0.a_2.a(withBackground, P0_2.a, A.g_2(insets, 6)),
            contentPadding,
        )
        val composerImpl = composer as e0.n_2
        composerImpl.T(340622473)
        val typography = composerImpl.k(LocalTypography) as Typography
        composerImpl.p(false)
        // Text always uses the caption style of the Typography provided through LocalTypography,
        // so a theme that supplies another Typography restyles it.
        val style = typography.caption
        I2_2.c(text, modifier, textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style, composer, 0, 0, 131064)
    }
}
