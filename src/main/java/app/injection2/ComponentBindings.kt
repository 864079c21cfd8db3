/*
 * Fills dependency fields on one of several screen, dialog and receiver types, using providers
 * held by an AppMembersInjector. The caseIndex given at construction picks a single branch of
 * onEvent, and that branch is the only one this instance ever runs. Each branch casts the incoming
 * target, reads values from the component's providers, casts them to the expected types and
 * assigns them. The createSyncDeps methods build identical ClearHelper objects from the same
 * thirteen provider reads, and each LowPerformanceDialog branch calls its own one twice. No state
 * is kept between calls apart from the two constructor properties.
 */
package app.injection2

import app.presenter.PlaylistReadyPresenter
import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.preferences.UserPreferences
import app.events2.EventHandler
import app.clear.ClearHelper
import app.main.NavigationState
import app.cache.PlaylistsCache
import app.cache.ResponsesCache
import app.home.PlaylistRepository
import app.player.PlayerSessionController
import app.video2.VideoPlayerQueueStore
import com.qualarel.zumba.dao.MusicCategoryDao
import app.home.CacheStore
import app.home.MediaStreamRepository
import favorites.FavoritesCache
import rating.cache.VideoRatingCache
import app.playback2.PlaylistReadyDialog
import app.playlist.ExtraProvider
import app.routedialog.RouteChooserDialogFragment
import ralnetix.LowPerformanceDialog
import ralnetix.VideoChoreoChallengeSheet
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver

/**
 * Injects dependencies from [component] into the target type selected by [caseIndex].
 */
class ComponentBindings(
    val component: AppMembersInjector,
    val caseIndex: Int
) : EventHandler {

    /**
     * Builds a ClearHelper from the component's providers; used by case 13. The arguments
     * are positional, so reordering them changes which value fills which parameter. textProvider
     * is read twice, supplying both the tenth and eleventh arguments.
     */
    fun createSyncDepsA(): ClearHelper {
        val cm = component
        // Each argument is cast with as while the argument list is evaluated, so a provider
        // returning an object of another type throws ClassCastException before ClearHelper's
        // constructor runs, and the later providers in the list are never read.
        return ClearHelper(
            cm.scoreProvider.get() as ResponsesCache,
            cm.formatProvider.get() as PlaylistsCache,
            cm.fontProvider.get() as FavoritesCache,
            cm.videoFavsCacheProvider.get() as FavoritesCache,
            cm.libraryProvider.get() as PlaylistRepository,
            cm.routeProvider.get() as PlayerSessionController,
            cm.colorProvider.get() as MediaStreamRepository,
            cm.iconProvider.get() as MusicCategoryDao,
            cm.imageProvider.get() as CacheStore,
            cm.textProvider.get() as VideoRatingCache,
            cm.textProvider.get() as VideoRatingCache,
            cm.stringProvider.get() as VideoPlayerQueueStore,
            cm.sessionManager.get() as AnalyticsTracker
        )
    }

    /**
     * Same construction as createSyncDepsA, called only by case 14; it is a separate copy, so
     * editing createSyncDepsA does not change what case 14 builds.
     */
    fun createSyncDepsB(): ClearHelper {
        val cm = component
        return ClearHelper(
            cm.scoreProvider.get() as ResponsesCache,
            cm.formatProvider.get() as PlaylistsCache,
            cm.fontProvider.get() as FavoritesCache,
            cm.videoFavsCacheProvider.get() as FavoritesCache,
            cm.libraryProvider.get() as PlaylistRepository,
            cm.routeProvider.get() as PlayerSessionController,
            cm.colorProvider.get() as MediaStreamRepository,
            cm.iconProvider.get() as MusicCategoryDao,
            cm.imageProvider.get() as CacheStore,
            cm.textProvider.get() as VideoRatingCache,
            cm.textProvider.get() as VideoRatingCache,
            cm.stringProvider.get() as VideoPlayerQueueStore,
            cm.sessionManager.get() as AnalyticsTracker
        )
    }

    /**
     * Same construction as createSyncDepsA, called only by case 15; keep the argument order
     * matched to ClearHelper's parameters if either one changes.
     */
    fun createSyncDepsC(): ClearHelper {
        val cm = component
        return ClearHelper(
            cm.scoreProvider.get() as ResponsesCache,
            cm.formatProvider.get() as PlaylistsCache,
            cm.fontProvider.get() as FavoritesCache,
            cm.videoFavsCacheProvider.get() as FavoritesCache,
            cm.libraryProvider.get() as PlaylistRepository,
            cm.routeProvider.get() as PlayerSessionController,
            cm.colorProvider.get() as MediaStreamRepository,
            cm.iconProvider.get() as MusicCategoryDao,
            cm.imageProvider.get() as CacheStore,
            cm.textProvider.get() as VideoRatingCache,
            cm.textProvider.get() as VideoRatingCache,
            cm.stringProvider.get() as VideoPlayerQueueStore,
            cm.sessionManager.get() as AnalyticsTracker
        )
    }

    /**
     * Same construction as createSyncDepsA, called only by case 10, the first LowPerformanceDialog
     * branch.
     */
    fun createSyncDepsD(): ClearHelper {
        val cm = component
        return ClearHelper(
            cm.scoreProvider.get() as ResponsesCache,
            cm.formatProvider.get() as PlaylistsCache,
            cm.fontProvider.get() as FavoritesCache,
            cm.videoFavsCacheProvider.get() as FavoritesCache,
            cm.libraryProvider.get() as PlaylistRepository,
            cm.routeProvider.get() as PlayerSessionController,
            cm.colorProvider.get() as MediaStreamRepository,
            cm.iconProvider.get() as MusicCategoryDao,
            cm.imageProvider.get() as CacheStore,
            cm.textProvider.get() as VideoRatingCache,
            cm.textProvider.get() as VideoRatingCache,
            cm.stringProvider.get() as VideoPlayerQueueStore,
            cm.sessionManager.get() as AnalyticsTracker
        )
    }

    /**
     * Same construction as createSyncDepsA, called only by case 16.
     */
    fun createSyncDepsE(): ClearHelper {
        val cm = component
        return ClearHelper(
            cm.scoreProvider.get() as ResponsesCache,
            cm.formatProvider.get() as PlaylistsCache,
            cm.fontProvider.get() as FavoritesCache,
            cm.videoFavsCacheProvider.get() as FavoritesCache,
            cm.libraryProvider.get() as PlaylistRepository,
            cm.routeProvider.get() as PlayerSessionController,
            cm.colorProvider.get() as MediaStreamRepository,
            cm.iconProvider.get() as MusicCategoryDao,
            cm.imageProvider.get() as CacheStore,
            cm.textProvider.get() as VideoRatingCache,
            cm.textProvider.get() as VideoRatingCache,
            cm.stringProvider.get() as VideoPlayerQueueStore,
            cm.sessionManager.get() as AnalyticsTracker
        )
    }

    /**
     * Same construction as createSyncDepsA, called only by case 17.
     */
    fun createSyncDepsF(): ClearHelper {
        val cm = component
        return ClearHelper(
            cm.scoreProvider.get() as ResponsesCache,
            cm.formatProvider.get() as PlaylistsCache,
            cm.fontProvider.get() as FavoritesCache,
            cm.videoFavsCacheProvider.get() as FavoritesCache,
            cm.libraryProvider.get() as PlaylistRepository,
            cm.routeProvider.get() as PlayerSessionController,
            cm.colorProvider.get() as MediaStreamRepository,
            cm.iconProvider.get() as MusicCategoryDao,
            cm.imageProvider.get() as CacheStore,
            cm.textProvider.get() as VideoRatingCache,
            cm.textProvider.get() as VideoRatingCache,
            cm.stringProvider.get() as VideoPlayerQueueStore,
            cm.sessionManager.get() as AnalyticsTracker
        )
    }

    /**
     * Same construction as createSyncDepsA, called only by case 18, the last LowPerformanceDialog
     * branch.
     */
    fun createSyncDepsG(): ClearHelper {
        val cm = component
        return ClearHelper(
            cm.scoreProvider.get() as ResponsesCache,
            cm.formatProvider.get() as PlaylistsCache,
            cm.fontProvider.get() as FavoritesCache,
            cm.videoFavsCacheProvider.get() as FavoritesCache,
            cm.libraryProvider.get() as PlaylistRepository,
            cm.routeProvider.get() as PlayerSessionController,
            cm.colorProvider.get() as MediaStreamRepository,
            cm.iconProvider.get() as MusicCategoryDao,
            cm.imageProvider.get() as CacheStore,
            cm.textProvider.get() as VideoRatingCache,
            cm.textProvider.get() as VideoRatingCache,
            cm.stringProvider.get() as VideoPlayerQueueStore,
            cm.sessionManager.get() as AnalyticsTracker
        )
    }

    /**
     * Same construction as createSyncDepsA, called only by case 11.
     */
    fun createSyncDepsH(): ClearHelper {
        val cm = component
        return ClearHelper(
            cm.scoreProvider.get() as ResponsesCache,
            cm.formatProvider.get() as PlaylistsCache,
            cm.fontProvider.get() as FavoritesCache,
            cm.videoFavsCacheProvider.get() as FavoritesCache,
            cm.libraryProvider.get() as PlaylistRepository,
            cm.routeProvider.get() as PlayerSessionController,
            cm.colorProvider.get() as MediaStreamRepository,
            cm.iconProvider.get() as MusicCategoryDao,
            cm.imageProvider.get() as CacheStore,
            cm.textProvider.get() as VideoRatingCache,
            cm.textProvider.get() as VideoRatingCache,
            cm.stringProvider.get() as VideoPlayerQueueStore,
            cm.sessionManager.get() as AnalyticsTracker
        )
    }

    /**
     * Same construction as createSyncDepsA, called only by case 12.
     */
    fun createSyncDepsI(): ClearHelper {
        val cm = component
        return ClearHelper(
            cm.scoreProvider.get() as ResponsesCache,
            cm.formatProvider.get() as PlaylistsCache,
            cm.fontProvider.get() as FavoritesCache,
            cm.videoFavsCacheProvider.get() as FavoritesCache,
            cm.libraryProvider.get() as PlaylistRepository,
            cm.routeProvider.get() as PlayerSessionController,
            cm.colorProvider.get() as MediaStreamRepository,
            cm.iconProvider.get() as MusicCategoryDao,
            cm.imageProvider.get() as CacheStore,
            cm.textProvider.get() as VideoRatingCache,
            cm.textProvider.get() as VideoRatingCache,
            cm.stringProvider.get() as VideoPlayerQueueStore,
            cm.sessionManager.get() as AnalyticsTracker
        )
    }

    /**
     * Because target is typed Any?, the branch's cast is the only type check; a target of the
     * wrong type fails the cast and throws before any field is assigned. A null target also fails,
     * since every cast here is to a non-null type.
     */
    override fun onEvent(target: Any?) {
        val cm = component
        // caseIndex is a val, so the branch is fixed for this instance. Values 0 through 28 are
        // matched explicitly, and every other value, for example 29 or -1, falls to the else
        // branch and expects a RewindShareIntentReceiver.
        when (caseIndex) {
            // The value from featureGate is cast to NavigationState. If that cast fails,
            // navigationController keeps whatever value it already had.
            0 -> { (target as VideoChoreoChallengeSheet).navigationController = cm.featureGate.get() as NavigationState }
            // Cases 1 through 9 all run this same body. userPreferences is assigned before
            // analytics is read, so a failing AnalyticsTracker cast leaves the fragment with
            // userPreferences set and analytics unchanged.
            1 -> { (target as RouteChooserDialogFragment).apply { userPreferences = cm.userPreferencesProvider.get() as UserPreferences; analytics = cm.sessionManager.get() as AnalyticsTracker } }
            2 -> { (target as RouteChooserDialogFragment).apply { userPreferences = cm.userPreferencesProvider.get() as UserPreferences; analytics = cm.sessionManager.get() as AnalyticsTracker } }
            3 -> { (target as RouteChooserDialogFragment).apply { userPreferences = cm.userPreferencesProvider.get() as UserPreferences; analytics = cm.sessionManager.get() as AnalyticsTracker } }
            4 -> { (target as RouteChooserDialogFragment).apply { userPreferences = cm.userPreferencesProvider.get() as UserPreferences; analytics = cm.sessionManager.get() as AnalyticsTracker } }
            // Same body as case 1; changing one of these nine copies does not change the others.
            5 -> { (target as RouteChooserDialogFragment).apply { userPreferences = cm.userPreferencesProvider.get() as UserPreferences; analytics = cm.sessionManager.get() as AnalyticsTracker } }
            6 -> { (target as RouteChooserDialogFragment).apply { userPreferences = cm.userPreferencesProvider.get() as UserPreferences; analytics = cm.sessionManager.get() as AnalyticsTracker } }
            7 -> { (target as RouteChooserDialogFragment).apply { userPreferences = cm.userPreferencesProvider.get() as UserPreferences; analytics = cm.sessionManager.get() as AnalyticsTracker } }
            8 -> { (target as RouteChooserDialogFragment).apply { userPreferences = cm.userPreferencesProvider.get() as UserPreferences; analytics = cm.sessionManager.get() as AnalyticsTracker } }
            // Last of the RouteChooserDialogFragment cases; case 10, just below, begins the
            // LowPerformanceDialog group.
            9 -> { (target as RouteChooserDialogFragment).apply { userPreferences = cm.userPreferencesProvider.get() as UserPreferences; analytics = cm.sessionManager.get() as AnalyticsTracker } }
            // The remaining dependencies are resolved but not stored; only analytics is assigned.
            10 -> { (target as LowPerformanceDialog).apply { ExtraProvider.provideApplicationContext(cm.app); cm.userPreferencesProvider.get() as UserPreferences; AppMembersInjector.getWorkManager(cm); createSyncDepsD(); createSyncDepsD(); tracker = cm.sessionManager.get() as AnalyticsTracker; cm.userDataRepository.get() } }
            // As in case 10, the helper is built twice, so each run makes 26 provider get calls
            // for the two ClearHelpers (13 per build, with textProvider read twice in each).
            // tracker is assigned only after both builds succeed, so a cast failing inside
            // createSyncDepsH leaves tracker unset.
            11 -> { (target as LowPerformanceDialog).apply { ExtraProvider.provideApplicationContext(cm.app); cm.userPreferencesProvider.get() as UserPreferences; AppMembersInjector.getWorkManager(cm); createSyncDepsH(); createSyncDepsH(); tracker = cm.sessionManager.get() as AnalyticsTracker; cm.userDataRepository.get() } }
            // Uses createSyncDepsI. userDataRepository is read after tracker is assigned, so if
            // that read throws, tracker has already been set.
            12 -> { (target as LowPerformanceDialog).apply { ExtraProvider.provideApplicationContext(cm.app); cm.userPreferencesProvider.get() as UserPreferences; AppMembersInjector.getWorkManager(cm); createSyncDepsI(); createSyncDepsI(); tracker = cm.sessionManager.get() as AnalyticsTracker; cm.userDataRepository.get() } }
            // The only case that uses createSyncDepsA. The letters do not follow case order: 10
            // uses D, 11 uses H, 12 uses I, 13 uses A, 14 uses B, 15 uses C, 16 uses E, 17 uses F
            // and 18 uses G.
            13 -> { (target as LowPerformanceDialog).apply { ExtraProvider.provideApplicationContext(cm.app); cm.userPreferencesProvider.get() as UserPreferences; AppMembersInjector.getWorkManager(cm); createSyncDepsA(); createSyncDepsA(); tracker = cm.sessionManager.get() as AnalyticsTracker; cm.userDataRepository.get() } }
            // Uses createSyncDepsB. Apart from the helper method chosen, this body matches every
            // other LowPerformanceDialog case.
            14 -> { (target as LowPerformanceDialog).apply { ExtraProvider.provideApplicationContext(cm.app); cm.userPreferencesProvider.get() as UserPreferences; AppMembersInjector.getWorkManager(cm); createSyncDepsB(); createSyncDepsB(); tracker = cm.sessionManager.get() as AnalyticsTracker; cm.userDataRepository.get() } }
            15 -> { (target as LowPerformanceDialog).apply { ExtraProvider.provideApplicationContext(cm.app); cm.userPreferencesProvider.get() as UserPreferences; AppMembersInjector.getWorkManager(cm); createSyncDepsC(); createSyncDepsC(); tracker = cm.sessionManager.get() as AnalyticsTracker; cm.userDataRepository.get() } }
            // Uses createSyncDepsE. ExtraProvider.provideApplicationContext and getWorkManager are
            // called before any helper is built, so any exception they throw stops the branch
            // before tracker is set.
            16 -> { (target as LowPerformanceDialog).apply { ExtraProvider.provideApplicationContext(cm.app); cm.userPreferencesProvider.get() as UserPreferences; AppMembersInjector.getWorkManager(cm); createSyncDepsE(); createSyncDepsE(); tracker = cm.sessionManager.get() as AnalyticsTracker; cm.userDataRepository.get() } }
            17 -> { (target as LowPerformanceDialog).apply { ExtraProvider.provideApplicationContext(cm.app); cm.userPreferencesProvider.get() as UserPreferences; AppMembersInjector.getWorkManager(cm); createSyncDepsF(); createSyncDepsF(); tracker = cm.sessionManager.get() as AnalyticsTracker; cm.userDataRepository.get() } }
            // Uses createSyncDepsG. This is the last LowPerformanceDialog branch; from case 19 on,
            // the targets are PlaylistReadyDialog instances.
            18 -> { (target as LowPerformanceDialog).apply { ExtraProvider.provideApplicationContext(cm.app); cm.userPreferencesProvider.get() as UserPreferences; AppMembersInjector.getWorkManager(cm); createSyncDepsG(); createSyncDepsG(); tracker = cm.sessionManager.get() as AnalyticsTracker; cm.userDataRepository.get() } }
            // A new PlaylistReadyPresenter is built around the UserPreferences value on every
            // call, so running onEvent again on the same dialog replaces its presenter with a
            // fresh one. If the UserPreferences cast fails, no presenter is built and the field
            // keeps its old value.
            19 -> { val o = target as PlaylistReadyDialog; o.presenter = (cm.userPreferencesProvider.get() as UserPreferences).let { PlaylistReadyPresenter(it) } }
            20 -> { val o = target as PlaylistReadyDialog; o.presenter = (cm.userPreferencesProvider.get() as UserPreferences).let { PlaylistReadyPresenter(it) } }
            21 -> { val o = target as PlaylistReadyDialog; o.presenter = (cm.userPreferencesProvider.get() as UserPreferences).let { PlaylistReadyPresenter(it) } }
            22 -> { val o = target as PlaylistReadyDialog; o.presenter = (cm.userPreferencesProvider.get() as UserPreferences).let { PlaylistReadyPresenter(it) } }
            // Same body as case 19; cases 19 through 27 do not differ in any way.
            23 -> { val o = target as PlaylistReadyDialog; o.presenter = (cm.userPreferencesProvider.get() as UserPreferences).let { PlaylistReadyPresenter(it) } }
            24 -> { val o = target as PlaylistReadyDialog; o.presenter = (cm.userPreferencesProvider.get() as UserPreferences).let { PlaylistReadyPresenter(it) } }
            25 -> { val o = target as PlaylistReadyDialog; o.presenter = (cm.userPreferencesProvider.get() as UserPreferences).let { PlaylistReadyPresenter(it) } }
            26 -> { val o = target as PlaylistReadyDialog; o.presenter = (cm.userPreferencesProvider.get() as UserPreferences).let { PlaylistReadyPresenter(it) } }
            // Last PlaylistReadyDialog case; index 28 below is the only one that expects a
            // ForceUpdateActivity.
            27 -> { val o = target as PlaylistReadyDialog; o.presenter = (cm.userPreferencesProvider.get() as UserPreferences).let { PlaylistReadyPresenter(it) } }
            // routeProvider is the same provider that supplies the PlayerSessionController
            // argument of ClearHelper; here its value is cast to PlayerSessionController and
            // stored in audioSession. Any index above 28 or below 0 skips this branch and expects
            // a RewindShareIntentReceiver instead.
            28 -> { (target as ForceUpdateActivity).audioSession = cm.routeProvider.get() as PlayerSessionController }
            else -> { (target as RewindShareIntentReceiver).analytics = cm.sessionManager.get() as AnalyticsTracker }
        }
    }
}
