/*
 * Builds, per activity, the members the activity needs and a DispatchingAndroidInjector for the
 * fragments it hosts. The `variant` chosen at construction drives two things: which
 * switching-provider class backs the twelve fragment providers, and which activity type `inject`
 * expects. `androidInjector` merges the app component's activity, receiver and service factories
 * with those twelve providers into one class-keyed map. Each `inject` branch casts the instance to
 * its variant's activity, installs a newly built injector and reads the rest from the app
 * component's providers. The one state shared across injections is the cached ActivityCallbacks
 * provider, so every navigation activity injected through one ModuleHolder gets the same callbacks
 * object.
 */
package app.dispatch5

import android.content.Context
import app.addbreak.AddBreakDialogFragment
import app.analytics2.AnalyticsTracker
import app.callbacks.EmptyValues
import app.crossfade.CrossfadeDialogFragment
import app.events2.EventHandler
import app.injection2.AppMembersInjector
import app.injection2.ComponentProviderFactory
import app.injection2.FactoryProvider
import app.injection2.ListProvider
import app.injection2.ObjectProvider4
import app.injection2.ServiceProvider2
import app.injection2.SourceSupplier2
import app.injection2.StoreProvider
import app.lambda.PickImageFragment
import app.main.NavigationState
import app.main2.BaseNavigationActivity
import app.miniplayer2.MiniPlayerFragment
import app.music.list.NavigationHub
import app.music.list.PlaybackLifecycleObserver
import app.playback2.PlaylistReadyDialog
import app.player.PlayerSessionController
import app.playlist.ExtraProvider
import app.playlist.feedback.PlaylistFeedbackDialog
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist.remove.RemovePlaylistDialog
import app.routedialog.RouteChooserDialogFragment
import app.search2.ValdeDexFeedbackHandler
import app.soundeffect2.SoundEffectDialog
import app.toolbar.ToolbarPresenter
import app.videos.VideoRepository
import com.google.common.collect.ImmutableMap
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.api.ApiService as DataSource
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.preferences.UserPreferences
import com.qualarel.zumba.services.ClearUserDataWorker
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.shared.MaintenanceManager
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordController
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.playlist.ShareTargetBroadcastReceiver
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import com.qualarel.zumba.view.rewind.RewindActivity
import com.qualarel.zumba.view.settingstips.TipActivity
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import com.qualarel.zumba.view.webview.WebViewActivity
import app.audio.AudioPlayerViewModel
import app.core4.AudioButtonsManager
import app.music.category.CategoryPresenter as MigrationScreenPresenter
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import feedback.FeedbackDialogFragment
import io.reactivex.rxjava3.core.Scheduler
import ixnenix.LookBackVideosManager
import ralnetix.LowPerformanceDialog

/**
 * Activity component of the screens that host only the twelve shared dialogs and sheets. The variant
 * is the activity: 1 AudioPlayer, 2 ForgotPassword, 3 LookBackVideo, 4 Maintenance, 5 MusicMigration,
 * 6 OtherDevicePlaying, 7 WebView (ActivityBindingFactory 3, ActivityInjectorFactory3 13/15/16/20/23,
 * ActivityInjectorFactory 6). Each variant has its own switching provider; their twelve ids give the
 * same fragments in the same order (0 feedback, 1 low performance, 2 mini player, 3 pick image,
 * 4 add break, 5 route chooser, 6 remove playlist, 7 playlist feedback, 8 playlist name,
 * 9 crossfade, 10 sound effect, 11 playlist ready).
 */
class ModuleHolder(appInjector: AppMembersInjector, @JvmField val variant: Int) : AndroidInjector<Any>, EventHandler {

    // The switching providers and fragment injectors read the app component and this component
    // under several names.
    @JvmField val component: Any = appInjector
    /**
     * These five names all hold the same AppMembersInjector passed to the constructor.
     */
    @JvmField val app: Any = appInjector
    @JvmField val appComponent: Any = appInjector
    @JvmField val delegate: Any = appInjector
    @JvmField val module: Any = appInjector
    /**
     * These four names are all this ModuleHolder itself.
     */
    @JvmField val owner: Any = this
    @JvmField val holder: Any = this
    @JvmField val thisComponent: Any = this
    @JvmField val parent: Any = this

    /** The per-activity ActivityCallbacks, shared by the fragments this component injects. */
    @JvmField val dependencyProvider: Provider<ActivityCallbacks> = DoubleCheck.provider<Any>(EmptyValues.INSTANCE) as Provider<ActivityCallbacks>
    /**
     * This is the same provider object under a second name, so reading either yields the one
     * cached ActivityCallbacks.
     */
    @JvmField val activityCallbacksProvider: Any = dependencyProvider

    /**
     * The twelve providers are built once, at construction. Each one receives this component and
     * its id, so the provider with id k serves the fragment at position k of the list in
     * `androidInjector`.
     */
    private val fragmentProviders: List<Provider<*>> = (0..11).map { id ->
        when (variant) {
            // Variants 2 to 7 each get their own switching-provider class. Variants 1 and 8, and
            // any value not listed, fall through to FactoryProvider.
            2 -> ServiceProvider2(this, id)
            3 -> ObjectProvider4(this, id)
            4 -> ComponentProviderFactory(this, id)
            5 -> SourceSupplier2(this, id)
            6 -> ListProvider(this, id)
            7 -> StoreProvider(this, id)
            else -> FactoryProvider(this, id)
        }
    }

    /** The injector of the fragments of this activity: the app-wide entries and the twelve fragments. */
    fun androidInjector(): DispatchingAndroidInjector<Any> {
        // The size is only a capacity hint. The shown code puts 35 app-wide entries and 12
        // fragment entries, 47 in all.
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(49)
        // `component` is typed Any, so it is cast back to the app component to read its factories.
        val value = component as AppMembersInjector
            // These entries come straight from the app component, so every variant's injector can
            // also resolve these activities, receivers and services.
            builder.put(NavigationActivity::class.java, value.navigationActivityInjectorFactory)
            builder.put(VideoPlayerActivity::class.java, value.videoPlayerActivityInjectorFactory)
            builder.put(PlaylistTipsActivity::class.java, value.playlistTipsActivityInjectorFactory)
            builder.put(AudioPlayerActivity::class.java, value.audioPlayerActivityInjectorFactory)
            builder.put(LoginActivity::class.java, value.loginActivityInjectorFactory)
            builder.put(ForgotPasswordActivity::class.java, value.forgotPasswordActivityInjectorFactory)
            builder.put(WebViewActivity::class.java, value.webViewActivityInjectorFactory)
            builder.put(MaintenanceActivity::class.java, value.maintenanceActivityInjectorFactory)
            builder.put(MusicMigrationActivity::class.java, value.musicMigrationActivityInjectorFactory)
            builder.put(TipActivity::class.java, value.tipActivityInjectorFactory)
            builder.put(AddToPlaylistActivity::class.java, value.addToPlaylistActivityInjectorFactory)
            builder.put(AddVideoToPlaylistActivity::class.java, value.addVideoToPlaylistActivityInjectorFactory)
            builder.put(TrimActivity::class.java, value.trimActivityInjectorFactory)
            builder.put(AdjustTempoActivity::class.java, value.adjustTempoActivityInjectorFactory)
            builder.put(SoundEffectActivity::class.java, value.soundEffectActivityInjectorFactory)
            builder.put(CreateMusicPlaylistActivity::class.java, value.createMusicPlaylistActivityInjectorFactory)
            builder.put(CreateVideoPlaylistActivity::class.java, value.createVideoPlaylistActivityInjectorFactory)
            builder.put(ModifyMusicPlaylistActivity::class.java, value.modifyMusicPlaylistActivityInjectorFactory)
            builder.put(ModifyVideoPlaylistActivity::class.java, value.modifyVideoPlaylistActivityInjectorFactory)
            builder.put(WhatsNewTipsActivity::class.java, value.whatsNewActivityInjectorFactory)
            builder.put(OtherDevicePlayingActivity::class.java, value.otherDevicePlayingActivityInjectorFactory)
            builder.put(MusicPlaylistReorderActivity::class.java, value.musicPlaylistReorderActivityInjectorFactory)
            builder.put(VideoPlaylistReorderActivity::class.java, value.videoPlaylistReorderActivityInjectorFactory)
            builder.put(PlaylistVolumeActivity::class.java, value.playlistVolumeActivityInjectorFactory)
            builder.put(PdfViewerActivity::class.java, value.pdfViewerActivityInjectorFactory)
            builder.put(LookBackVideoActivity::class.java, value.lookBackVideoActivityInjectorFactory)
            builder.put(ChoreoChallengeIntroActivity::class.java, value.choreoChallengeIntroActivityInjectorFactory)
            builder.put(ForceUpdateActivity::class.java, value.forceUpdateActivityInjectorFactory)
            builder.put(SollaRoActivity::class.java, value.sollaRoActivityInjectorFactory)
            builder.put(RewindActivity::class.java, value.rewindActivityInjectorFactory)
            builder.put(ShareTargetBroadcastReceiver::class.java, value.shareTargetBroadcastReceiverInjectorFactory)
            builder.put(RetryMusicDownloadReceiver::class.java, value.retryMusicDownloadReceiverInjectorFactory)
            builder.put(RewindShareIntentReceiver::class.java, value.rewindShareIntentReceiverInjectorFactory)
            builder.put(MediaService::class.java, value.mediaServiceInjectorFactory)
            builder.put(FirebaseMessaging::class.java, value.firebaseMessagingInjectorFactory)
            // FenmeLioJobService and ClearUserDataWorker appear both here and in the worker map
            // built in init. Here they get their BindingProvider fields (28 and 29), while the map
        val fragments = listOf(FeedbackDialogFragment::class.java, LowPerformanceDialog::class.java, MiniPlayerFragment::class.java,
            PickImageFragment::class.java, AddBreakDialogFragment::class.java, RouteChooserDialogFragment::class.java,
            RemovePlaylistDialog::class.java, PlaylistFeedbackDialog::class.java, PlaylistNameDialogFragment::class.java,
            CrossfadeDialogFragment::class.java, SoundEffectDialog::class.java, PlaylistReadyDialog::class.java)
        // The list order must match the provider ids. For example, in variant 5, PickImageFragment
        // sits at index 3 and maps to SourceSupplier2(this, 3).
        fragments.forEachIndexed { id, type -> builder.put(type, fragmentProviders[id]) }
        // Guava's buildOrThrow rejects a duplicate key with IllegalArgumentException. Adding a
        // class that is already mapped above makes every call fail.
        val map = builder.buildOrThrow()
        // The second, string-keyed map is empty, so lookups go only by class.
        return DispatchingAndroidInjector_Factory.newInstance<Any>(map as Map<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    // Names the fragment injectors read the same injector under.
    fun factory() = androidInjector()
    /**
     * Each of these aliases builds a new map and a new injector on every call. They do not share a
     * cached instance.
     */
    fun getSourceHolder() = androidInjector()
    fun getInjectorSource() = androidInjector()
    fun getSwitchSource() = androidInjector()
    fun getLifecycleHelperAlt() = androidInjector()
    fun getLifecycleHelperShort() = androidInjector()
    fun miniPlayerHelper() = androidInjector()
    fun provideLifecycleD() = androidInjector()

    /**
     * Lets this component act as an EventHandler. An event is injected exactly as `inject` would
     * inject it.
     */
    override fun onEvent(event: Any) = inject(event)

    /**
     * The instance must be the activity that matches `variant`. Otherwise the cast in its branch
     * throws ClassCastException.
     */
    override fun inject(instance: Any) {
        val value = component as AppMembersInjector
        // Variant 7 and any value without a branch are treated as WebViewActivity. Variant 8 is
        // the gameplay screen.
        when (variant) {
            1 -> {
                val target = instance as AudioPlayerActivity
                // The base navigation members are set first. The player's own fields below are set
                // on top of them.
                injectNavigationActivity(target, value)
                target.userPreferences = value.userPreferencesProvider.get() as UserPreferences
                // The full player's own members (its screen reads them in onCreate): the player view model over
                // the audio session, the cast routes for its cast button, the volume-key handling and its
                // image loaders. playbackController is read nowhere.
                val session = value.playerSessionControllerProvider.get() as PlayerSessionController
                // The view model and the AudioButtonsManager wrap the same PlayerSessionController
                // instance taken just above.
                target.presenter = AudioPlayerViewModel(session, value.playerControlsProvider.get() as app.player2.PlayerControls,
                    value.musicFavoritesProvider.get() as app.di2.MusicFavoriteRepository, value.soundEffectsRepository.get() as app.home.SoundEffectsRepository,
                    value.legacyUiSchedulerProvider.get() as rx.Scheduler, AudioButtonsManager(session),
                    value.repeatModeLoggerProvider.get() as cast.session.RepeatModeLogger)
                // Two different app providers feed the cast fields: the session repository comes
                // from `volumeProvider` and the routes from `cropProvider`.
                target.castHelper = value.volumeProvider.get() as cast.session.CastSessionRepository
                target.mediaRoutes = value.cropProvider.get() as app.remote.RemoteRoutes
                // A new operation factory is created for each injection instead of being taken
                // from the app component.
                target.currentMediaSessionManagerFactory = mediasession.MediaSessionOperationFactory()
                // The lambda defers the lookup, so each `get` on this provider asks the app
                // component's image loader provider anew.
                target.imageLoaderProvider = javax.inject.Provider { value.imageLoaderProvider.get() }
            }
            2 -> {
                val target = instance as ForgotPasswordActivity
                // Forgot-password is not a navigation activity here. It gets only the injector,
                // the controller and analytics.
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, androidInjector())
                target.presenter = ForgotPasswordController(value.legacyApiServiceProvider.get() as DataSource, value.uiSchedulerProvider.get() as Scheduler)
                target.analytics = value.sessionManager.get() as AnalyticsTracker
            }
            3 -> {
                val target = instance as LookBackVideoActivity
                injectNavigationActivity(target, value)
                // The videos manager is built on the application context, not on the activity, so
                // it does not hold on to the screen.
                val context: Context = ExtraProvider.provideApplicationContext(value.app)
                target.videosManager = LookBackVideosManager(context)
                target.analytics = value.sessionManager.get() as AnalyticsTracker
            }
            4 -> {
                val target = instance as MaintenanceActivity
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, androidInjector())
                // The maintenance screen needs nothing beyond the injector and the manager.
                target.maintenanceManager = value.retryProvider.get() as MaintenanceManager
            }
            5 -> {
                val target = instance as MusicMigrationActivity
                // The injector is installed before the presenter chain is built, as in the other
                // plain branches.
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, androidInjector())
                // The migration run (the music ids the server asks for, sent with the device's songs), as the
                // screen's CategoryPresenter reads it.
                val userPreferences = value.userPreferencesProvider.get() as UserPreferences
                // The one UI scheduler and the one UserPreferences read here are shared by the DAO
                // chain and the presenter.
                val uiScheduler = value.legacyUiSchedulerProvider.get() as rx.Scheduler
                // Both the migration DAO and the AuthDao work on the legacy rx `io` scheduler. The
                // DAO returns results on the UI scheduler passed next to it.
                target.presenter = MigrationScreenPresenter(com.qualarel.zumba.migration.MusicMigrationPresenter(
                    com.qualarel.zumba.dao.MusicMigrationDao(rx.schedulers.Schedulers.io(), com.qualarel.zumba.dao.AuthDao(userPreferences, rx.schedulers.Schedulers.io()),
                        uiScheduler, value.legacyApiServiceProvider.get() as com.qualarel.zumba.api.ApiService),
                    com.qualarel.zumba.dao.music.LocalMusicDaoAccess.of(value.legacyMusicFavoritesDaoProvider.get() as com.qualarel.zumba.dao.music.MusicFavoritesDao),
                    value.zumbaAppPreferencesProvider.get() as com.qualarel.zumba.preferences.AppPreferences, userPreferences, uiScheduler))
            }
            6 -> {
                val target = instance as OtherDevicePlayingActivity
                // This screen reads the same device-switch and session providers that
                // `injectNavigationActivity` uses, without the rest of the navigation members.
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, androidInjector())
                target.switchDevicesManager = value.audioSessionControllerProvider.get() as FirebaseAudioSessionManager
                target.audioSession = value.playerSessionControllerProvider.get() as PlayerSessionController
            }
            // The choreo challenge's gameplay screen (gameplayIntent): a navigation activity whose own
            // members (binding, the lazy presenter) it builds itself.
            8 -> injectNavigationActivity(instance as com.qualarel.gameplay.view.camera.GameplayActivity, value)
            else -> DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance as WebViewActivity, androidInjector())
        }
    }

    /** BaseNavigationActivity's members, as the other activity components fill them. */
    private fun injectNavigationActivity(target: BaseNavigationActivity, value: AppMembersInjector) {
        // The base members start with a newly built fragment injector for this component.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, androidInjector())
        // DoubleCheck caches its first value, so every activity injected through this component
        // receives the same ActivityCallbacks.
        target.activityCallbacks = dependencyProvider.get()
        target.switchDevicesManager = value.audioSessionControllerProvider.get() as FirebaseAudioSessionManager
        target.toolbarPresenter = value.toolbarPresenterProvider.get() as ToolbarPresenter
        target.audioSession = value.playerSessionControllerProvider.get() as PlayerSessionController
        target.networkStatus = value.networkStatusManagerProvider.get() as NetworkStatusManager
        target.navController = value.navigationStateProvider.get() as NavigationState
        val dispatcher = value.miniPlayerVisibilityManagerProvider.get() as MiniPlayerVisibilityManager
        // A new DispatchHolder is created for each injected activity. It pairs the app's
        // mini-player visibility manager with its media session holder.
        target.miniPlayerManagerFactory = DispatchHolder(dispatcher, value.mediaSessionHolderProvider.get() as MediaSessionHolder)
        target.sprigSurveysTracker = value.videoRepositoryProvider.get() as VideoRepository
        // A new observer is created for each activity, wrapped around the app's navigation hub.
        target.zinAppNavigatorHandler = PlaybackLifecycleObserver(value.navigationHubProvider.get() as NavigationHub)
        target.pendingValdeDexProgressUseCase = value.valdeDexFeedbackHandlerProvider.get() as ValdeDexFeedbackHandler
        // The rxjava3 UI scheduler, distinct from the legacy rx scheduler that some branches above
        // read.
        target.uiScheduler = value.uiSchedulerProvider.get() as Scheduler
    }
}
