/*
 * Injects dependencies into dialog, sheet and messaging objects passed to onEvent, picking one
 * wiring branch from the injectorIndex fixed at construction. Every value comes from providers on
 * the shared AppMembersInjector. The nine build*Dependencies methods each make a ClearHelper from
 * the same 13 provider reads, and each LowPerformanceDialog branch uses one of them. Nothing is
 * cached here, so every onEvent or builder call goes back to the providers. A target whose runtime
 * type doesn't match its branch, or a provider value of the wrong type, fails at an unchecked
 * cast.
 */
package app.injection2

import app.analytics2.AnalyticsTracker
import app.cache.PlaylistsCache
import app.cache.ResponsesCache
import app.presenter.PlaylistReadyPresenter
import app.events2.EventHandler
import app.clear.ClearHelper
import app.home.CacheStore
import app.home.MediaStreamRepository
import com.qualarel.zumba.dao.MusicCategoryDao
import app.home.PlaylistRepository
import app.main.NavigationState
import app.playback2.PlaylistReadyDialog
import app.player.PlayerSessionController
import app.playlist.ExtraProvider
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.routedialog.RouteChooserDialogFragment
import app.video2.VideoPlayerQueueStore
import ralnetix.LowPerformanceDialog
import app.ui.layout.requireNonNullParams
import ralnetix.VideoChoreoChallengeSheet
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging
import favorites.FavoritesCache
import rating.cache.VideoRatingCache

/**
 * component is the source of every provider, of app and of the work manager lookup. injectorIndex
 * is read on each onEvent call and, being a val, sends one instance down the same branch every
 * time; the caller must pair each instance with targets of the matching type.
 */
class ComponentMembersInjector2(
    val component: AppMembersInjector,
    val injectorIndex: Int,
) : EventHandler {

    /**
     * Arguments are positional and must follow the ClearHelper constructor order.
     * fontProvider and themeProvider are both cast to FavoritesCache, so swapping them still
     * compiles. textProvider fills two parameters and has get() called once for each. Each call to
     * a builder calls all 13 providers again.
     */
    fun buildSyncDependencies(): ClearHelper = ClearHelper(
        component.scoreProvider.get() as ResponsesCache,
        component.formatProvider.get() as PlaylistsCache,
        component.fontProvider.get() as FavoritesCache,
        component.videoFavsCacheProvider.get() as FavoritesCache,
        component.libraryProvider.get() as PlaylistRepository,
        component.routeProvider.get() as PlayerSessionController,
        component.colorProvider.get() as MediaStreamRepository,
        component.iconProvider.get() as MusicCategoryDao,
        component.imageProvider.get() as CacheStore,
        component.textProvider.get() as VideoRatingCache,
        component.textProvider.get() as VideoRatingCache,
        component.stringProvider.get() as VideoPlayerQueueStore,
        component.sessionManager.get() as AnalyticsTracker
    )

    /**
     * Reads the same providers in the same left-to-right order as buildSyncDependencies, so its
     * ClearHelper differs only by what those providers return at call time. onEvent uses it for
     * injectorIndex 13.
     */
    fun buildUploadDependencies(): ClearHelper = ClearHelper(
        component.scoreProvider.get() as ResponsesCache,
        component.formatProvider.get() as PlaylistsCache,
        component.fontProvider.get() as FavoritesCache,
        component.videoFavsCacheProvider.get() as FavoritesCache,
        component.libraryProvider.get() as PlaylistRepository,
        component.routeProvider.get() as PlayerSessionController,
        component.colorProvider.get() as MediaStreamRepository,
        component.iconProvider.get() as MusicCategoryDao,
        component.imageProvider.get() as CacheStore,
        component.textProvider.get() as VideoRatingCache,
        component.textProvider.get() as VideoRatingCache,
        component.stringProvider.get() as VideoPlayerQueueStore,
        component.sessionManager.get() as AnalyticsTracker
    )

    /**
     * Called for injectorIndex 14. Because it repeats every read of the other builders, any change
     * to the ClearHelper argument list has to be made in all nine builders to keep them identical.
     */
    fun buildCacheDependencies(): ClearHelper = ClearHelper(
        component.scoreProvider.get() as ResponsesCache,
        component.formatProvider.get() as PlaylistsCache,
        component.fontProvider.get() as FavoritesCache,
        component.videoFavsCacheProvider.get() as FavoritesCache,
        component.libraryProvider.get() as PlaylistRepository,
        component.routeProvider.get() as PlayerSessionController,
        component.colorProvider.get() as MediaStreamRepository,
        component.iconProvider.get() as MusicCategoryDao,
        component.imageProvider.get() as CacheStore,
        component.textProvider.get() as VideoRatingCache,
        component.textProvider.get() as VideoRatingCache,
        component.stringProvider.get() as VideoPlayerQueueStore,
        component.sessionManager.get() as AnalyticsTracker
    )

    /**
     * Called for injectorIndex 15. If a provider's get() returns something that is not the cast
     * type, ClassCastException is thrown here before ClearHelper is constructed, and it propagates
     * out of onEvent.
     */
    fun buildAuthDependencies(): ClearHelper = ClearHelper(
        component.scoreProvider.get() as ResponsesCache,
        component.formatProvider.get() as PlaylistsCache,
        component.fontProvider.get() as FavoritesCache,
        component.videoFavsCacheProvider.get() as FavoritesCache,
        component.libraryProvider.get() as PlaylistRepository,
        component.routeProvider.get() as PlayerSessionController,
        component.colorProvider.get() as MediaStreamRepository,
        component.iconProvider.get() as MusicCategoryDao,
        component.imageProvider.get() as CacheStore,
        component.textProvider.get() as VideoRatingCache,
        component.textProvider.get() as VideoRatingCache,
        component.stringProvider.get() as VideoPlayerQueueStore,
        component.sessionManager.get() as AnalyticsTracker
    )

    /**
     * Called for injectorIndex 16. Arguments are evaluated left to right, so scoreProvider is read
     * first and sessionManager last; if a later cast throws, the providers before it have already
     * been called.
     */
    fun buildSettingsDependencies(): ClearHelper = ClearHelper(
        component.scoreProvider.get() as ResponsesCache,
        component.formatProvider.get() as PlaylistsCache,
        component.fontProvider.get() as FavoritesCache,
        component.videoFavsCacheProvider.get() as FavoritesCache,
        component.libraryProvider.get() as PlaylistRepository,
        component.routeProvider.get() as PlayerSessionController,
        component.colorProvider.get() as MediaStreamRepository,
        component.iconProvider.get() as MusicCategoryDao,
        component.imageProvider.get() as CacheStore,
        component.textProvider.get() as VideoRatingCache,
        component.textProvider.get() as VideoRatingCache,
        component.stringProvider.get() as VideoPlayerQueueStore,
        component.sessionManager.get() as AnalyticsTracker
    )

    /**
     * Called for injectorIndex 17. textProvider is read twice in a row for arguments ten and
     * eleven; whether both get one instance depends on how that provider scopes its values.
     */
    fun buildNotificationDependencies(): ClearHelper = ClearHelper(
        component.scoreProvider.get() as ResponsesCache,
        component.formatProvider.get() as PlaylistsCache,
        component.fontProvider.get() as FavoritesCache,
        component.videoFavsCacheProvider.get() as FavoritesCache,
        component.libraryProvider.get() as PlaylistRepository,
        component.routeProvider.get() as PlayerSessionController,
        component.colorProvider.get() as MediaStreamRepository,
        component.iconProvider.get() as MusicCategoryDao,
        component.imageProvider.get() as CacheStore,
        component.textProvider.get() as VideoRatingCache,
        component.textProvider.get() as VideoRatingCache,
        component.stringProvider.get() as VideoPlayerQueueStore,
        component.sessionManager.get() as AnalyticsTracker
    )

    /**
     * Called for injectorIndex 18, the last LowPerformanceDialog branch. fontProvider and
     * videoFavsCacheProvider fill the third and fourth parameters, which are both cast to
     * FavoritesCache.
     */
    fun buildSessionDependencies(): ClearHelper = ClearHelper(
        component.scoreProvider.get() as ResponsesCache,
        component.formatProvider.get() as PlaylistsCache,
        component.fontProvider.get() as FavoritesCache,
        component.videoFavsCacheProvider.get() as FavoritesCache,
        component.libraryProvider.get() as PlaylistRepository,
        component.routeProvider.get() as PlayerSessionController,
        component.colorProvider.get() as MediaStreamRepository,
        component.iconProvider.get() as MusicCategoryDao,
        component.imageProvider.get() as CacheStore,
        component.textProvider.get() as VideoRatingCache,
        component.textProvider.get() as VideoRatingCache,
        component.stringProvider.get() as VideoPlayerQueueStore,
        component.sessionManager.get() as AnalyticsTracker
    )

    /**
     * Called for injectorIndex 11. sessionManager supplies the last AnalyticsTracker argument, the
     * same provider onEvent uses for RouteChooserDialogFragment.analytics and
     * LowPerformanceDialog.tracker.
     */
    fun buildBillingDependencies(): ClearHelper = ClearHelper(
        component.scoreProvider.get() as ResponsesCache,
        component.formatProvider.get() as PlaylistsCache,
        component.fontProvider.get() as FavoritesCache,
        component.videoFavsCacheProvider.get() as FavoritesCache,
        component.libraryProvider.get() as PlaylistRepository,
        component.routeProvider.get() as PlayerSessionController,
        component.colorProvider.get() as MediaStreamRepository,
        component.iconProvider.get() as MusicCategoryDao,
        component.imageProvider.get() as CacheStore,
        component.textProvider.get() as VideoRatingCache,
        component.textProvider.get() as VideoRatingCache,
        component.stringProvider.get() as VideoPlayerQueueStore,
        component.sessionManager.get() as AnalyticsTracker
    )

    /**
     * Called for injectorIndex 12. Like its siblings it keeps no state between calls and builds a
     * fresh ClearHelper from the providers on each call.
     */
    fun buildAnalyticsDependencies(): ClearHelper = ClearHelper(
        component.scoreProvider.get() as ResponsesCache,
        component.formatProvider.get() as PlaylistsCache,
        component.fontProvider.get() as FavoritesCache,
        component.videoFavsCacheProvider.get() as FavoritesCache,
        component.libraryProvider.get() as PlaylistRepository,
        component.routeProvider.get() as PlayerSessionController,
        component.colorProvider.get() as MediaStreamRepository,
        component.iconProvider.get() as MusicCategoryDao,
        component.imageProvider.get() as CacheStore,
        component.textProvider.get() as VideoRatingCache,
        component.textProvider.get() as VideoRatingCache,
        component.stringProvider.get() as VideoPlayerQueueStore,
        component.sessionManager.get() as AnalyticsTracker
    )

    // Injects the dependencies of the target selected by injectorIndex.
    // Values fetched but not stored are still requested from their providers.
    override fun onEvent(target: Any) {
        // The index picks both the expected target type and its wiring. For example, 0 expects
        // VideoChoreoChallengeSheet, 5 expects RouteChooserDialogFragment, 14 expects
        // LowPerformanceDialog, 20 expects PlaylistReadyDialog, and 28 or -3 fall to the
        // FirebaseMessaging branch. The when is a statement, so each branch's value is ignored.
        when (injectorIndex) {
            // The only branch that reads featureGate. Its value is cast to NavigationState and set
            // as the sheet's navigationController.
            0 -> (target as VideoChoreoChallengeSheet).navigationController = component.featureGate.get() as NavigationState
            // Sets userPreferences before analytics. Both are plain assignments, so a second
            // onEvent call on the same fragment replaces both with whatever the providers return
            // then.
            1 -> (target as RouteChooserDialogFragment).apply {
                userPreferences = component.userPreferencesProvider.get() as UserPreferences
                analytics = component.sessionManager.get() as AnalyticsTracker
            }
            // Indexes 2 through 9 repeat index 1 exactly, so a change to how
            // RouteChooserDialogFragment is wired has to be made in all nine branches.
            2 -> (target as RouteChooserDialogFragment).apply {
                userPreferences = component.userPreferencesProvider.get() as UserPreferences
                analytics = component.sessionManager.get() as AnalyticsTracker
            }
            3 -> (target as RouteChooserDialogFragment).apply {
                userPreferences = component.userPreferencesProvider.get() as UserPreferences
                analytics = component.sessionManager.get() as AnalyticsTracker
            }
            4 -> (target as RouteChooserDialogFragment).apply {
                userPreferences = component.userPreferencesProvider.get() as UserPreferences
                analytics = component.sessionManager.get() as AnalyticsTracker
            }
            5 -> (target as RouteChooserDialogFragment).apply {
                userPreferences = component.userPreferencesProvider.get() as UserPreferences
                analytics = component.sessionManager.get() as AnalyticsTracker
            }
            6 -> (target as RouteChooserDialogFragment).apply {
                userPreferences = component.userPreferencesProvider.get() as UserPreferences
                analytics = component.sessionManager.get() as AnalyticsTracker
            }
            7 -> (target as RouteChooserDialogFragment).apply {
                userPreferences = component.userPreferencesProvider.get() as UserPreferences
                analytics = component.sessionManager.get() as AnalyticsTracker
            }
            8 -> (target as RouteChooserDialogFragment).apply {
                userPreferences = component.userPreferencesProvider.get() as UserPreferences
                analytics = component.sessionManager.get() as AnalyticsTracker
            }
            9 -> (target as RouteChooserDialogFragment).apply {
                userPreferences = component.userPreferencesProvider.get() as UserPreferences
                analytics = component.sessionManager.get() as AnalyticsTracker
            }
            // Inside apply, this is the dialog, so the requireNonNullParams call below gets the
            // dialog as its last argument. Only tracker is assigned on the dialog in this branch.
            10 -> (target as LowPerformanceDialog).apply {
                // Steps run in order: app is passed to ExtraProvider.provideApplicationContext.
                // The UserPreferences cast still checks the provider value's type and throws on a
                // mismatch. Then requireNonNullParams gets the work manager from
                // AppMembersInjector.getWorkManager and a ClearHelper, each followed by its label
                // string.
                ExtraProvider.provideApplicationContext(component.app); component.userPreferencesProvider.get() as UserPreferences; requireNonNullParams(AppMembersInjector.getWorkManager(component), "workManager", buildSyncDependencies(), "clearHelper", this)
                buildSyncDependencies()
                // tracker comes from sessionManager. The trailing Preferences cast on
                // userDataRepository still throws if that provider returns another type, even
                // though its value goes nowhere.
                tracker = component.sessionManager.get() as AnalyticsTracker; component.userDataRepository.get() as Preferences}
            11 -> (target as LowPerformanceDialog).apply {
                // Index 11 differs from index 10 only in calling buildBillingDependencies. Every
                // builder reads the same providers in the same order, so the ClearHelper passed
                // here is built the same way.
                ExtraProvider.provideApplicationContext(component.app); component.userPreferencesProvider.get() as UserPreferences; requireNonNullParams(AppMembersInjector.getWorkManager(component), "workManager", buildBillingDependencies(), "clearHelper", this)
                buildBillingDependencies()
                tracker = component.sessionManager.get() as AnalyticsTracker; component.userDataRepository.get() as Preferences}
            12 -> (target as LowPerformanceDialog).apply {
                // Index 12 uses buildAnalyticsDependencies; otherwise the same as index 10.
                ExtraProvider.provideApplicationContext(component.app); component.userPreferencesProvider.get() as UserPreferences; requireNonNullParams(AppMembersInjector.getWorkManager(component), "workManager", buildAnalyticsDependencies(), "clearHelper", this)
                buildAnalyticsDependencies()
                tracker = component.sessionManager.get() as AnalyticsTracker; component.userDataRepository.get() as Preferences}
            13 -> (target as LowPerformanceDialog).apply {
                ExtraProvider.provideApplicationContext(component.app); component.userPreferencesProvider.get() as UserPreferences; requireNonNullParams(AppMembersInjector.getWorkManager(component), "workManager", buildUploadDependencies(), "clearHelper", this)
                buildUploadDependencies()
                tracker = component.sessionManager.get() as AnalyticsTracker; component.userDataRepository.get() as Preferences}
            14 -> (target as LowPerformanceDialog).apply {
                // Index 14 uses buildCacheDependencies; otherwise the same as index 10.
                ExtraProvider.provideApplicationContext(component.app); component.userPreferencesProvider.get() as UserPreferences; requireNonNullParams(AppMembersInjector.getWorkManager(component), "workManager", buildCacheDependencies(), "clearHelper", this)
                buildCacheDependencies()
                tracker = component.sessionManager.get() as AnalyticsTracker; component.userDataRepository.get() as Preferences}
            15 -> (target as LowPerformanceDialog).apply {
                ExtraProvider.provideApplicationContext(component.app); component.userPreferencesProvider.get() as UserPreferences; requireNonNullParams(AppMembersInjector.getWorkManager(component), "workManager", buildAuthDependencies(), "clearHelper", this)
                buildAuthDependencies()
                tracker = component.sessionManager.get() as AnalyticsTracker; component.userDataRepository.get() as Preferences}
            16 -> (target as LowPerformanceDialog).apply {
                // Index 16 uses buildSettingsDependencies; otherwise the same as index 10.
                ExtraProvider.provideApplicationContext(component.app); component.userPreferencesProvider.get() as UserPreferences; requireNonNullParams(AppMembersInjector.getWorkManager(component), "workManager", buildSettingsDependencies(), "clearHelper", this)
                buildSettingsDependencies()
                tracker = component.sessionManager.get() as AnalyticsTracker; component.userDataRepository.get() as Preferences}
            17 -> (target as LowPerformanceDialog).apply {
                ExtraProvider.provideApplicationContext(component.app); component.userPreferencesProvider.get() as UserPreferences; requireNonNullParams(AppMembersInjector.getWorkManager(component), "workManager", buildNotificationDependencies(), "clearHelper", this)
                buildNotificationDependencies()
                tracker = component.sessionManager.get() as AnalyticsTracker; component.userDataRepository.get() as Preferences}
            18 -> (target as LowPerformanceDialog).apply {
                // Index 18 uses buildSessionDependencies; otherwise the same as index 10.
                ExtraProvider.provideApplicationContext(component.app); component.userPreferencesProvider.get() as UserPreferences; requireNonNullParams(AppMembersInjector.getWorkManager(component), "workManager", buildSessionDependencies(), "clearHelper", this)
                buildSessionDependencies()
                tracker = component.sessionManager.get() as AnalyticsTracker; component.userDataRepository.get() as Preferences}
            // Each event builds a new PlaylistReadyPresenter from the current UserPreferences and
            // replaces any presenter the dialog already had.
            19 -> (target as PlaylistReadyDialog).presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
            // Indexes 20 through 27 match index 19 line for line.
            20 -> (target as PlaylistReadyDialog).presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
            21 -> (target as PlaylistReadyDialog).presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
            22 -> (target as PlaylistReadyDialog).presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
            23 -> (target as PlaylistReadyDialog).presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
            24 -> (target as PlaylistReadyDialog).presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
            25 -> (target as PlaylistReadyDialog).presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
            26 -> (target as PlaylistReadyDialog).presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
            // Index 27 is the last explicit case. Any index of 28 or more, and any negative index,
            // reaches the FirebaseMessaging branch below, which sets only userPreferences.
            27 -> (target as PlaylistReadyDialog).presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
            else -> (target as FirebaseMessaging).userPreferences = component.userPreferencesProvider.get() as UserPreferences
        }
    }
}
