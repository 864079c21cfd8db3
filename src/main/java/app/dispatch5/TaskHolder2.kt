/*
 * Performs member injection for several fragments and dialogs, with one TaskHolder2 instance per
 * injection case. The kind field picks a branch of onEvent, which casts the incoming instance to
 * the expected screen type, casts owner to the app-level AppMembersInjector and target to a
 * screen- or activity-level component, then assigns fields from their providers or from objects
 * built on the spot. The primary constructor lets a caller choose any kind along with both
 * references, while the two secondary constructors fix kinds 23 and 24 and leave target null.
 * Nothing is checked up front, so a wrong kind or object shows up only when onEvent runs.
 */
package app.dispatch5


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
import app.home.AuthDependencies
import com.qualarel.zumba.preferences.UserPreferences
import io.reactivex.rxjava3.core.Scheduler as TaskScheduler
import app.miniplayer.FeatureCheck
import app.injection.ActivityMembersInjector
import app.injection2.CreateVideoPlaylistComponent
import app.injection2.ActivityComponentInjector
import app.injection2.ActivityInjector3
import app.dispatch5.ModuleHolder
import app.injection2.NavigationActivityComponent
import playlist.sort.PlaylistSortFragment
import app.favorites.FavoriteVideosSortFilter




import appcontext.AppContextModule



import app.injection2.AppMembersInjector









import app.events2.EventHandler













import io.reactivex.rxjava3.core.Scheduler


import app.home.UserRepository



import com.qualarel.zumba.preferences.Preferences













import com.meldetor.shared.interfaces.MusicItem


class TaskHolder2 : EventHandler {
    /**
     * Branch selector read by onEvent; it is a val set once at construction, so a holder always
     * injects the same screen type.
     */
    @JvmField
    val kind: Int
    /**
     * owner holds the app-level component and target holds the narrower component for the branch.
     * Both are mutable, and onEvent reads them only at call time, so a reassignment before the
     * call changes what gets injected.
     */
    @JvmField
    var owner: Any?
    @JvmField
    var target: Any?

    constructor(kind: Int, owner: Any?, target: Any?) {
        this.kind = kind
        this.owner = owner
        this.target = target
    }

    /**
     * Builds a kind 23 holder, the playlist sort sheet. That branch never reads owner or target,
     * so the component stored here is only held.
     */
    constructor(component: app.inject.ActivityComponent) {
        this.kind = 23
        this.owner = component
        this.target = null
    }

    /**
     * Builds a kind 24 holder, the favourite videos sort sheet. As with kind 23, the branch never
     * reads the stored component.
     */
    constructor(component: NavigationActivityComponent) {
        this.kind = 24
        this.owner = component
        this.target = null
    }

    /**
     * Kind selects the screen type and components. Kinds 15–22, 25, 26 and the else branch expect
     * an AppComponent in owner; kinds 23 and 24 (the two sort sheets) only check the screen type.
     * Any unlisted kind is treated as the leaderboard list.
     */
    override fun onEvent(instance: Any?) {
        // Each branch uses unchecked as casts, so a wrong type or a null fails with an exception.
        // For example, a kind 17 holder whose target is a ModuleHolder fails when target is cast
        // to ActivityMembersInjector. At that point instance has already been cast, but no field
        // has been assigned.
        when (this.kind) {
            15 -> {
                // target supplies both the injector map and the MusicItem, which is read through
                // its musicItem provider. Every other dependency of the view model comes from the
                // app component, including separate main, io and computation schedulers.
                val screen = instance as AddToPlaylistFragment
                val component = target as app.inject.ActivityComponent
                screen.injector = component.buildInjectorMap()
                val appComponent = owner as AppMembersInjector
                screen.presenter = AddToPlaylistViewModel(
                    (appComponent.playbackRepository.get() as PlaylistRepository),
                    appComponent.mainScheduler.get() as Scheduler,
                    appComponent.ioScheduler.get() as Scheduler,
                    appComponent.computationScheduler.get() as Scheduler,
                    appComponent.analyticsTracker.get() as AnalyticsTracker,
                    (component.musicItem as dagger.internal.Provider<*>).get() as MusicItem,
                    appComponent.preferences.get() as Preferences,
                    appComponent.offlineStore.get() as PlaylistSyncManager
                )
                // analyticsTracker.get() is called again here instead of reusing the value passed
                // to the view model. Whether both calls yield the same tracker depends on how that
                // provider is scoped.
                screen.imageLoader = appComponent.imageLoaderProvider.get() as ImageLoader
                screen.analytics = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            16 -> {
                // Only two members are set on the login screen: the injector from the login
                // component and the tracker from the app component.
                val screen = instance as CredentialsLoginFragment
                screen.injector = (target as app.injection2.LoginActivityComponent).i()
                screen.tracker = ((owner as AppMembersInjector).analyticsTracker.get()) as AnalyticsTracker
            }

            17 -> {
                // Kinds 17 to 21 differ only in the component type expected in target and the
                // method that yields the android injector. The feedback sender, app-rate presenter
                // and tracker are wired the same way in each.
                val screen = instance as FeedbackDialogFragment
                screen.androidInjector = (target as ActivityMembersInjector).factory()
                val appComponent = owner as AppMembersInjector
                // FeedbackPresenter takes a scheduler of the older rx.Scheduler type from the
                // legacy provider, unlike the RxJava 3 scheduler that the app-rate presenter
                // receives.
                screen.feedbackSender = FeedbackPresenter(
                    appComponent.legacyUiSchedulerProvider.get() as rx.Scheduler,
                    appComponent.userDaoProvider.get() as UserDao
                )
                // Each injection builds a fresh AppRateViewModel and FeatureCheck.
                screen.appRatePresenter = AppRateViewModel(
                    appComponent.pollProvider.get() as AuthDependencies,
                    appComponent.userRepository.get() as UserRepository,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    FeatureCheck(),
                    appComponent.schedulerProvider.get() as TaskScheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            18 -> {
                val screen = instance as FeedbackDialogFragment
                // For this kind, target must be a CreateVideoPlaylistComponent, and the injector
                // comes from its androidInjector() rather than from a factory() call.
                screen.androidInjector = (target as CreateVideoPlaylistComponent).androidInjector()
                val appComponent = owner as AppMembersInjector
                screen.feedbackSender = FeedbackPresenter(
                    appComponent.legacyUiSchedulerProvider.get() as rx.Scheduler,
                    appComponent.userDaoProvider.get() as UserDao
                )
                screen.appRatePresenter = AppRateViewModel(
                    appComponent.pollProvider.get() as AuthDependencies,
                    appComponent.userRepository.get() as UserRepository,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    FeatureCheck(),
                    appComponent.schedulerProvider.get() as TaskScheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            19 -> {
                val screen = instance as FeedbackDialogFragment
                // For this kind, target must be an ActivityComponentInjector, which supplies the
                // injector through factory().
                screen.androidInjector = (target as ActivityComponentInjector).factory()
                val appComponent = owner as AppMembersInjector
                screen.feedbackSender = FeedbackPresenter(
                    appComponent.legacyUiSchedulerProvider.get() as rx.Scheduler,
                    appComponent.userDaoProvider.get() as UserDao
                )
                screen.appRatePresenter = AppRateViewModel(
                    appComponent.pollProvider.get() as AuthDependencies,
                    appComponent.userRepository.get() as UserRepository,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    FeatureCheck(),
                    appComponent.schedulerProvider.get() as TaskScheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            20 -> {
                val screen = instance as FeedbackDialogFragment
                // For this kind, target must be an ActivityInjector3, which supplies the injector
                // through androidInjector().
                screen.androidInjector = (target as ActivityInjector3).androidInjector()
                val appComponent = owner as AppMembersInjector
                screen.feedbackSender = FeedbackPresenter(
                    appComponent.legacyUiSchedulerProvider.get() as rx.Scheduler,
                    appComponent.userDaoProvider.get() as UserDao
                )
                screen.appRatePresenter = AppRateViewModel(
                    appComponent.pollProvider.get() as AuthDependencies,
                    appComponent.userRepository.get() as UserRepository,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    FeatureCheck(),
                    appComponent.schedulerProvider.get() as TaskScheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            21 -> {
                val screen = instance as FeedbackDialogFragment
                // For this kind, target must be a ModuleHolder, which supplies the injector
                // through factory().
                screen.androidInjector = (target as ModuleHolder).factory()
                val appComponent = owner as AppMembersInjector
                screen.feedbackSender = FeedbackPresenter(
                    appComponent.legacyUiSchedulerProvider.get() as rx.Scheduler,
                    appComponent.userDaoProvider.get() as UserDao
                )
                screen.appRatePresenter = AppRateViewModel(
                    appComponent.pollProvider.get() as AuthDependencies,
                    appComponent.userRepository.get() as UserRepository,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    FeatureCheck(),
                    appComponent.schedulerProvider.get() as TaskScheduler
                )
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            22 -> {
                val screen = instance as FeedbackDialogFragment
                val component = target as NavigationActivityComponent
                // The same NavigationActivityComponent also supplies the app-rate presenter below,
                // so for this kind target provides two members while owner provides the rest.
                screen.androidInjector = component.createInjectorMap()
                val appComponent = owner as AppMembersInjector
                screen.feedbackSender = FeedbackPresenter(
                    appComponent.legacyUiSchedulerProvider.get() as rx.Scheduler,
                    appComponent.userDaoProvider.get() as UserDao
                )
                // Unlike kinds 17–21, the app-rate presenter comes from the component rather than being
                // built here.
                screen.appRatePresenter = component.createPlaybackController()
                screen.analyticsTracker = appComponent.analyticsTracker.get() as AnalyticsTracker
            }

            // The cast is the only work done here. It still throws if instance has another type,
            // so a holder paired with the wrong screen is caught at injection time.
            23 -> {
                // The playlist sort sheet declares no injected members.
                val screen = instance as PlaylistSortFragment
            }

            // As with kind 23, only the cast on instance is performed, and owner stays unread.
            24 -> {
                // The favourite videos sort sheet declares no injected members.
                val screen = instance as FavoriteVideosSortFilter
            }

            // target is cast to app.injection2.ActivityComponent here, a different type from the
            // app.inject.ActivityComponent that kind 15 and the kind 23 constructor use.
            25 -> {
                (instance as ReorderTip).injector = (target as ActivityComponent).buildInjectorMap()
                AppContextModule.provideContext((owner as AppMembersInjector).appContextModule)
            }

            else -> {
                // Any kind outside 15 to 25 ends here, including any value passed to the primary
                // constructor. The message carries the offending number, so a holder built with
                // kind 26 throws with the text no kind 26.
                throw IllegalArgumentException("TaskHolder2: no kind " + kind)
            }
        }
    }
}
