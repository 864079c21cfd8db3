/*
 * Builds member injectors for two fragment screens: a playlist details screen and a volume details
 * screen. Each constructor fixes `kind` and fills the untyped fields with components and
 * providers, and what each field means depends on `kind`. A later `onEvent` call casts those
 * fields back and sets the passed fragment's injected members from the app and activity
 * components. So an instance must be built for the same screen type it is later asked to inject.
 */
package app.injection3

import app.analytics2.AnalyticsTracker
import app.inject.FragmentHolder as InstanceProvider
import app.injection2.NavigationActivityComponent as ActivityComponent
import app.injection2.AppMembersInjector
import app.injection2.SourceSupplier1 as ChildFragmentInjectorProvider
import app.events2.EventHandler
import app.events2.ProviderFactory as EventHandlerFactory
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment as MixesFragment
import com.qualarel.zumba.preferences.UserPreferences
import app.playlist.ExtraProvider as ScopedProvider
import app.volume.VolumeDetailsFragment
import animation.AnimationParams
import app.category.CategoryErrorParser
import app.category.CategoryStateHolder
import app.home.MediaStreamRepository
import app.image.ImageLoader
import app.main.NavigationState
import app.player.PlayerSessionController
import app.volume.VolumePresenter
import com.qualarel.rx.android.MyAndroidSchedulers
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.audio.MusicAccessibilityChecker
import com.qualarel.zumba.audio.players.AudioAnalytics
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.dao.TrendingMusicDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.preferences.AppPreferences as LegacyAppPreferences
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.shortcuts.ShortcutsDao
import com.qualarel.zumba.utils.FileHelper
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.utils.ScreenshotUtils
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsPresenter
import dagger.internal.DoubleCheck
import qualarel.com.zumbacommons.audio.AudioController
import qualarel.com.zumbacommons.download.MusicDownloadManager
import rx.Scheduler

/**
 * Implements EventHandler so the injection runs through `onEvent`, which is handed the fragment to
 * fill.
 */
class AppFactory : EventHandler {
    // Selects which of the roles below this instance plays.
    val kind: Int
    /**
     * Holds the AppMembersInjector in both kinds; `onEvent` casts it back unconditionally.
     */
    var dependency: Any? = null
    /**
     * Holds the activity component in both kinds.
     */
    var holder: Any? = null
    /**
     * Kind 3 points it at this instance; kind 2 stores the wrapped fragment instead.
     */
    var delegate: Any? = null
    /**
     * In kind 2 this and the next two fields are memoized argument providers; in kind 3 they are
     * child injector providers and a params provider.
     */
    var config: Any? = null
    var cache: Any? = null
    var source: Any? = null
    /**
     * Only kind 3 sets this; in kind 2 it stays null.
     */
    var result: Any? = null


    // Kind 3: VolumeDetailsFragment. `config`/`cache` are its child fragments' injector providers
    // (SourceSupplier1 reads `dependency`, `holder` and `delegate`), `source` its CategoryParams,
    // `result` the CategoryStateHolder its presenter and its child screens share.
    constructor(appComponent: AppMembersInjector, activityComponent: ActivityComponent, fragment: VolumeDetailsFragment) {
        this.kind = 3
        // These three fields are assigned before the two child providers below are built from
        // `this`.
        this.delegate = this
        this.dependency = appComponent
        this.holder = activityComponent
        this.config = ChildFragmentInjectorProvider(this, 0)
        this.cache = ChildFragmentInjectorProvider(this, 1)
        val fragmentInstance = InstanceProvider.create(fragment)
        // DoubleCheck memoizes, so the first get() computes the value and every later get()
        // returns that same object.
        this.source = DoubleCheck.provider<Any>(ScopedProvider(fragmentInstance, 16))
        // Memoizing means each get() on `result` yields one shared holder, not a new
        // CategoryStateHolder per call.
        this.result = DoubleCheck.provider<Any>(dagger.internal.Provider<Any> { CategoryStateHolder() })
    }

    // Kind 2: PlaylistDetailsFragment. `config`, `cache`, `source` are the playlist id, the
    // is-user-playlist flag and the image url read from its arguments (ExtraProvider 8, 7, 6).
    constructor(appComponent: AppMembersInjector, activityComponent: ActivityComponent, fragment: MixesFragment) {
        this.kind = 2
        this.dependency = appComponent
        this.holder = activityComponent
        val fragmentInstance = InstanceProvider.create(fragment)
        this.delegate = fragmentInstance
        // Each argument is read through the wrapped fragment once and then cached by DoubleCheck.
        this.config = DoubleCheck.provider<Any>(ScopedProvider(fragmentInstance, 8))
        this.cache = DoubleCheck.provider<Any>(ScopedProvider(fragmentInstance, 7))
        this.source = DoubleCheck.provider<Any>(ScopedProvider(fragmentInstance, 6))
    }

    /**
     * Any kind other than 2 falls to the else branch, so a mismatched fragment type fails with
     * ClassCastException at the cast.
     */
    override fun onEvent(instance: Any?) {
        // Both constructors set these two fields, so the casts hold for either kind.
        val appComponent = this.dependency as AppMembersInjector
        val activityComponent = this.holder as ActivityComponent
        when (this.kind) {
            2 -> {
                val fragment = instance as MixesFragment
                // Its remove dialog (shown in its child fragment manager) is of the screen's own version,
                // filled as that dialog's dagger module gave it (argument "playlist_id").
                fragment.injector = activityComponent.createInjectorMap(mapOf(com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog::class.java to
                        dagger.internal.Provider<Any> { EventHandlerFactory { EventHandler { target ->
                            val dialog = target as com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog
                            dialog.analytics = appComponent.legacyAnalyticsProvider.get() as Analytics
                            // requireArguments throws if the dialog has no arguments; getLong
                            // yields 0 when the key is absent.
                            dialog.presenter = com.qualarel.zumba.view.playlist.remove.RemovePlaylistPresenter(
                                appComponent.legacyPlaylistsDaoProvider.get() as com.qualarel.zumba.dao.PlaylistsDao, dialog.requireArguments().getLong("playlist_id"))
                        } } }))
                fragment.navController = appComponent.navigationStateProvider.get() as NavigationState
                // Fetched once here because the download manager goes to both the presenter and
                // MusicAccessibilityChecker.
                val downloadManager = appComponent.musicDownloadManagerProvider.get() as MusicDownloadManager
                // This one analytics object is reused for the presenter, the fragment field and
                // AudioAnalytics.
                val analytics = appComponent.legacyAnalyticsProvider.get() as Analytics
                // The screen plays through the live session controller and player controls, as every screen does.
                fragment.presenter = PlaylistDetailsPresenter(
                    appComponent.legacyPlaylistsDaoProvider.get() as PlaylistsDao,
                    appComponent.legacyMusicFavoritesDaoProvider.get() as MusicFavoritesDao,
                    downloadManager,
                    (this.config as javax.inject.Provider<*>).get() as Long,
                    (this.cache as javax.inject.Provider<*>).get() as Boolean,
                    appComponent.legacyUiSchedulerProvider.get() as Scheduler,
                    rx.schedulers.Schedulers.io(),
                    appComponent.playerSessionControllerProvider.get() as PlayerSessionController,
                    appComponent.playerControlsProvider.get() as app.player2.PlayerControls,
                    appComponent.zumbaAppPreferencesProvider.get() as LegacyAppPreferences,
                    appComponent.networkStatusManagerProvider.get() as NetworkStatusManager,
                    appComponent.legacyTrendingMusicDaoProvider.get() as TrendingMusicDao,
                    MusicAccessibilityChecker(downloadManager),
                    (this.source as javax.inject.Provider<*>).get() as String?,
                    analytics
                )
                // The featureFlags provider's value is cast to AnimationParams.
                fragment.animationParams = appComponent.featureFlags.get() as AnimationParams
                // Fetched separately from the presenter's copies; whether they are the same
                // instance depends on each provider's scope.
                fragment.networkStatusManager = appComponent.networkStatusManagerProvider.get() as NetworkStatusManager
                fragment.preferences = appComponent.zumbaAppPreferencesProvider.get() as LegacyAppPreferences
                fragment.analytics = analytics
                // A new AudioAnalytics is built per injection around the session controller and
                // the shared analytics.
                fragment.audioAnalytics = AudioAnalytics(appComponent.playerSessionControllerProvider.get() as PlayerSessionController, analytics)
                // DoubleCheck.lazy postpones shortcutsDaoProvider.get() until the first
                // Lazy.get(), then caches that result.
                @Suppress("UNCHECKED_CAST")
                fragment.shortcutsDao = DoubleCheck.lazy<Any>(appComponent.shortcutsDaoProvider) as dagger.Lazy<ShortcutsDao>
                // A single FileHelper backs both ScreenshotUtils and the fragment's own field.
                val fileHelper = FileHelper(appComponent.app)
                fragment.screenshotUtils = ScreenshotUtils(fileHelper)
                fragment.fileHelper = fileHelper
                // Each get() on this wrapper asks imageLoaderProvider again, so the fragment
                // obtains a loader on demand.
                fragment.imageLoaderProvider = javax.inject.Provider { appComponent.imageLoaderProvider.get() as ImageLoader }
                // Taken from the activity component, unlike the app-level values around it.
                fragment.activityCallbacks = activityComponent.activityCallbacksProvider.get() as ActivityCallbacks
                fragment.shouldShowAiFeedbackUseCase = app.search2.PendingFeedbackUseCase(appComponent.bufferProvider.get() as app.coroutine3.SearchRepository)
            }
            else -> {
                // The injector map built below registers the two page fragment classes against the
                // providers made in the kind 3 constructor.
                val fragment = instance as VolumeDetailsFragment
                // The activity's injectors plus the two pages' (config: videos, cache: music; SourceSupplier1 0/1).
                fragment.injector = activityComponent.createInjectorMap(mapOf(
                    volume.video.VolumeVideoFragment::class.java to this.config!!,
                    app.music.category.VolumeMusicFragment::class.java to this.cache!!))
                // The presenter receives the memoized CategoryParams and the shared
                // CategoryStateHolder, observing on the main thread and working on the computation
                // scheduler.
                fragment.presenter = VolumePresenter(
                    appComponent.mediaStreamRepositoryProvider.get() as MediaStreamRepository,
                    (this.source as javax.inject.Provider<*>).get() as CategoryParams,
                    appComponent.authTokenProvider.get() as CategoryErrorParser,
                    appComponent.playerSessionControllerProvider.get() as PlayerSessionController,
                    MyAndroidSchedulers.mainThread(),
                    rx.schedulers.Schedulers.computation(),
                    (this.result as javax.inject.Provider<*>).get() as CategoryStateHolder
                )
                fragment.analytics = appComponent.analyticsTrackerProvider.get() as AnalyticsTracker
                fragment.imageLoader = appComponent.imageLoaderProvider.get() as ImageLoader
                // A new Navigator is created on every injection.
                fragment.navigator = app.navigation.Navigator()
            }
        }
    }
}
