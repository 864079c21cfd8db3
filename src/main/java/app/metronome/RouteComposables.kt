package app.metronome

import A.q_2
import S3.D_2
import Yb.Y
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.actions.EntryAction
import app.effects.ComposeLambda
import app.effects.FacetSelection
import app.entry.EntryCallback
import app.fragment.FragmentAction
import app.navigation.NavControllerAction
import app.network2.AccessTokenManager
import flow.internal.DelegatingSource
import app.recommendations.RecommendationsViewModel
import app.results.ResultCallback
import app.screens.App
import app.search3.SearchViewModelProvider
import app.songs.TelveLioViewModel
import app.ui3.ShapeScheme
import app.util2.UiUtils

/**
 * Content of the screens in the fragment's navigation graph; [routeIndex] picks the screen.
 */
class RouteComposables(
    val screen: MetronomeFragment,
    val navController: D_2,
    val routeIndex: Int,
) : tj.m_2<q_2, S3.k_2, e0.k_2, Int, Unit> {

    override fun invoke(scope: q_2, entry: S3.k_2, composer: e0.k_2, changed: Int) {
        // Indices 0, 1 and 2 pick the recommendations, song recommendations and search screens;
        // every other value, negative ones included, shows the playlist screen.
        when (routeIndex) {
            0 -> {
                val composerImpl = composer as e0.n_2
                composerImpl.T(228383717)
                val initializerChanged = composerImpl.i(screen) or composerImpl.i(entry)
                var initializer = composerImpl.H()
                val empty = e0.j_2.a
                // The initializer is rebuilt only when screen or entry changed or nothing is
                // stored yet, checked by identity against empty. Otherwise the stored lambda is
                // reused, so the factory gets the same initializer across recompositions.
                if (initializerChanged || initializer === empty) {
                    // The last argument matches routeIndex (0 here, 1 and 2 below), so each route
                    // gets its own initializer variant.
                    initializer = ViewModelInitializer(screen, entry, 0)
                    composerImpl.e0(initializer)
                }
                val viewModelInitializer = initializer as Function1<*, *>
                composerImpl.p(false)
                // Composition fails with IllegalStateException when no owner is available.
                val owner: ViewModelStoreOwner = q2.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModelClass = RecommendationsViewModel::class
                val factoryBuilder = Y(0.toByte(), 27)
                factoryBuilder.p(RecommendationsViewModel::class, viewModelInitializer)
                // The builder registers the initializer under the same class that is requested, so
                // the cast below matches. Owners with a default factory supply their own creation
                // extras; all others fall back to p2.a_2.b.
                val viewModel = Na.a_2.Y(
                    viewModelClass, owner, factoryBuilder.r(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else p2.a_2.b,
                    composerImpl,
                ) as RecommendationsViewModel
                composerImpl.T(228388617)
                // Rebuilt whenever navController, screen or entry changes, because EntryCallback
                // captures all three.
                val callbackChanged = composerImpl.i(navController) or composerImpl.i(screen) or composerImpl.i(entry)
                var callback = composerImpl.H()
                if (callbackChanged || callback === empty) {
                    callback = EntryCallback(navController, screen, entry, 14)
                    composerImpl.e0(callback)
                }
                val entryCallback = callback as Function1<*, *>
                composerImpl.p(false)
                composerImpl.T(228419702)
                // Keyed on navController only, so a new screen or entry keeps the stored action.
                val actionChanged = composerImpl.i(navController)
                var action = composerImpl.H()
                if (actionChanged || action === empty) {
                    action = NavControllerAction(navController, 2)
                    composerImpl.e0(action)
                }
                val navControllerAction = action as Function0<*>
                composerImpl.p(false)
                composerImpl.T(228426631)
                // Keyed on screen and navController but not entry, unlike the callback above.
                val navigationChanged = composerImpl.i(screen) or composerImpl.i(navController)
                var navigation = composerImpl.H()
                if (navigationChanged || navigation === empty) {
                    navigation = ScreenNavigation(screen, navController, 0)
                    composerImpl.e0(navigation)
                }
                val screenNavigation = navigation as Function0<*>
                composerImpl.p(false)
                UiUtils.RecommendationsScreen(viewModel, entryCallback, navControllerAction, screenNavigation, composerImpl, 0)
            }
            1 -> {
                val composerImpl = composer as e0.n_2
                composerImpl.T(228434024)
                val initializerChanged = composerImpl.i(screen) or composerImpl.i(entry)
                var initializer = composerImpl.H()
                val empty = e0.j_2.a
                if (initializerChanged || initializer === empty) {
                    initializer = ViewModelInitializer(screen, entry, 1)
                    composerImpl.e0(initializer)
                }
                val viewModelInitializer = initializer as Function1<*, *>
                composerImpl.p(false)
                val owner: ViewModelStoreOwner = q2.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModelClass = TelveLioViewModel::class
                val factoryBuilder = Y(0.toByte(), 27)
                factoryBuilder.p(TelveLioViewModel::class, viewModelInitializer)
                val viewModel = Na.a_2.Y(
                    viewModelClass, owner, factoryBuilder.r(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else p2.a_2.b,
                    composerImpl,
                ) as TelveLioViewModel
                composerImpl.T(228446103)
                // EntryAction captures navController, screen and entry, so a change to any of them
                // rebuilds it.
                val entryActionChanged = composerImpl.i(navController) or composerImpl.i(screen) or composerImpl.i(entry)
                var action = composerImpl.H()
                if (entryActionChanged || action === empty) {
                    action = EntryAction(navController, screen, entry, 6)
                    composerImpl.e0(action)
                }
                val entryAction = action as Function0<*>
                composerImpl.p(false)
                composerImpl.T(228456432)
                // Depends on screen alone, so a new entry or navController keeps the stored
                // FragmentAction.
                val fragmentActionChanged = composerImpl.i(screen)
                var fragmentAction = composerImpl.H()
                if (fragmentActionChanged || fragmentAction === empty) {
                    fragmentAction = FragmentAction(screen, 2)
                    composerImpl.e0(fragmentAction)
                }
                val screenAction = fragmentAction as Function0<*>
                composerImpl.p(false)
                composerImpl.T(228460359)
                val navigationChanged = composerImpl.i(screen) or composerImpl.i(navController)
                var navigation = composerImpl.H()
                if (navigationChanged || navigation === empty) {
                    navigation = ScreenNavigation(screen, navController, 1)
                    composerImpl.e0(navigation)
                }
                val screenNavigation = navigation as Function0<*>
                composerImpl.p(false)
                AccessTokenManager.TelveLioScreen(viewModel, entryAction, screenAction, screenNavigation, composerImpl, 0)
            }
            2 -> {
                val composerImpl = composer as e0.n_2
                composerImpl.T(228467988)
                val initializerChanged = composerImpl.i(screen) or composerImpl.i(entry)
                var initializer = composerImpl.H()
                val empty = e0.j_2.a
                if (initializerChanged || initializer === empty) {
                    initializer = ViewModelInitializer(screen, entry, 2)
                    composerImpl.e0(initializer)
                }
                val viewModelInitializer = initializer as Function1<*, *>
                composerImpl.p(false)
                val owner: ViewModelStoreOwner = q2.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModelClass = SearchViewModelProvider::class
                val factoryBuilder = Y(0.toByte(), 27)
                factoryBuilder.p(SearchViewModelProvider::class, viewModelInitializer)
                val viewModel = Na.a_2.Y(
                    viewModelClass, owner, factoryBuilder.r(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else p2.a_2.b,
                    composerImpl,
                ) as SearchViewModelProvider
                // The facet is read from screen.getDetails() on every composition and not stored
                // with the composer, so a changed value shows on the next recomposition.
                val selectedFacet: FacetSelection = screen.getDetails().facet
                composerImpl.T(228474725)
                val actionChanged = composerImpl.i(navController)
                var action = composerImpl.H()
                if (actionChanged || action === empty) {
                    action = NavControllerAction(navController, 3)
                    composerImpl.e0(action)
                }
                val navControllerAction = action as Function0<*>
                composerImpl.p(false)
                composerImpl.T(228478757)
                val callbackChanged = composerImpl.i(navController) or composerImpl.i(screen)
                var callback = composerImpl.H()
                if (callbackChanged || callback === empty) {
                    // ResultCallback takes its integer first, unlike the other actions. It is
                    // rebuilt when navController or screen changes, but not when entry does.
                    callback = ResultCallback(19, navController, screen)
                    composerImpl.e0(callback)
                }
                val resultCallback = callback as Function2<*, *, *>
                composerImpl.p(false)
                ShapeScheme.SearchScreen(viewModel, selectedFacet, navControllerAction, resultCallback, composerImpl, 0)
            }
            else -> {
                val composerImpl = composer as e0.n_2
                composerImpl.T(228493708)
                // Unlike routes 0 to 2, this initializer depends on screen only, so a new entry
                // keeps the stored ComposeLambda.
                val initializerChanged = composerImpl.i(screen)
                var initializer = composerImpl.H()
                val empty = e0.j_2.a
                if (initializerChanged || initializer === empty) {
                    initializer = ComposeLambda(screen, 29)
                    composerImpl.e0(initializer)
                }
                val viewModelInitializer = initializer as Function1<*, *>
                composerImpl.p(false)
                val owner: ViewModelStoreOwner = q2.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val viewModelClass = DelegatingSource::class
                val factoryBuilder = Y(0.toByte(), 27)
                factoryBuilder.p(DelegatingSource::class, viewModelInitializer)
                val created: ViewModel = Na.a_2.Y(
                    viewModelClass, owner, factoryBuilder.r(),
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else p2.a_2.b,
                    composerImpl,
                )
                val viewModel = created as DelegatingSource
                val selectedFacet: FacetSelection = screen.getDetails().facet
                composerImpl.T(228498419)
                // Two separate NavControllerAction instances, variants 4 and 5, are each stored in
                // their own group, and both are rebuilt only when navController changes.
                val firstActionChanged = composerImpl.i(navController)
                var firstAction = composerImpl.H()
                if (firstActionChanged || firstAction === empty) {
                    firstAction = NavControllerAction(navController, 4)
                    composerImpl.e0(firstAction)
                }
                val firstNavControllerAction = firstAction as Function0<*>
                composerImpl.p(false)
                composerImpl.T(228503851)
                val secondActionChanged = composerImpl.i(navController)
                var secondAction = composerImpl.H()
                if (secondActionChanged || secondAction === empty) {
                    secondAction = NavControllerAction(navController, 5)
                    composerImpl.e0(secondAction)
                }
                val secondNavControllerAction = secondAction as Function0<*>
                composerImpl.p(false)
                App.PlaylistScreen(viewModel, selectedFacet, firstNavControllerAction, secondNavControllerAction, composerImpl, 0)
            }
        }
    }
}
