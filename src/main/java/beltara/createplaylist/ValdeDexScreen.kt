/*
 * Fragment without bottom bar or toolbar that hosts a two-step Compose navigation graph. The start
 * destination ActionHandler shows the creation screen, and when that screen reports a theme id,
 * theme name and duration id, it navigates to a NamePlaylist route carrying them. The second
 * destination rebuilds those values with toRoute and hands them to the injected factory to create
 * its view model. Back on the second step pops to the first, while closing from either step
 * dismisses the host. A created playlist id closes the creator and then navigates the app-level
 * controller held by zinAppNavigator.
 */
package beltara.createplaylist

import beltara.createplaylist.ui.CreateBeltaRaPlaylistScreen
import beltara.nameplaylist.ui.NamePlaylistScreen
import evbevia.NamePlaylistViewModel
import evbevia.NamePlaylistViewModelFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.navigation.compose.NavHost as AppNavHost
import app.music.list.NavigationHub
import app.feed.FeedPageRequest as AppDestination
import app.theme.AppColors as Palette
import app.ui.fragment.BaseComposeFragment
import app.ui.screen.ComposeScreen
import navigation.NavigationScreen
import javax.inject.Inject
import javax.inject.Provider

class ValdeDexScreen : BaseComposeFragment(), ComposeScreen, NavigationScreen {

    /**
     * A Provider rather than an instance: get() is called only inside the viewModel factory
     * lambda, so a new view model is built only when the back stack entry does not already hold
     * one.
     */
    @Inject
    internal lateinit var createBeltaRaPlaylistViewModelProvider: Provider<CreateBeltaRaPlaylistViewModel>

    @Inject
    internal lateinit var namePlaylistViewModelFactory: NamePlaylistViewModelFactory

    /**
     * Not injected here; it must be assigned before the second step's completion callback runs, or
     * the lateinit access throws.
     */
    lateinit var zinAppNavigator: NavigationHub

    override fun showsBottomBar() = false

    override fun showsToolbar() = false

    /** Closes the whole creator (both steps) as the back button of the activity would. */
    private fun close() {
        dismissHost()
    }

    /** The creator has no home of its own: the hosting navigation activity shows the home tab. */
    override fun goHome() {
        (activity as? NavigationScreen)?.goHome()
    }

    @Composable
    override fun renderContent() {
        // Remembered so the back stack survives recomposition.
        val navController = rememberNavController()
        AppNavHost(
            navController,
            ActionHandler,
            Modifier.fillMaxSize().background(Palette.screenBackground, RectangleShape),
        ) {
            composable<ActionHandler> {
                val viewModel = viewModel<CreateBeltaRaPlaylistViewModel> {
                    createBeltaRaPlaylistViewModelProvider.get()
                }
                CreateBeltaRaPlaylistScreen(
                    viewModel,
                    { close() },
                    { themeId: String, themeName: String, durationId: String ->
                        navController.navigate(NamePlaylist(themeId, themeName, durationId))
                    },
                )
            }
            // Arguments come from the NamePlaylist instance navigated to from the first
            // destination.
            composable<NamePlaylist> {
                val route = it.toRoute<NamePlaylist>()
                val viewModel = viewModel<NamePlaylistViewModel> {
                    // The factory runs only when this entry has no view model yet, so the route
                    // values are read at creation time.
                    namePlaylistViewModelFactory.create(route.themeId, route.themeName, route.durationId)
                }
                NamePlaylistScreen(
                    { navController.popBackStack() },
                    { close() },
                    { playlistId: Long ->
                        close()
                        // Runs after close() and passes the literal 2 and the created playlist id
                        // unchanged to AppDestination.
                        zinAppNavigator.navController.navigate(AppDestination(2, playlistId))
                    },
                    viewModel,
                )
            }
        }
    }
}
