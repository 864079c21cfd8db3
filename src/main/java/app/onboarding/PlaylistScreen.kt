package app.onboarding

import S3.D_2
import S3.O_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.inject.SwitchLambda
import app.ui.fragment.BaseComposeFragment
import q0.m_2
import q0.p_2
import app.search4.g_2

class PlaylistScreen : BaseComposeFragment() {

    /**
     * Computed on first read; its value must be a Boolean for the cast below.
     */
    val isReady: Lazy<*> = lazy(JavascriptSource(this, 0))

    @Composable
    override fun renderContent() {
        val space: D_2 = nd.b_2.K(*arrayOf<O_2>())

        val mod: p_2 = d_2.b(m_2.a, 1f)


        val imageComposable: Any = if (isReady.value as Boolean) {
            RemoteRoutes
        } else {
            SearchEvent
        }



        // Keyed on this fragment and space, so the lambda survives recompositions until either
        // changes.
        val transitionSpec = remember(this, space) {
            SwitchLambda(23, this@PlaylistScreen, space)
        }

        g_2.h(
            space,
            imageComposable,
            mod,
            null,
            null,
            null,
            null,
            null,
            null,
            transitionSpec
        )
    }
}
