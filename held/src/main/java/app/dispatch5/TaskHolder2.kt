package app.dispatch5

import adapterbase.BaseAdapterFactory
import adapterwrappers.WrappingAdapterFactory

import app.analytics2.AnalyticsTracker


import basescreen.BaseScreen


import appcontext.AppContextModule



import app.injection2.AppMembersInjector
import di.ConfirmDialogComponent
import di.HomeScreenComponent
import di.InfoDialogComponent
import di.ItemListComponent
import di.ProfileScreenComponent
import di.SearchScreenComponent

import dialogs.ConfirmDialog
import dialogs.InfoDialog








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
                val screen = instance as PlayerScreen
                val component = target as DetailComponent
                screen.factory = component.factory()
                val appComponent = owner as AppMembersInjector
                screen.controller = PlayerController(
                    (appComponent.playbackRepository.get() as PlaybackRepository),
                    appComponent.ioScheduler.get() as Scheduler,
                    appComponent.mainScheduler.get() as Scheduler,
                    appComponent.computationScheduler.get() as Scheduler,
                    appComponent.analyticsTracker.get() as AnalyticsTracker,
                    (component.musicItem as InstanceSource).get() as MusicItem,
                    appComponent.preferences.get() as Preferences,
                    appComponent.offlineStore.get() as OfflineStore
                )
                screen.session = appComponent.session()
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            16 -> {
                val screen = instance as ListScreen
                screen.coordinator = (target as com.google.crypto.tink.internal.u_2).i()
                screen.analyticsTracker = ((owner as AppMembersInjector).analyticsTracker.get()) as AnalyticsTracker
            }

            17 -> {
                val screen = instance as BaseScreen
                screen.factory = (target as OnboardingComponent).factory()
                val appComponent = owner as AppMembersInjector
                screen.coordinator = com.google.crypto.tink.internal.u_2(
                    appComponent.ioScheduler.get() as Scheduler,
                    appComponent.userRepository.get() as UserRepository
                )
                // Each injection builds a fresh Navigator and TextFormatter.
                screen.navigator = Navigator(
                    appComponent.contentRepository.get() as ContentRepository,
                    appComponent.userRepository.get() as UserRepository,
                    appComponent.featureFlags.get() as FeatureFlags,
                    TextFormatter(),
                    appComponent.ioScheduler.get() as Scheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            18 -> {
                val screen = instance as BaseScreen
                screen.factory = (target as SearchScreenComponent).factory()
                val appComponent = owner as AppMembersInjector
                screen.coordinator = com.google.crypto.tink.internal.u_2(
                    appComponent.ioScheduler.get() as Scheduler,
                    appComponent.userRepository.get() as UserRepository
                )
                screen.navigator = Navigator(
                    appComponent.contentRepository.get() as ContentRepository,
                    appComponent.userRepository.get() as UserRepository,
                    appComponent.featureFlags.get() as FeatureFlags,
                    TextFormatter(),
                    appComponent.ioScheduler.get() as Scheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            19 -> {
                val screen = instance as BaseScreen
                screen.factory = (target as HomeScreenComponent).factory()
                val appComponent = owner as AppMembersInjector
                screen.coordinator = com.google.crypto.tink.internal.u_2(
                    appComponent.ioScheduler.get() as Scheduler,
                    appComponent.userRepository.get() as UserRepository
                )
                screen.navigator = Navigator(
                    appComponent.contentRepository.get() as ContentRepository,
                    appComponent.userRepository.get() as UserRepository,
                    appComponent.featureFlags.get() as FeatureFlags,
                    TextFormatter(),
                    appComponent.ioScheduler.get() as Scheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            20 -> {
                val screen = instance as BaseScreen
                screen.factory = (target as ProfileScreenComponent).factory()
                val appComponent = owner as AppMembersInjector
                screen.coordinator = com.google.crypto.tink.internal.u_2(
                    appComponent.ioScheduler.get() as Scheduler,
                    appComponent.userRepository.get() as UserRepository
                )
                screen.navigator = Navigator(
                    appComponent.contentRepository.get() as ContentRepository,
                    appComponent.userRepository.get() as UserRepository,
                    appComponent.featureFlags.get() as FeatureFlags,
                    TextFormatter(),
                    appComponent.ioScheduler.get() as Scheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            21 -> {
                val screen = instance as BaseScreen
                screen.factory = (target as HostComponent).factory()
                val appComponent = owner as AppMembersInjector
                screen.coordinator = com.google.crypto.tink.internal.u_2(
                    appComponent.ioScheduler.get() as Scheduler,
                    appComponent.userRepository.get() as UserRepository
                )
                screen.navigator = Navigator(
                    appComponent.contentRepository.get() as ContentRepository,
                    appComponent.userRepository.get() as UserRepository,
                    appComponent.featureFlags.get() as FeatureFlags,
                    TextFormatter(),
                    appComponent.ioScheduler.get() as Scheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            22 -> {
                val screen = instance as BaseScreen
                val component = target as ItemListComponent
                screen.factory = component.factory()
                val appComponent = owner as AppMembersInjector
                screen.coordinator = com.google.crypto.tink.internal.u_2(
                    appComponent.ioScheduler.get() as Scheduler,
                    appComponent.userRepository.get() as UserRepository
                )
                // Unlike kinds 17–21, the navigator comes from the component rather than being
                // built here.
                screen.navigator = component.navigator()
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
                (instance as ConfirmDialog).factory = (target as ConfirmDialogComponent).factory()
                AppContextModule.provideContext((owner as AppMembersInjector).appContextModule)
            }

            26 -> {
                (instance as InfoDialog).factory = (target as InfoDialogComponent).factory()
                AppContextModule.provideContext((owner as AppMembersInjector).appContextModule)
            }

            else -> {
                val screen = instance as SettingsScreen
                val source = target as com.google.crypto.tink.internal.u_2
                screen.factory = source.h()
                screen.adapter = (source.i as InstanceSource).get() as SettingsAdapter
                screen.router = ((owner as AppMembersInjector).router.get()) as Router
            }
        }
    }
}
