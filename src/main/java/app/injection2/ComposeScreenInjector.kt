/*
 * Fills the injectable members of a compose-hosted screen when onEvent receives it, and the kind
 * fixed at construction picks the screen type. Each case casts the event to its screen and assigns
 * either values read now from appGraph's providers or Provider and factory objects that build
 * their stores only when the screen asks. Cases 28 and 29 both call rewindViewModelProvider. Only
 * case 12 reads activityGraph. An event whose type doesn't match the kind fails at its cast with a
 * ClassCastException.
 */
package app.injection2

import android.content.Context
import app.account.AccountViewModel
import app.account.PlayerFragment
import app.analytics2.AnalyticsTracker
import app.cache2.dataStore
import app.coroutine3.SearchRepository
import app.errors.ErrorManager
import app.events2.EventHandler
import app.feed.PackageInfoReader
import app.holder.CastComponents
import app.images.ContextHolder
import app.featureflags.FeatureFlagRouter
import app.music.list.GetUserInfoUseCase
import app.main.NavigationState
import app.music.list.NavigationHub
import leaderboard.LeaderboardPagerFragment
import app.player.RepositoryFactory
import app.rewind.RewindScreen
import app.rewind.RewindViewModel
import app.rewind.ViewModelScreen
import app.search2.BitmapFileSaver
import app.search2.LocalMediaDependencies
import app.usecase.GetRewindUseCase
import app.usecase.SetRewindShownUseCase
import androidx.media3.exoplayer.ExoPlayer
import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import app.search2.AuthUrlAction
import app.search2.CreatePlaylistInteractor
import app.search2.GetPlaylistTemplateThemesUseCase
import app.search2.InAppUpdateAwaitAction
import app.search2.PlaylistCreateRateLimitUseCase
import app.search2.ValdeDexFeedbackHandler
import app.ui3.InAppUpdateHelper
import beltara.createplaylist.PlaylistFlowCollector
import bridge.BridgePresenter
import choreo.challenge.view.ChoreoChallengeDontShowAgainFragment
import beltara.createplaylist.ValdeDexScreen
import beltara.createplaylist.ValdeDexViewModel
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import evbevia.NamePlaylistViewModelFactory
import evbevia.NameValdeDexDependencies
import javax.inject.Provider
import valdedex.ValdeDexApi

/**
 * Members injector of the compose screens handed out by kind: 6 the AI playlist creator
 * (ValdeDexScreen), 7 the settings screen (PlayerFragment), 12 the leaderboard pager, 28 the rewind screen (RewindScreen),
 * 29 the rewind stories (ViewModelScreen); the numbers 28 and 29 are FragmentScopeProducer's. Kind 19
 * fills the choreo intro's last page (ChoreoChallengeDontShowAgainFragment) with the app's one bridge.
 * Every view model provider builds a new store on each get(), each with its own ErrorManager.
 */
class ComposeScreenInjector(
    private val appGraph: AppMembersInjector,
    private val activityGraph: Any?,
    private val kind: Int,
) : EventHandler {

    /** The rewind store: its own player (released when the store is cleared) and prefs. */
    private fun rewindViewModelProvider(): Provider<RewindViewModel> = Provider {
        // Read inside the Provider lambda, so each get() reads it again. The one context feeds the
        // player, the data store, the file saver and the content resolver.
        val context = appGraph.app as Context
        // One instance per get(), passed to both BitmapFileSaver and LocalMediaDependencies, so
        // the two share it.
        val dispatchers = CastComponents()
        // Every get() builds a new RewindViewModel with its own ExoPlayer, use cases and
        // ErrorManager. Cases 28 and 29 each call rewindViewModelProvider, so each screen gets its
        // own Provider.
        RewindViewModel(
            GetRewindUseCase(
                appGraph.accountProvider.get() as ValdeDexApi,
                appGraph.appPreferencesProvider.get() as AppPreferences,
            ),
            SetRewindShownUseCase(context.dataStore),
            ExoPlayer.Builder(context).build(),
            ContextHolder(context),
            BitmapFileSaver(context, dispatchers),
            LocalMediaDependencies(appGraph.coroutineScopeProvider.get() as CoroutineScope, dispatchers, context.contentResolver),
            ErrorManager(),
        )
    }

    /**
     * This is the inject call. It writes fields on the given screen and returns nothing, so it
     * must run before the screen reads any of them.
     */
    override fun onEvent(event: Any) {
        when (kind) {
            // Sets three members. The two view model providers build nothing until the screen asks
            // for them.
            6 -> {
                val screen = event as ValdeDexScreen
                // Each get() wraps a fresh ValdeDexViewModel, with its own ErrorManager, in a
                // PlaylistFlowCollector.
                screen.createBeltaRaPlaylistViewModelProvider = Provider {
                    PlaylistFlowCollector(
                        ValdeDexViewModel(
                            ErrorManager(),
                            GetPlaylistTemplateThemesUseCase(appGraph.accountProvider.get() as ValdeDexApi),
                            appGraph.sessionManager.get() as AnalyticsTracker,
                        )
                    )
                }
                // The factory gets four Providers instead of instances. The interactor and the
                // rate limit use case are built again on each get() the factory makes.
                screen.namePlaylistViewModelFactory = NamePlaylistViewModelFactory(
                    NameValdeDexDependencies(
                        Provider {
                            // Reads the same three appGraph providers on every get(). Whether the
                            // instances are shared depends on how those providers behave.
                            CreatePlaylistInteractor(
                                appGraph.accountProvider.get() as ValdeDexApi,
                                appGraph.bufferProvider.get() as SearchRepository,
                                appGraph.headerProvider.get() as FeatureFlagRouter,
                            )
                        },
                        Provider { appGraph.layoutProvider.get() as ValdeDexFeedbackHandler },
                        Provider {
                            PlaylistCreateRateLimitUseCase(
                                appGraph.bufferProvider.get() as SearchRepository,
                                appGraph.headerProvider.get() as FeatureFlagRouter,
                            )
                        },
                        Provider { appGraph.sessionManager.get() as AnalyticsTracker },
                    )
                )
                // Unlike the providers above, the navigator is read once, at injection time.
                screen.zinAppNavigator = appGraph.navigationHubProvider.get() as NavigationHub
            }
            12 -> {
                // The leaderboard pager declares no members of its own: only the fragment injector.
                val pager = event as LeaderboardPagerFragment
                // Its pages (ChallengePagerAdapter) are injected as ConnectionHelper kind 24 fills them.
                pager.injector = (activityGraph as NavigationActivityComponent).createInjectorMap(mapOf(obnoRix.leaderboard.ObnoRixLeaderboardFragment::class.java to
                        dagger.internal.Provider<Any> { app.events2.ProviderFactory { app.network.ConnectionHelper(24, appGraph, null) } }))
            }
            // Kind 19 sets only the presenter, taken once from bridgePresenterProvider.
            19 -> {
                val page = event as ChoreoChallengeDontShowAgainFragment
                page.presenter = appGraph.bridgePresenterProvider.get() as BridgePresenter
            }
            // The navigator and zinAppNavigator are read now. The view model is built only when
            // the screen calls its factory.
            28 -> {
                val screen = event as RewindScreen
                screen.navigator = appGraph.featureGate.get() as NavigationState
                screen.zinAppNavigator = appGraph.navigationHubProvider.get() as NavigationHub
                screen.viewModelFactory = rewindViewModelProvider()
            }
            // Gets a separate Provider from case 28, so this injector gives the stories and the
            // rewind screen no common store.
            29 -> {
                val screen = event as ViewModelScreen
                screen.viewModelFactory = rewindViewModelProvider()
            }
            else -> {
                // Any kind not matched above, 7 included, treats the event as a PlayerFragment.
                val fragment = event as PlayerFragment
                // The settings store: user info, in-app update state, the authenticated web links
                // and the navigator the screen's entries open.
                fragment.mediaController = Provider {
                    // Looked up on each get(), together with a new AppUpdateManagerFactory.create
                    // call for the update helper.
                    val context = appGraph.app as Context
                    // The user info use case comes from RepositoryFactory kind 23 over
                    // mixerProvider. The seven arguments follow the constructor's order.
                    AccountViewModel(
                        RepositoryFactory(appGraph.mixerProvider, 23).get() as GetUserInfoUseCase,
                        InAppUpdateAwaitAction(InAppUpdateHelper(AppUpdateManagerFactory.create(context))),
                        AuthUrlAction(appGraph.accountProvider.get() as ValdeDexApi),
                        appGraph.sessionManager.get() as AnalyticsTracker,
                        appGraph.navigationHubProvider.get() as NavigationHub,
                        PackageInfoReader(context),
                        ErrorManager(),
                    )
                }
            }
        }
    }
}
