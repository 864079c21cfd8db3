/*
 * Hosts a full-width navigation graph in a compose fragment: a lazily computed flag picks
 * DetailsRoute or ListRoute as the start destination, and a remembered builder supplies the graph.
 */
package app.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.inject.SwitchLambda
import app.ui.fragment.BaseComposeFragment

class PlaylistScreen : BaseComposeFragment() {

    val isReady: Lazy<*> = lazy(JavascriptSource(this, 0))

    @Composable
    override fun renderContent() {
        val space: NavHostController = rememberNavController()

        val mod: Modifier = Modifier.fillMaxWidth(1f)


        // The lazy initializer runs only on the first read, and its result must be a Boolean or
        // this cast throws.
        val imageComposable: Any = if (isReady.value as Boolean) {
            DetailsRoute
        } else {
            ListRoute
        }



        // Keyed on the fragment and the controller, so the builder is rebuilt only when either one
        // changes.
        val transitionSpec = remember(this, space) {
            SwitchLambda(23, this@PlaylistScreen, space)
        }

        @Suppress("UNCHECKED_CAST")
        NavHost(space, imageComposable, mod, builder = transitionSpec as NavGraphBuilder.() -> Unit)
    }
}
