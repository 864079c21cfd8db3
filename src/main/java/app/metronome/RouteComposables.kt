package app.metronome

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions.EntryAction
import app.effects.ComposeLambda
import app.effects.PlaylistAction
import app.entry.EntryCallback
import app.fragment.FragmentAction
import app.navigation.NavControllerAction
import app.network2.AccessTokenManager
import app.network2.TelveLioScreen
import flow.internal.DelegatingSource
import app.recommendations.RecommendationsViewModel
import app.navigation.ResultCallback
import app.screens.App
import app.search3.SearchViewModelProvider
import app.songs.TelveLioViewModel
import app.ui3.ShapeScheme
import app.util2.UiUtils
import app.util2.RecommendationsScreen

/**
 * Content of the screens in the fragment's navigation graph; [routeIndex] picks the screen.
 */
@Suppress("UNCHECKED_CAST")
class RouteComposables(
    val screen: MetronomeFragment,
    val navController: NavHostController,
    val routeIndex: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Indices 0, 1 and 2 pick the recommendations, song recommendations and search screens;
        // every other value, negative ones included, shows the playlist screen. Each view model
        // comes from the LocalViewModelStoreOwner (composition fails without one), through a
        // factory holding one initializer for the requested class.
        when (routeIndex) {
            0 -> {
                // The initializer is rebuilt only when screen or entry changes, so the factory gets
                // the same initializer across recompositions. The last argument matches routeIndex
                // (0 here, 1 and 2 below), so each route gets its own initializer variant.
                val viewModelInitializer = remember(screen, entry) { ViewModelInitializer(screen, entry, 0) } as Function1<*, *>
                val viewModel = viewModel(initializer = viewModelInitializer as CreationExtras.() -> RecommendationsViewModel)
                // Rebuilt whenever navController, screen or entry changes, because EntryCallback
                // captures all three.
                val entryCallback = remember(navController, screen, entry) { EntryCallback(navController, screen, entry, 14) } as Function1<*, *>
                // Keyed on navController only, so a new screen or entry keeps the stored action.
                val navControllerAction = remember(navController) { NavControllerAction(navController, 2) } as Function0<*>
                // Keyed on screen and navController but not entry, unlike the callback above.
                val screenNavigation = remember(screen, navController) { ScreenNavigation(screen, navController, 0) } as Function0<*>
                UiUtils.RecommendationsScreen(viewModel, entryCallback, navControllerAction, screenNavigation)
            }
            1 -> {
                val viewModelInitializer = remember(screen, entry) { ViewModelInitializer(screen, entry, 1) } as Function1<*, *>
                val viewModel = viewModel(initializer = viewModelInitializer as CreationExtras.() -> TelveLioViewModel)
                // EntryAction captures navController, screen and entry, so a change to any of them
                // rebuilds it.
                val entryAction = remember(navController, screen, entry) { EntryAction(navController, screen, entry, 6) } as Function0<*>
                // Depends on screen alone, so a new entry or navController keeps the stored
                // FragmentAction.
                val screenAction = remember(screen) { FragmentAction(screen, 2) } as Function0<*>
                val screenNavigation = remember(screen, navController) { ScreenNavigation(screen, navController, 1) } as Function0<*>
                AccessTokenManager.TelveLioScreen(viewModel, entryAction, screenAction, screenNavigation)
            }
            2 -> {
                val viewModelInitializer = remember(screen, entry) { ViewModelInitializer(screen, entry, 2) } as Function1<*, *>
                val viewModel = viewModel(initializer = viewModelInitializer as CreationExtras.() -> SearchViewModelProvider)
                // The facet is read from screen.getDetails() on every composition and not
                // remembered, so a changed value shows on the next recomposition.
                val selectedFacet: PlaylistAction = screen.getDetails().action
                val navControllerAction = remember(navController) { NavControllerAction(navController, 3) } as Function0<*>
                // ResultCallback takes its integer first, unlike the other actions. It is rebuilt
                // when navController or screen changes, but not when entry does.
                val resultCallback = remember(navController, screen) { ResultCallback(19, navController, screen) } as Function2<*, *, *>
                ShapeScheme.SearchScreen(viewModel, selectedFacet, navControllerAction, resultCallback)
            }
            else -> {
                // Unlike routes 0 to 2, this initializer depends on screen only, so a new entry
                // keeps the stored ComposeLambda.
                val viewModelInitializer = remember(screen) { ComposeLambda(screen, 29) } as Function1<*, *>
                val viewModel = viewModel(initializer = viewModelInitializer as CreationExtras.() -> DelegatingSource)
                val selectedFacet: PlaylistAction = screen.getDetails().action
                // Two separate NavControllerAction instances, variants 4 and 5, are each
                // remembered, and both are rebuilt only when navController changes.
                val firstNavControllerAction = remember(navController) { NavControllerAction(navController, 4) } as Function0<*>
                val secondNavControllerAction = remember(navController) { NavControllerAction(navController, 5) } as Function0<*>
                App.PlaylistScreen(viewModel, selectedFacet, firstNavControllerAction, secondNavControllerAction)
            }
        }
    }
}
