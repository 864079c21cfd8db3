package app.dispatch5

import adapterbase.BaseAdapterFactory
import adapterwrappers.WrappingAdapterFactory

import app.analytics2.AnalyticsTracker
import app.tips.ReorderTip
import app.leaderboard3.LeaderboardListFragment
import app.leaderboard3.LeaderboardPresenter
import app.main.NavigationState
import app.login2.CredentialsLoginFragment
import app.injection2.ActivityComponent
import app.dispatch3.AddToPlaylistFragment
import app.dispatch3.AddToPlaylistViewModel
import app.home.PlaylistRepository
import app.download.PlaylistSyncManager
import app.image.ImageLoader
import feedback.FeedbackDialogFragment
import com.qualarel.zumba.view.feedback.FeedbackPresenter
import com.qualarel.zumba.dao.UserDao
import app.apprate.AppRateViewModel
import app.home.AuthDependencies as AppConfigDao
import app.home.UserRepository as LocalUserDao
import com.qualarel.zumba.preferences.UserPreferences
import io.reactivex.rxjava3.core.Scheduler as TaskScheduler
import app.miniplayer.FeatureCheck
import app.injection.ActivityMembersInjector
import app.injection2.CreateVideoPlaylistComponent
import app.injection2.ActivityComponentInjector
import app.injection2.ActivityInjector3
import app.dispatch5.ModuleHolder
import app.injection2.NavigationActivityComponent


import basescreen.BaseScreen


import appcontext.AppContextModule



import app.injection2.AppMembersInjector
import di.ConfirmDialogComponent
import di.HomeScreenComponent
import di.ItemListComponent
import di.ProfileScreenComponent
import di.SearchScreenComponent

import dialogs.ConfirmDialog








import app.events2.EventHandler

import itemdetail.ItemDetailScreen
import itemlist.ItemListScreen


import listscreen.ListScreen




import offline.OfflineStore

import onboarding.OnboardingComponent



import playerscreen.PlayerController
import playerscreen.PlayerScreen

import providers.InstanceSource

import io.reactivex.rxjava3.core.Scheduler


import repositories.ContentRepository
import repositories.PlaybackRepository
import app.home.UserRepository

import routing.Router

import screencomponents.DetailComponent

import settings.FeatureFlags
import com.qualarel.zumba.preferences.Preferences

import settingsscreen.SettingsAdapter
import settingsscreen.SettingsScreen

import shared.Navigator



import textformat.TextFormatter








import com.meldetor.shared.interfaces.MusicItem


/**
 * One class playing many roles; the constructor sets kind, and the meaning of owner and target
 * depends on it. Each member casts them as its matching constructor set them, so calling a member
 * meant for another kind fails with a ClassCastException.
 */
class TaskHolder2 : EventHandler {
    @JvmField
    val kind: Int
    @JvmField
    var owner: Any?
    @JvmField
    var target: Any?

    constructor(kind: Int, owner: Any?, target: Any?) {
        this.kind = kind
        this.owner = owner
        this.target = target
    }

    constructor(component: ItemListComponent) {
        this.kind = 23
        this.owner = component
        // BaseAdapterFactory wrapped twice, with 1 for the inner wrapper and 2 for the outer;
        // onEvent hands this to the screen for kind 23.
        this.target = WrappingAdapterFactory(WrappingAdapterFactory(BaseAdapterFactory(), 1), 2)
    }

    constructor(component: DetailComponent) {
        this.kind = 24
        this.owner = component
        this.target = WrappingAdapterFactory(WrappingAdapterFactory(BaseAdapterFactory(), 1), 2)
    }

    /**
     * Kind selects the screen type and components. Kinds 15–22, 25, 26 and the else branch expect
     * an AppComponent in owner; kinds 23 and 24 expect a component in owner and the adapter
     * factory in target. Any unlisted kind is treated as the settings screen.
     */
    override fun onEvent(instance: Any?) {
        when (this.kind) {
            15 -> {
                val screen = instance as AddToPlaylistFragment
                val component = target as ActivityComponent
                screen.injector = component.buildInjectorMap()
                val appComponent = owner as AppMembersInjector
                screen.presenter = AddToPlaylistViewModel(
                    (appComponent.playbackRepository.get() as PlaylistRepository),
                    appComponent.ioScheduler.get() as Scheduler,
                    appComponent.mainScheduler.get() as Scheduler,
                    appComponent.computationScheduler.get() as Scheduler,
                    appComponent.analyticsTracker.get() as AnalyticsTracker,
                    (component.musicItem as InstanceSource).get() as MusicItem,
                    appComponent.preferences.get() as Preferences,
                    appComponent.offlineStore.get() as PlaylistSyncManager
                )
                screen.imageLoader = appComponent.imageLoaderProvider.get() as ImageLoader
                screen.analytics = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            16 -> {
                val screen = instance as CredentialsLoginFragment
                screen.injector = (target as com.google.crypto.tink.internal.u_2).i()
                screen.tracker = ((owner as AppMembersInjector).analyticsTracker.get()) as AnalyticsTracker
            }

            17 -> {
                val screen = instance as FeedbackDialogFragment
                screen.androidInjector = (target as ActivityMembersInjector).factory()
                val appComponent = owner as AppMembersInjector
                screen.feedbackSender = FeedbackPresenter(
                    appComponent.schedulerProvider.get() as rx.Scheduler,
                    appComponent.userRepository.get() as UserDao
                )
                // Each injection builds a fresh AppRateViewModel and FeatureCheck.
                screen.appRatePresenter = AppRateViewModel(
                    appComponent.pollProvider.get() as AppConfigDao,
                    appComponent.userRepository.get() as LocalUserDao,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    FeatureCheck(),
                    appComponent.schedulerProvider.get() as TaskScheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            18 -> {
                val screen = instance as FeedbackDialogFragment
                screen.androidInjector = (target as CreateVideoPlaylistComponent).androidInjector()
                val appComponent = owner as AppMembersInjector
                screen.feedbackSender = FeedbackPresenter(
                    appComponent.schedulerProvider.get() as rx.Scheduler,
                    appComponent.userRepository.get() as UserDao
                )
                screen.appRatePresenter = AppRateViewModel(
                    appComponent.pollProvider.get() as AppConfigDao,
                    appComponent.userRepository.get() as LocalUserDao,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    FeatureCheck(),
                    appComponent.schedulerProvider.get() as TaskScheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            19 -> {
                val screen = instance as FeedbackDialogFragment
                screen.androidInjector = (target as ActivityComponentInjector).factory()
                val appComponent = owner as AppMembersInjector
                screen.feedbackSender = FeedbackPresenter(
                    appComponent.schedulerProvider.get() as rx.Scheduler,
                    appComponent.userRepository.get() as UserDao
                )
                screen.appRatePresenter = AppRateViewModel(
                    appComponent.pollProvider.get() as AppConfigDao,
                    appComponent.userRepository.get() as LocalUserDao,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    FeatureCheck(),
                    appComponent.schedulerProvider.get() as TaskScheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            20 -> {
                val screen = instance as FeedbackDialogFragment
                screen.androidInjector = (target as ActivityInjector3).androidInjector()
                val appComponent = owner as AppMembersInjector
                screen.feedbackSender = FeedbackPresenter(
                    appComponent.schedulerProvider.get() as rx.Scheduler,
                    appComponent.userRepository.get() as UserDao
                )
                screen.appRatePresenter = AppRateViewModel(
                    appComponent.pollProvider.get() as AppConfigDao,
                    appComponent.userRepository.get() as LocalUserDao,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    FeatureCheck(),
                    appComponent.schedulerProvider.get() as TaskScheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            21 -> {
                val screen = instance as FeedbackDialogFragment
                screen.androidInjector = (target as ModuleHolder).factory()
                val appComponent = owner as AppMembersInjector
                screen.feedbackSender = FeedbackPresenter(
                    appComponent.schedulerProvider.get() as rx.Scheduler,
                    appComponent.userRepository.get() as UserDao
                )
                screen.appRatePresenter = AppRateViewModel(
                    appComponent.pollProvider.get() as AppConfigDao,
                    appComponent.userRepository.get() as LocalUserDao,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    FeatureCheck(),
                    appComponent.schedulerProvider.get() as TaskScheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            22 -> {
                val screen = instance as FeedbackDialogFragment
                val component = target as NavigationActivityComponent
                screen.androidInjector = component.createInjectorMap()
                val appComponent = owner as AppMembersInjector
                screen.feedbackSender = FeedbackPresenter(
                    appComponent.schedulerProvider.get() as rx.Scheduler,
                    appComponent.userRepository.get() as UserDao
                )
                // Unlike kinds 17–21, the app-rate presenter comes from the component rather than being
                // built here.
                screen.appRatePresenter = component.createPlaybackController()
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            23 -> {
                val screen = instance as ItemListScreen
                screen.factory = (owner as ItemListComponent).factory()
                screen.adapterFactory = target as WrappingAdapterFactory
            }

            24 -> {
                val screen = instance as ItemDetailScreen
                screen.factory = (owner as DetailComponent).factory()
                screen.adapterFactory = target as WrappingAdapterFactory
            }

            25 -> {
                (instance as ReorderTip).injector = (target as ActivityComponent).buildInjectorMap()
                AppContextModule.provideContext((owner as AppMembersInjector).appContextModule)
            }

            else -> {
                val screen = instance as LeaderboardListFragment
                val source = target as com.google.crypto.tink.internal.u_2
                screen.injector = source.h()
                screen.presenter = (source.i as InstanceSource).get() as LeaderboardPresenter
                screen.coordinator = ((owner as AppMembersInjector).router.get()) as NavigationState
            }
        }
    }
}
