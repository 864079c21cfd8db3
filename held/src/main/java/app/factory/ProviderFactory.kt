package app.factory

import app.account.AccountViewModel
import app.analytics2.AnalyticsTracker
import app.feed.PackageInfoReader
import app.bpm.BpmProviderFactory
import app.cast.RemotePlayer
import app.casting.CastHelper
import app.errors.ErrorManager
import app.context.ContextFactory
import app.music.list.GetUserInfoUseCase
import app.core.PlayerUiConfig
import app.deeplink.BackPressDispatcher
import app.deeplink.DeeplinkHandler
import app.home.HomeFactory
import app.home.SoundEffectsRepository
import app.image.AppImageLoader
import app.logging.EventLogger
import app.main.PagerTabConfigurator
import app.di2.MusicFilterRepository
import com.qualarel.zumba.utils.NetworkStatusManager
import app.overlay.PlayerOverlay
import app.player.AppScopeHolder
import app.player.PlaybackRepository
import app.player.PlayerComponentFactory
import app.player.PlayerProviderFactory
import app.player.PlayerSessionController
import app.players.AudioPlayerExporter
import app.player2.PlayersManager
import com.qualarel.zumba.preferences.Preferences
import app.remote.RemoteRoutes
import app.rewind.RewindViewModel
import app.usecase.GetRewindUseCase
import app.usecase.SetRewindShownUseCase
import app.images.ContextHolder
import app.search2.BitmapFileSaver
import app.search2.LocalMediaDependencies
import app.scroll.ScrollStateWrapper
import app.search2.ValdeDexFeedbackHandler
import app.search2.AuthUrlAction
import app.search2.InAppUpdateAwaitAction
import app.music.list.NavigationHub
import app.search.FeedbackStore
import app.streak.StreakLevelStorage
import app.support.SchedulerFactory
import app.tabs.MultiTabListState
import app.player5.PlayerTracker
import app.util.AppScheduler

import android.app.Activity
import android.content.Context
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import androidx.media3.exoplayer.ExoPlayer

// Builds one of several objects; kind selects which one get() creates.
class ProviderFactory : Factory<Any> {

    /**
     * Kinds 0, 4 and 5 are fixed by their own constructors; any other value comes from a
     * constructor that takes kind. Any value other than 0 to 5 builds RewindViewModel.
     */
    @JvmField
    val kind: Int
    /**
     * Fields are typed loosely, and get() casts each one to the factory its kind expects. A kind
     * that does not match the constructor used fails with ClassCastException in get(), not when
     * the object is built.
     */
    @JvmField
    val primary: Factory<*>
    @JvmField
    val secondary: Provider<*>
    @JvmField
    val third: Provider<*>
    @JvmField
    val provider: Provider<*>
    @JvmField
    val field1: Provider<*>
    @JvmField
    val field2: Provider<*>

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
        this.kind = kind
        this.primary = primary
        this.field1 = field1
        this.field2 = field2
        this.secondary = secondary
        this.third = third
        this.provider = provider
    }

    /**
     * Always kind 0. primary and field2 must be the factories that produce Context and
     * AppImageLoader.
     */
    constructor(
        primary: ContextFactory,
        secondary: Provider<*>,
        third: Provider<*>,
        field2: BpmProviderFactory,
        provider: Provider<*>,
        field1: Provider<*>
    ) {
        this.kind = 0
        this.primary = primary
        this.secondary = secondary
        this.third = third
        this.field2 = field2
        this.provider = provider
        this.field1 = field1
    }

    /**
     * Always kind 4, which reads FeedbackStore from primary and PlayerUiConfig from field2.
     */
    constructor(
        secondary: Provider<*>,
        primary: HomeFactory,
        field2: PlayerComponentFactory,
        third: Provider<*>,
        provider: Provider<*>,
        field1: Provider<*>
    ) {
        this.kind = 4
        this.secondary = secondary
        this.primary = primary
        this.field2 = field2
        this.third = third
        this.provider = provider
        this.field1 = field1
    }

    /**
     * Always kind 5, which reads PlayerSessionController from primary.
     */
    constructor(
        secondary: Provider<*>,
        third: Provider<*>,
        primary: BpmProviderFactory,
        provider: Provider<*>,
        field1: Provider<*>,
        field2: Provider<*>
    ) {
        this.kind = 5
        this.secondary = secondary
        this.third = third
        this.primary = primary
        this.provider = provider
        this.field1 = field1
        this.field2 = field2
    }

    /**
     * Used for kind 3 and for the default branch. For kind 3, primary must be a InstanceFactory holding an
     * Activity in b.
     */
    constructor(
        primary: Factory<*>,
        secondary: Provider<*>,
        third: Provider<*>,
        provider: Provider<*>,
        field1: Provider<*>,
        field2: Provider<*>,
        kind: Int
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.third = third
        this.provider = provider
        this.field1 = field1
        this.field2 = field2
    }

    /**
     * Every call builds a new object and calls get() again on each provider it needs. Nothing is
     * cached here.
     */
    override fun get(): Any {
        return when (this.kind) {
            0 -> {
                val context = (this.primary as ContextFactory).get() as Context
                val scheduler = this.secondary.get() as AppScheduler
                val preferences = this.third.get() as Preferences
                val imageLoader = (this.field2 as BpmProviderFactory).get() as AppImageLoader
                val networkStatusManager = this.provider.get() as NetworkStatusManager
                val soundEffectsRepository = this.field1.get() as SoundEffectsRepository
                NotificationInjector(context, scheduler, preferences, imageLoader, networkStatusManager, soundEffectsRepository)
            }
            1 -> {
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
                val castPlayer = (this.field1 as PlayerProviderFactory).get() as RemotePlayer
                val castPlayerB = (this.field2 as PlayerProviderFactory).get() as RemotePlayer
                val remoteRoutes = this.secondary.get() as RemoteRoutes
                // This scheduler is created here on each call rather than taken from a provider.
                val scheduler = SchedulerFactory.create()
                val castHelper = this.third.get() as CastHelper
                val logger = this.provider.get() as EventLogger
                // The provider itself is passed, not its result, so PlayersManager decides when
                // the player is created.
                val exoPlayerProvider = this.primary as PlayerProviderFactory
                PlayersManager(exoPlayerProvider, castPlayer, castPlayerB, remoteRoutes, scheduler, castHelper, logger)
            }
            3 -> {
                // The Activity is read from field b rather than through get().
                val activity = (this.primary as InstanceFactory<*>).get() as Activity
                val scheduler = this.secondary.get() as AppScheduler
                val appScopeHolder = this.third.get() as AppScopeHolder
                val repo = this.provider.get() as MusicFilterRepository
                val pagerTabConfigurator = this.field1.get() as PagerTabConfigurator
                val backPressDispatcher = this.field2.get() as BackPressDispatcher
                DeeplinkHandler(activity, scheduler, appScopeHolder, repo, pagerTabConfigurator, backPressDispatcher)
            }
            4 -> {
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
            else -> {
                // Any kind outside 0 to 5 builds the rewind store, so each field must provide the
                // rewind dependency read from it.
                val getRewindUseCase = this.primary.get() as GetRewindUseCase
                val setRewindShownUseCase = this.secondary.get() as SetRewindShownUseCase
                val player = this.third.get() as ExoPlayer
                val contextHolder = this.provider.get() as ContextHolder
                val bitmapFileSaver = this.field1.get() as BitmapFileSaver
                val localMediaDependencies = this.field2.get() as LocalMediaDependencies
                // Each RewindViewModel gets its own new ErrorManager.
                val viewBinder = ErrorManager()
                RewindViewModel(
                    getRewindUseCase,
                    setRewindShownUseCase,
                    player,
                    contextHolder,
                    bitmapFileSaver,
                    localMediaDependencies,
                    viewBinder
                )
            }
        }
    }
}
