/*
 * Builds objects for several ProviderFactory kinds from six untyped slots filled by injected
 * factories and providers. Each constructor fixes the kind (or takes it as an argument) and stores
 * its dependencies in the slots. The kind switch then calls get on each slot and casts the results
 * to the types the target constructor takes. Slots are positional per kind, so the same slot holds
 * a different dependency under each kind, and a wrong pairing only fails with a ClassCastException
 * when the case runs. Kind 3, and any other value, falls to the else branch here and yields Unit.
 */
package app.factory

import app.account.AccountViewModel
import app.analytics2.AnalyticsTracker
import app.feed.PackageInfoReader
import app.bpm.BpmProviderFactory
import app.cast.RemotePlayer
import app.casting.CastHelper
import app.context.ContextFactory
import app.music.list.GetUserInfoUseCase
import app.core.PlayerUiConfig
import app.home.HomeFactory
import app.home.SoundEffectsRepository
import app.image.AppImageLoader
import app.logging.EventLogger
import com.qualarel.zumba.utils.NetworkStatusManager
import app.overlay.PlayerOverlay
import app.player.PlaybackRepository
import app.player.PlayerComponentFactory
import app.player.PlayerProviderFactory
import app.player.PlayerSessionController
import app.players.AudioPlayerExporter
import app.player2.PlayersManager
import com.qualarel.zumba.preferences.Preferences
import app.remote.RemoteRoutes
import app.search2.ValdeDexFeedbackHandler
import app.search2.AuthUrlAction
import app.search2.InAppUpdateAwaitAction
import app.music.list.NavigationHub
import app.search.FeedbackStore
import app.streak.StreakLevelStorage
import app.support.SchedulerFactory
import app.tabs.MultiTabListState
import app.player5.PlayerTracker
import android.content.Context
import app.scroll.ScrollStateWrapper
import app.util.AppScheduler
import app.player.AppScopeHolder
import app.main.PagerTabConfigurator
import app.deeplink.BackPressDispatcher
import app.errors.ErrorManager
import dagger.internal.Factory
import dagger.internal.Provider

// Kinds 0, 1, 2, 4 and 5 of ProviderFactory and the constructors that build them, which nothing calls (the one
// caller, NavigationActivityComponent, builds kind 3, the DeeplinkHandler), moved verbatim.
private class ProviderFactoryUncalledConstructors {
    /**
     * Fixed for the life of the instance. The first constructor takes it from the caller, and the
     * others hard-code 0, 4 or 5.
     */
    private val kind: Int
    /**
     * Typed Any because its contents depend on the kind: a ContextFactory under kind 0, a
     * HomeFactory under kind 4 and a BpmProviderFactory under kind 5.
     */
    private val primary: Any
    private val field1: Any
    private val field2: Any
    private val secondary: Any
    private val third: Any
    private val provider: Any

    /**
     * Used for kinds 1 and 2. Kind 1 reads InAppUpdateAwaitAction from field1 and AuthUrlAction
     * from field2; kind 2 casts both to PlayerProviderFactory.
     */
    constructor(
        primary: Factory<*>,
        field1: Factory<*>,
        field2: Factory<*>,
        secondary: Provider<*>,
        third: Provider<*>,
        provider: Provider<*>,
        kind: Int
    ) {
        // The kind comes from the caller, so this same slot layout serves both kind 1 and kind 2.
        this.kind = kind
        this.primary = primary
        this.field1 = field1
        this.field2 = field2
        this.secondary = secondary
        this.third = third
        this.provider = provider
    }

    constructor(
        primary: ContextFactory,
        secondary: Provider<*>,
        third: Provider<*>,
        field2: BpmProviderFactory,
        provider: Provider<*>,
        field1: Provider<*>
    ) {
        // The ContextFactory goes to primary and the BpmProviderFactory to field2, matching the
        // casts case 0 applies before calling get.
        this.kind = 0
        this.primary = primary
        this.secondary = secondary
        this.third = third
        this.field2 = field2
        this.provider = provider
        this.field1 = field1
    }

    constructor(
        secondary: Provider<*>,
        primary: HomeFactory,
        field2: PlayerComponentFactory,
        third: Provider<*>,
        provider: Provider<*>,
        field1: Provider<*>
    ) {
        // HomeFactory lands in primary and PlayerComponentFactory in field2, the two slots that
        // case 4 casts to those types.
        this.kind = 4
        this.secondary = secondary
        this.primary = primary
        this.field2 = field2
        this.third = third
        this.provider = provider
        this.field1 = field1
    }

    constructor(
        secondary: Provider<*>,
        third: Provider<*>,
        primary: BpmProviderFactory,
        provider: Provider<*>,
        field1: Provider<*>,
        field2: Provider<*>
    ) {
        // The BpmProviderFactory is kept in primary, where case 5 casts it back to obtain the
        // PlayerSessionController.
        this.kind = 5
        this.secondary = secondary
        this.third = third
        this.primary = primary
        this.provider = provider
        this.field1 = field1
        this.field2 = field2
    }

}

/**
 * Each case reads its slots in the argument order of the object it builds, casts every result, and
 * constructs one new object per call.
 */
private fun ProviderFactory.uncalledKinds(): Any = when (this.kind) {
            0 -> {
                // For example, kind 0 passes context, scheduler, preferences, image loader,
                // network status manager and sound-effects repository to NotificationInjector in
                // that order.
                val context = (this.primary as ContextFactory).get() as Context
                val scheduler = this.secondary.get() as AppScheduler
                val preferences = this.third.get() as Preferences
                val imageLoader = (this.field2 as BpmProviderFactory).get() as AppImageLoader
                val networkStatusManager = this.provider.get() as NetworkStatusManager
                val soundEffectsRepository = this.field1.get() as SoundEffectsRepository
                NotificationInjector(context, scheduler, preferences, imageLoader, networkStatusManager, soundEffectsRepository)
            }
            1 -> {
                // Kind 1 fills six of AccountViewModel's seven arguments from slots; the seventh
                // is created inline below.
                val getUserInfoUseCase = this.primary.get() as GetUserInfoUseCase
                val inAppUpdateAwaitAction = this.field1.get() as InAppUpdateAwaitAction
                val authUrlAction = this.field2.get() as AuthUrlAction
                val analyticsTracker = this.secondary.get() as AnalyticsTracker
                val navigationHub = this.third.get() as NavigationHub
                val packageInfoReader = this.provider.get() as PackageInfoReader
                // Each AccountViewModel gets its own new ErrorManager.
                val viewBinder = ErrorManager()
                AccountViewModel(
                    getUserInfoUseCase,
                    inAppUpdateAwaitAction,
                    authUrlAction,
                    analyticsTracker,
                    navigationHub,
                    packageInfoReader,
                    viewBinder
                )
            }
            2 -> {
                // Both RemotePlayer values come from separate PlayerProviderFactory objects in
                // field1 and field2.
                val castPlayer = (this.field1 as PlayerProviderFactory).get() as RemotePlayer
                val castPlayerB = (this.field2 as PlayerProviderFactory).get() as RemotePlayer
                val remoteRoutes = this.secondary.get() as RemoteRoutes
                // All six slots already feed other arguments, so the scheduler comes from
                // SchedulerFactory.create on each build.
                val scheduler = SchedulerFactory.create()
                val castHelper = this.third.get() as CastHelper
                val logger = this.provider.get() as EventLogger
                // primary is handed to PlayersManager as the factory itself, without calling get
                // on it.
                val exoPlayerProvider = this.primary as PlayerProviderFactory
                PlayersManager(exoPlayerProvider, castPlayer, castPlayerB, remoteRoutes, scheduler, castHelper, logger)
            }
            4 -> {
                // Kind 4 reads secondary, primary, field2, third, provider and field1 in turn.
                // This matches the ValdeDexFeedbackHandler argument order, not the slot
                // declaration order.
                val playerOverlay = this.secondary.get() as PlayerOverlay
                val feedbackStore = (this.primary as HomeFactory).get() as FeedbackStore
                val playerUiConfig = (this.field2 as PlayerComponentFactory).get() as PlayerUiConfig
                val scrollState = this.third.get() as ScrollStateWrapper
                val streakLevelStorage = this.provider.get() as StreakLevelStorage
                val multiTabListState = this.field1.get() as MultiTabListState
                ValdeDexFeedbackHandler(
                    playerOverlay,
                    feedbackStore,
                    playerUiConfig,
                    scrollState,
                    streakLevelStorage,
                    multiTabListState
                )
            }
            5 -> {
                // Kind 5 mixes plain providers with the BpmProviderFactory in primary, and passes
                // the six values to PlayerTracker in read order.
                val analyticsTracker = this.secondary.get() as AnalyticsTracker
                val networkStatusManager = this.third.get() as NetworkStatusManager
                val playerSessionController = (this.primary as BpmProviderFactory).get() as PlayerSessionController
                val playbackRepository = this.provider.get() as PlaybackRepository
                val audioPlayerExporter = this.field1.get() as AudioPlayerExporter
                val castHelper = this.field2.get() as CastHelper
                PlayerTracker(
                    analyticsTracker,
                    networkStatusManager,
                    playerSessionController,
                    playbackRepository,
                    audioPlayerExporter,
                    castHelper
                )
            }
    else -> Unit
}
