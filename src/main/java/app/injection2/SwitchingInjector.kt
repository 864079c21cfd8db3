/*
 * Fills the injectable fields of a dialog or sheet with objects from the app-wide component, and
 * switchId ties one injector instance to one target type. onEvent casts its argument to the type
 * its switchId selects and assigns fields straight from component providers, building a presenter
 * on the spot where a field needs one. The nine buildDependencies methods each assemble a new
 * ClearHelper from thirteen provider lookups, and within this class only the LowPerformanceDialog
 * branches call them. Apart from its two constructor values the class keeps no state, so one
 * injector can serve several targets of the same type in any order.
 */
package app.injection2

import app.analytics2.AnalyticsTracker
import app.cache.PlaylistsCache
import app.cache.ResponsesCache
import app.presenter.PlaylistReadyPresenter
import ralnetix.LowPerformanceDialog
import ralnetix.VideoChoreoChallengeSheet
import app.events2.EventHandler
import app.clear.ClearHelper
import app.home.CacheStore
import app.home.MediaStreamRepository
import com.qualarel.zumba.dao.MusicCategoryDao
import app.home.PlaylistRepository
import app.main.NavigationState
import app.player.PlayerSessionController
import app.playback2.PlaylistReadyDialog
import app.playlist.ExtraProvider
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.routedialog.RouteChooserDialogFragment
import app.ui.layout.requireNonNullParams
import app.video2.VideoPlayerQueueStore
import favorites.FavoritesCache
import rating.cache.VideoRatingCache

/**
 * Injects the members of the target selected by [switchId] from the providers of [component].
 */
class SwitchingInjector(
  val component: AppMembersInjector,
  val switchId: Int,
) : EventHandler {

  /**
   * Builds a new ClearHelper from the component's providers on every call. Arguments are
   * positional, so their order must match the constructor. The two FavoritesCache arguments share
   * a type, so swapping fontProvider and themeProvider would still compile. Each cast throws
   * ClassCastException if a provider yields a value of another type.
   */
  fun buildDependencies0(): ClearHelper = ClearHelper(component.scoreProvider.get() as ResponsesCache, component.formatProvider.get() as PlaylistsCache, component.fontProvider.get() as FavoritesCache, component.videoFavsCacheProvider.get() as FavoritesCache, component.libraryProvider.get() as PlaylistRepository, component.routeProvider.get() as PlayerSessionController, component.colorProvider.get() as MediaStreamRepository, component.iconProvider.get() as MusicCategoryDao, component.imageProvider.get() as CacheStore, component.textProvider.get() as VideoRatingCache, component.textProvider.get() as VideoRatingCache, component.stringProvider.get() as VideoPlayerQueueStore, component.sessionManager.get() as AnalyticsTracker)

  /**
   * Same body as buildDependencies0, so it makes the same thirteen provider calls in the same
   * order; in this class only switchId 15 calls it. None of the nine builders delegates to
   * another, so a change to the ClearHelper constructor has to be made in all nine.
   */
  fun buildDependencies1(): ClearHelper = ClearHelper(component.scoreProvider.get() as ResponsesCache, component.formatProvider.get() as PlaylistsCache, component.fontProvider.get() as FavoritesCache, component.videoFavsCacheProvider.get() as FavoritesCache, component.libraryProvider.get() as PlaylistRepository, component.routeProvider.get() as PlayerSessionController, component.colorProvider.get() as MediaStreamRepository, component.iconProvider.get() as MusicCategoryDao, component.imageProvider.get() as CacheStore, component.textProvider.get() as VideoRatingCache, component.textProvider.get() as VideoRatingCache, component.stringProvider.get() as VideoPlayerQueueStore, component.sessionManager.get() as AnalyticsTracker)

  /**
   * Called from switchId 16. Each call creates a new ClearHelper, but whether the objects inside
   * it are shared with earlier calls depends on what each provider returns.
   */
  fun buildDependencies2(): ClearHelper = ClearHelper(component.scoreProvider.get() as ResponsesCache, component.formatProvider.get() as PlaylistsCache, component.fontProvider.get() as FavoritesCache, component.videoFavsCacheProvider.get() as FavoritesCache, component.libraryProvider.get() as PlaylistRepository, component.routeProvider.get() as PlayerSessionController, component.colorProvider.get() as MediaStreamRepository, component.iconProvider.get() as MusicCategoryDao, component.imageProvider.get() as CacheStore, component.textProvider.get() as VideoRatingCache, component.textProvider.get() as VideoRatingCache, component.stringProvider.get() as VideoPlayerQueueStore, component.sessionManager.get() as AnalyticsTracker)

  /**
   * Called from switchId 17; because the bodies match, case 17 gets the same kind of ClearHelper
   * as case 14.
   */
  fun buildDependencies3(): ClearHelper = ClearHelper(component.scoreProvider.get() as ResponsesCache, component.formatProvider.get() as PlaylistsCache, component.fontProvider.get() as FavoritesCache, component.videoFavsCacheProvider.get() as FavoritesCache, component.libraryProvider.get() as PlaylistRepository, component.routeProvider.get() as PlayerSessionController, component.colorProvider.get() as MediaStreamRepository, component.iconProvider.get() as MusicCategoryDao, component.imageProvider.get() as CacheStore, component.textProvider.get() as VideoRatingCache, component.textProvider.get() as VideoRatingCache, component.stringProvider.get() as VideoPlayerQueueStore, component.sessionManager.get() as AnalyticsTracker)

  /**
   * Called from switchId 18.
   */
  fun buildDependencies4(): ClearHelper = ClearHelper(component.scoreProvider.get() as ResponsesCache, component.formatProvider.get() as PlaylistsCache, component.fontProvider.get() as FavoritesCache, component.videoFavsCacheProvider.get() as FavoritesCache, component.libraryProvider.get() as PlaylistRepository, component.routeProvider.get() as PlayerSessionController, component.colorProvider.get() as MediaStreamRepository, component.iconProvider.get() as MusicCategoryDao, component.imageProvider.get() as CacheStore, component.textProvider.get() as VideoRatingCache, component.textProvider.get() as VideoRatingCache, component.stringProvider.get() as VideoPlayerQueueStore, component.sessionManager.get() as AnalyticsTracker)

  /**
   * Called from switchId 19, the last LowPerformanceDialog case.
   */
  fun buildDependencies5(): ClearHelper = ClearHelper(component.scoreProvider.get() as ResponsesCache, component.formatProvider.get() as PlaylistsCache, component.fontProvider.get() as FavoritesCache, component.videoFavsCacheProvider.get() as FavoritesCache, component.libraryProvider.get() as PlaylistRepository, component.routeProvider.get() as PlayerSessionController, component.colorProvider.get() as MediaStreamRepository, component.iconProvider.get() as MusicCategoryDao, component.imageProvider.get() as CacheStore, component.textProvider.get() as VideoRatingCache, component.textProvider.get() as VideoRatingCache, component.stringProvider.get() as VideoPlayerQueueStore, component.sessionManager.get() as AnalyticsTracker)

  /**
   * Called from switchId 11. Builder numbers don't follow switchId order: cases 11 to 13 use
   * builders 6 to 8, and cases 14 to 19 use builders 0 to 5.
   */
  fun buildDependencies6(): ClearHelper = ClearHelper(component.scoreProvider.get() as ResponsesCache, component.formatProvider.get() as PlaylistsCache, component.fontProvider.get() as FavoritesCache, component.videoFavsCacheProvider.get() as FavoritesCache, component.libraryProvider.get() as PlaylistRepository, component.routeProvider.get() as PlayerSessionController, component.colorProvider.get() as MediaStreamRepository, component.iconProvider.get() as MusicCategoryDao, component.imageProvider.get() as CacheStore, component.textProvider.get() as VideoRatingCache, component.textProvider.get() as VideoRatingCache, component.stringProvider.get() as VideoPlayerQueueStore, component.sessionManager.get() as AnalyticsTracker)

  /**
   * Called from switchId 12.
   */
  fun buildDependencies7(): ClearHelper = ClearHelper(component.scoreProvider.get() as ResponsesCache, component.formatProvider.get() as PlaylistsCache, component.fontProvider.get() as FavoritesCache, component.videoFavsCacheProvider.get() as FavoritesCache, component.libraryProvider.get() as PlaylistRepository, component.routeProvider.get() as PlayerSessionController, component.colorProvider.get() as MediaStreamRepository, component.iconProvider.get() as MusicCategoryDao, component.imageProvider.get() as CacheStore, component.textProvider.get() as VideoRatingCache, component.textProvider.get() as VideoRatingCache, component.stringProvider.get() as VideoPlayerQueueStore, component.sessionManager.get() as AnalyticsTracker)

  /**
   * Called from switchId 13.
   */
  fun buildDependencies8(): ClearHelper = ClearHelper(component.scoreProvider.get() as ResponsesCache, component.formatProvider.get() as PlaylistsCache, component.fontProvider.get() as FavoritesCache, component.videoFavsCacheProvider.get() as FavoritesCache, component.libraryProvider.get() as PlaylistRepository, component.routeProvider.get() as PlayerSessionController, component.colorProvider.get() as MediaStreamRepository, component.iconProvider.get() as MusicCategoryDao, component.imageProvider.get() as CacheStore, component.textProvider.get() as VideoRatingCache, component.textProvider.get() as VideoRatingCache, component.stringProvider.get() as VideoPlayerQueueStore, component.sessionManager.get() as AnalyticsTracker)

  /**
   * Dispatches on switchId alone and never checks the argument's runtime type beforehand, so a
   * target that doesn't match the selected branch throws ClassCastException at the first line of
   * the branch, before any field is set. Fields are set by plain assignment, so a second call on
   * the same target replaces what the first call put there.
   */
  override fun onEvent(`object`: Any) {
    // Case map: 1 is VideoChoreoChallengeSheet, 2 to 10 are RouteChooserDialogFragment, 11 to 19
    // are LowPerformanceDialog, and 20 to 27 plus every other value are PlaylistReadyDialog. No
    // branch matches 0, so switchId 0 goes to else: given a PlaylistReadyDialog it gets a
    // presenter, while given a RouteChooserDialogFragment it throws at the cast.
    when (switchId) {
      1 -> {
        val fragment = `object` as VideoChoreoChallengeSheet
        // Only one field is set in this branch. If featureGate yields something other than a
        // NavigationState, the cast fails after the sheet has already passed its own cast, and the
        // sheet is left unchanged.
        fragment.navigationController = component.featureGate.get() as NavigationState
      }
      2 -> {
        // Cases 2 to 10 all run these same two assignments, so which id in that range is used
        // makes no difference. userPreferences is assigned before analytics, so if the
        // sessionManager cast fails, the fragment keeps the new userPreferences and its old
        // analytics value.
        val fragment = `object` as RouteChooserDialogFragment
        fragment.userPreferences = component.userPreferencesProvider.get() as UserPreferences
        fragment.analytics = component.sessionManager.get() as AnalyticsTracker
      }
      3 -> {
        // Same two assignments as case 2. Each of the nine branches is separate code, so a change
        // meant for every RouteChooserDialogFragment id has to be repeated in each one.
        val fragment = `object` as RouteChooserDialogFragment
        fragment.userPreferences = component.userPreferencesProvider.get() as UserPreferences
        fragment.analytics = component.sessionManager.get() as AnalyticsTracker
      }
      4 -> {
        val fragment = `object` as RouteChooserDialogFragment
        fragment.userPreferences = component.userPreferencesProvider.get() as UserPreferences
        fragment.analytics = component.sessionManager.get() as AnalyticsTracker
      }
      5 -> {
        val fragment = `object` as RouteChooserDialogFragment
        fragment.userPreferences = component.userPreferencesProvider.get() as UserPreferences
        fragment.analytics = component.sessionManager.get() as AnalyticsTracker
      }
      6 -> {
        val fragment = `object` as RouteChooserDialogFragment
        fragment.userPreferences = component.userPreferencesProvider.get() as UserPreferences
        fragment.analytics = component.sessionManager.get() as AnalyticsTracker
      }
      7 -> {
        val fragment = `object` as RouteChooserDialogFragment
        fragment.userPreferences = component.userPreferencesProvider.get() as UserPreferences
        fragment.analytics = component.sessionManager.get() as AnalyticsTracker
      }
      8 -> {
        val fragment = `object` as RouteChooserDialogFragment
        fragment.userPreferences = component.userPreferencesProvider.get() as UserPreferences
        fragment.analytics = component.sessionManager.get() as AnalyticsTracker
      }
      9 -> {
        val fragment = `object` as RouteChooserDialogFragment
        fragment.userPreferences = component.userPreferencesProvider.get() as UserPreferences
        fragment.analytics = component.sessionManager.get() as AnalyticsTracker
      }
      10 -> {
        // Last RouteChooserDialogFragment id; the LowPerformanceDialog range starts at 11.
        val fragment = `object` as RouteChooserDialogFragment
        fragment.userPreferences = component.userPreferencesProvider.get() as UserPreferences
        fragment.analytics = component.sessionManager.get() as AnalyticsTracker
      }
      11 -> {
        // Cases 11 to 19 differ only in which ClearHelper builder they call, and all builders
        // share one body, so every id in this range injects the dialog the same way.
        val fragment = `object` as LowPerformanceDialog
        val context = ExtraProvider.provideApplicationContext(component.app)
        val userPreferences = component.userPreferencesProvider.get() as UserPreferences
        val workManager = AppMembersInjector.getWorkManager(component)
        // Building the ClearHelper runs thirteen provider lookups, and a failed cast in any of
        // them throws before tracker is assigned.
        val clearHelper = buildDependencies6()
        requireNonNullParams(workManager, "workManager", clearHelper, "clearHelper", fragment)
        buildDependencies6()
        // tracker is the only field of the dialog that this branch assigns. It is set after the
        // ClearHelper is built, so a failure while building leaves tracker as it was.
        fragment.tracker = component.sessionManager.get() as AnalyticsTracker
        val preferences = component.userDataRepository.get() as Preferences
      }
      12 -> {
        // Same steps as case 11, taking its ClearHelper from buildDependencies7.
        val fragment = `object` as LowPerformanceDialog
        val context = ExtraProvider.provideApplicationContext(component.app)
        val userPreferences = component.userPreferencesProvider.get() as UserPreferences
        val workManager = AppMembersInjector.getWorkManager(component)
        val clearHelper = buildDependencies7()
        requireNonNullParams(workManager, "workManager", clearHelper, "clearHelper", fragment)
        buildDependencies7()
        fragment.tracker = component.sessionManager.get() as AnalyticsTracker
        val preferences = component.userDataRepository.get() as Preferences
      }
      13 -> {
        // Same steps as case 11, taking its ClearHelper from buildDependencies8.
        val fragment = `object` as LowPerformanceDialog
        val context = ExtraProvider.provideApplicationContext(component.app)
        val userPreferences = component.userPreferencesProvider.get() as UserPreferences
        val workManager = AppMembersInjector.getWorkManager(component)
        val clearHelper = buildDependencies8()
        requireNonNullParams(workManager, "workManager", clearHelper, "clearHelper", fragment)
        buildDependencies8()
        fragment.tracker = component.sessionManager.get() as AnalyticsTracker
        val preferences = component.userDataRepository.get() as Preferences
      }
      14 -> {
        // From here the builder index starts again at 0: case 14 uses buildDependencies0, and each
        // later case uses the next builder up to case 19 with buildDependencies5.
        val fragment = `object` as LowPerformanceDialog
        val context = ExtraProvider.provideApplicationContext(component.app)
        val userPreferences = component.userPreferencesProvider.get() as UserPreferences
        val workManager = AppMembersInjector.getWorkManager(component)
        val clearHelper = buildDependencies0()
        requireNonNullParams(workManager, "workManager", clearHelper, "clearHelper", fragment)
        buildDependencies0()
        fragment.tracker = component.sessionManager.get() as AnalyticsTracker
        val preferences = component.userDataRepository.get() as Preferences
      }
      15 -> {
        // Same steps as case 14, taking its ClearHelper from buildDependencies1.
        val fragment = `object` as LowPerformanceDialog
        val context = ExtraProvider.provideApplicationContext(component.app)
        val userPreferences = component.userPreferencesProvider.get() as UserPreferences
        val workManager = AppMembersInjector.getWorkManager(component)
        val clearHelper = buildDependencies1()
        requireNonNullParams(workManager, "workManager", clearHelper, "clearHelper", fragment)
        buildDependencies1()
        fragment.tracker = component.sessionManager.get() as AnalyticsTracker
        val preferences = component.userDataRepository.get() as Preferences
      }
      16 -> {
        val fragment = `object` as LowPerformanceDialog
        val context = ExtraProvider.provideApplicationContext(component.app)
        val userPreferences = component.userPreferencesProvider.get() as UserPreferences
        val workManager = AppMembersInjector.getWorkManager(component)
        val clearHelper = buildDependencies2()
        requireNonNullParams(workManager, "workManager", clearHelper, "clearHelper", fragment)
        buildDependencies2()
        fragment.tracker = component.sessionManager.get() as AnalyticsTracker
        val preferences = component.userDataRepository.get() as Preferences
      }
      17 -> {
        val fragment = `object` as LowPerformanceDialog
        val context = ExtraProvider.provideApplicationContext(component.app)
        val userPreferences = component.userPreferencesProvider.get() as UserPreferences
        val workManager = AppMembersInjector.getWorkManager(component)
        val clearHelper = buildDependencies3()
        requireNonNullParams(workManager, "workManager", clearHelper, "clearHelper", fragment)
        buildDependencies3()
        fragment.tracker = component.sessionManager.get() as AnalyticsTracker
        val preferences = component.userDataRepository.get() as Preferences
      }
      18 -> {
        val fragment = `object` as LowPerformanceDialog
        val context = ExtraProvider.provideApplicationContext(component.app)
        val userPreferences = component.userPreferencesProvider.get() as UserPreferences
        val workManager = AppMembersInjector.getWorkManager(component)
        val clearHelper = buildDependencies4()
        requireNonNullParams(workManager, "workManager", clearHelper, "clearHelper", fragment)
        buildDependencies4()
        fragment.tracker = component.sessionManager.get() as AnalyticsTracker
        val preferences = component.userDataRepository.get() as Preferences
      }
      19 -> {
        // Last LowPerformanceDialog case, using buildDependencies5; switchId 20 starts the
        // PlaylistReadyDialog range.
        val fragment = `object` as LowPerformanceDialog
        val context = ExtraProvider.provideApplicationContext(component.app)
        val userPreferences = component.userPreferencesProvider.get() as UserPreferences
        val workManager = AppMembersInjector.getWorkManager(component)
        val clearHelper = buildDependencies5()
        requireNonNullParams(workManager, "workManager", clearHelper, "clearHelper", fragment)
        buildDependencies5()
        fragment.tracker = component.sessionManager.get() as AnalyticsTracker
        val preferences = component.userDataRepository.get() as Preferences
      }
      20 -> {
        val fragment = `object` as PlaylistReadyDialog
        // Builds a new PlaylistReadyPresenter on each call with the UserPreferences value as its
        // only argument. Cases 20 to 27 and else all do exactly this, so any two presenters come
        // from separate constructor calls even for the same dialog.
        fragment.presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
      }
      21 -> {
        val fragment = `object` as PlaylistReadyDialog
        fragment.presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
      }
      22 -> {
        val fragment = `object` as PlaylistReadyDialog
        fragment.presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
      }
      23 -> {
        val fragment = `object` as PlaylistReadyDialog
        fragment.presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
      }
      24 -> {
        val fragment = `object` as PlaylistReadyDialog
        fragment.presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
      }
      25 -> {
        val fragment = `object` as PlaylistReadyDialog
        fragment.presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
      }
      26 -> {
        val fragment = `object` as PlaylistReadyDialog
        fragment.presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
      }
      27 -> {
        val fragment = `object` as PlaylistReadyDialog
        fragment.presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
      }
      else -> {
        // Takes every switchId not listed above, including 0, negative values and anything above
        // 27. An unexpected id is therefore treated as a PlaylistReadyDialog rather than skipped,
        // and a target of another type fails here at the cast.
        val fragment = `object` as PlaylistReadyDialog
        fragment.presenter = PlaylistReadyPresenter(component.userPreferencesProvider.get() as UserPreferences)
      }
    }
  }
}
