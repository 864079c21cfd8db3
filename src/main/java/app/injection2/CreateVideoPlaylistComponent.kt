/*
 * Builds the injection graph for one CreateVideoPlaylistActivity and fills that activity's fields.
 * The constructor creates 25 ModuleProviders indexed 0 to 24, all bound to this component, plus a
 * memoized EmptyValues provider and a memoized PlaylistDependencyFactory that mixes app-level
 * providers with the activity itself. androidInjector assembles an immutable map from class to
 * injector factory and wraps it in a DispatchingAndroidInjector. The map takes activities,
 * receivers, services and a worker from the app component, and fragments, dialogs and sheets from
 * this component's ModuleProviders. inject first installs that dispatcher on the activity, then
 * sets each remaining field from a provider's get(), cast to the field's type; onEvent simply
 * forwards to inject.
 */
package app.injection2

import app.addbreak.AddBreakDialogFragment
import app.callbacks.EmptyValues
import app.crossfade.CrossfadeDialogFragment
import app.dispatch5.DispatchHolder
import app.effects.AddVideoFragment
import app.events2.EventHandler
import app.lambda.PickImageFragment
import app.lambda.PlaylistImageHandler
import app.main.NavigationState
import app.miniplayer2.MiniPlayerFragment
import app.music.list.NavigationHub
import app.music.list.PlaybackLifecycleObserver
import app.music.sheet.TrackOptionsBottomSheet
import app.playback2.PlaylistReadyDialog
import app.player.PlayerSessionController
import app.player.RepositoryFactory
import app.playlist.feedback.PlaylistFeedbackDialog
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist.remove.RemovePlaylistDialog
import app.playlist.sheet.PlaylistBottomSheetFragment
import app.playlist.sheet2.PlaylistActionsBottomSheet
import app.playlist8.BrowsePlaylistFragment
import app.preferences.AppPreferences
import app.routedialog.RouteChooserDialogFragment
import app.search2.ValdeDexFeedbackHandler
import app.playlist7.MusicPlaylistBottomSheet as MediaBottomSheet
import app.soundeffect2.SoundEffectDialog
import app.toolbar.ToolbarPresenter
import app.video.bottomsheet.PlaylistVideoBottomSheet
import app.video.bottomsheet.PushVideoBottomSheet
import app.video.bottomsheet.RelatedSongBottomSheet
import app.video.bottomsheet.VideoBottomSheetFragment
import app.video.bottomsheet.VideoDetailsBottomSheet
import app.video.bottomsheet.VideoListBottomSheet
import app.video.bottomsheet.VideoUnavailableBottomSheet
import app.videos.VideoRepository
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import com.qualarel.zumba.utils.NetworkStatusManager
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import feedback.FeedbackDialogFragment
import playlistcreate.PlaylistDependencyFactory
import playlists.PlaylistRepository
import ralnetix.LowPerformanceDialog
import appcontext.AppContextModule
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.services.ClearUserDataWorker
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity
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
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import com.qualarel.zumba.view.webview.WebViewActivity
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver
import kotlinx.coroutines.flow.Flow
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import com.google.common.collect.ImmutableMap
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

// Injects CreateVideoPlaylistActivity and supplies the injector factories of its screens.
// The playlist screen constructor stores its subjects and streams in the same fields.
class CreateVideoPlaylistComponent : AndroidInjector<Any>, EventHandler {
    /**
     * Declared as Any, but it always holds the AppMembersInjector passed to the constructor, so
     * the casts back to AppMembersInjector in androidInjector and inject always succeed.
     */
    val appComponent: Any
    /**
     * Always this component; selectionSubject holds the same reference.
     */
    val self: Any
    val injectorFactory10: Any
    val injectorFactory17: Any
    val injectorFactory18: Any
    val injectorFactory19: Any
    val injectorFactory20: Any
    val injectorFactory21: Any
    val injectorFactory22: Any
    val injectorFactory23: Any
    val injectorFactory24: Any
    val injectorFactory0: Any
    val injectorFactory1: Any
    val injectorFactory2: Any
    val injectorFactory3: Any
    val injectorFactory4: Any
    val injectorFactory5: Any
    val injectorFactory6: Any
    val injectorFactory7: Any
    val injectorFactory8: Any
    val injectorFactory9: Any
    val injectorFactory11: Any
    val injectorFactory12: Any
    val injectorFactory13: Any
    val injectorFactory14: Any
    val injectorFactory15: Any
    val injectorFactory16: Any
    /**
     * Every get() on this provider returns one cached object, which inject hands to the activity
     * as its ActivityCallbacks.
     */
    val savedStateViewModelFactoryProvider: Any
    /**
     * Source of the activity's PlaylistImageHandler. It is built on the first get() from app-level
     * providers plus the activity, then reused for later get() calls through this component.
     */
    val firstLaunchMenuViewModelFactoryProvider: Any
    /**
     * A RepositoryFactory over the app component's context module. It is not memoized itself and
     * is used only as an input to the playlist dependency factory.
     */
    val contextDependencyProvider: Any
    // ModuleProvider reads the app component and this component under these names.
    @JvmField val homeDao: Any
    @JvmField val selectionSubject: Any
    // ViewMembersInjector2 reads the activity callbacks provider under this name.
    @JvmField val errorStream: Any

    /**
     * Injection wiring: each provider is a ModuleProvider on this component, and the number in
     * each field name is the index passed. androidInjector registers each one for a single screen
     * class.
     */
    constructor(appComponent: AppMembersInjector, activity: CreateVideoPlaylistActivity) {
        // self and appComponent come first, before any ModuleProvider receives `this`.
        self = this
        this.appComponent = appComponent
        // homeDao aliases appComponent and selectionSubject aliases self, so a reader using either
        // name reaches the same objects.
        homeDao = appComponent
        selectionSubject = this
        // Creation follows the field declaration order, not index order. Every ModuleProvider
        // receives this component with self, appComponent, homeDao and selectionSubject already
        // assigned.
        injectorFactory10 = ModuleProvider(this, 10)
        injectorFactory17 = ModuleProvider(this, 17)
        injectorFactory18 = ModuleProvider(this, 18)
        injectorFactory19 = ModuleProvider(this, 19)
        injectorFactory20 = ModuleProvider(this, 20)
        injectorFactory21 = ModuleProvider(this, 21)
        injectorFactory22 = ModuleProvider(this, 22)
        injectorFactory23 = ModuleProvider(this, 23)
        injectorFactory24 = ModuleProvider(this, 24)
        injectorFactory0 = ModuleProvider(this, 0)
        injectorFactory1 = ModuleProvider(this, 1)
        injectorFactory2 = ModuleProvider(this, 2)
        injectorFactory3 = ModuleProvider(this, 3)
        injectorFactory4 = ModuleProvider(this, 4)
        injectorFactory5 = ModuleProvider(this, 5)
        injectorFactory6 = ModuleProvider(this, 6)
        injectorFactory7 = ModuleProvider(this, 7)
        injectorFactory8 = ModuleProvider(this, 8)
        injectorFactory9 = ModuleProvider(this, 9)
        injectorFactory11 = ModuleProvider(this, 11)
        injectorFactory12 = ModuleProvider(this, 12)
        injectorFactory13 = ModuleProvider(this, 13)
        injectorFactory14 = ModuleProvider(this, 14)
        injectorFactory15 = ModuleProvider(this, 15)
        injectorFactory16 = ModuleProvider(this, 16)
        // Assigned before errorStream and before the PlaylistDependencyFactory below, because both
        // take this same memoized provider and therefore share its single cached value with
        // inject.
        savedStateViewModelFactoryProvider = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
        // The same provider object, not a second one, so every reader of either name sees one
        // cached value.
        errorStream = savedStateViewModelFactoryProvider
        val contextModule: AppContextModule = appComponent.appContextModule
        contextDependencyProvider = RepositoryFactory(contextModule, 4)
        // InstanceFactory yields a provider whose get() returns this exact activity each time,
        // which lets the activity be passed into the provider-based factory below.
        val activityInstance = InstanceFactory.create(activity)
        // DoubleCheck makes the factory run at most once, on the first get(), and keeps the
        // result. The factory shares uiSchedulerProvider and userPlaylistsRepositoryProvider with
        // the fields that inject sets directly.
        firstLaunchMenuViewModelFactoryProvider = DoubleCheck.provider<Any>(
            PlaylistDependencyFactory(
                appComponent.uiSchedulerProvider,
                appComponent.sleepProvider,
                contextDependencyProvider as RepositoryFactory,
                appComponent.sessionManager,
                savedStateViewModelFactoryProvider as Provider<*>,
                activityInstance,
                appComponent.userPlaylistsRepositoryProvider,
                1,
            ),
        )
    }

    /** ViewMembersInjector2's name for [androidInjector]. */
    fun viewModelFactories(): DispatchingAndroidInjector<Any> = androidInjector()

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call. inject calls it once
     * per injection and viewModelFactories delegates here, so each caller gets its own dispatcher
     * over the same factory objects.
     */
    fun androidInjector(): DispatchingAndroidInjector<Any> {
        // 62 is the exact entry count: 37 entries taken from the app component plus 25 backed by
        // this component's ModuleProviders.
        val builder: ImmutableMap.Builder<Class<*>, Any> = ImmutableMap.builderWithExpectedSize(62)
        val component = appComponent as AppMembersInjector
        // These values are the app component's own factory objects, put in as they are, so
        // injecting one of these classes through this map uses the factory that the app component
        // holds.
        builder.put(NavigationActivity::class.java, component.navigationActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, component.videoPlayerActivityInjectorFactory)
        builder.put(PlaylistTipsActivity::class.java, component.playlistTipsActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, component.audioPlayerActivityInjectorFactory)
        builder.put(LoginActivity::class.java, component.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, component.forgotPasswordActivityInjectorFactory)
        builder.put(WebViewActivity::class.java, component.webViewActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, component.maintenanceActivityInjectorFactory)
        builder.put(MusicMigrationActivity::class.java, component.musicMigrationActivityInjectorFactory)
        builder.put(TipActivity::class.java, component.tipActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, component.addToPlaylistActivityInjectorFactory)
        builder.put(AddVideoToPlaylistActivity::class.java, component.addVideoToPlaylistActivityInjectorFactory)
        builder.put(TrimActivity::class.java, component.trimActivityInjectorFactory)
        builder.put(AdjustTempoActivity::class.java, component.adjustTempoActivityInjectorFactory)
        builder.put(SoundEffectActivity::class.java, component.soundEffectActivityInjectorFactory)
        builder.put(CreateMusicPlaylistActivity::class.java, component.createMusicPlaylistActivityInjectorFactory)
        builder.put(CreateVideoPlaylistActivity::class.java, component.createVideoPlaylistActivityInjectorFactory)
        builder.put(ModifyMusicPlaylistActivity::class.java, component.modifyMusicPlaylistActivityInjectorFactory)
        builder.put(ModifyVideoPlaylistActivity::class.java, component.modifyVideoPlaylistActivityInjectorFactory)
        builder.put(WhatsNewActivity::class.java, component.whatsNewActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, component.otherDevicePlayingActivityInjectorFactory)
        builder.put(MusicPlaylistReorderActivity::class.java, component.musicPlaylistReorderActivityInjectorFactory)
        builder.put(VideoPlaylistReorderActivity::class.java, component.videoPlaylistReorderActivityInjectorFactory)
        builder.put(PlaylistVolumeActivity::class.java, component.playlistVolumeActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, component.pdfViewerActivityInjectorFactory)
        builder.put(LookBackVideoActivity::class.java, component.lookBackVideoActivityInjectorFactory)
        builder.put(ChoreoChallengeIntroActivity::class.java, component.choreoChallengeIntroActivityInjectorFactory)
        builder.put(ForceUpdateActivity::class.java, component.forceUpdateActivityInjectorFactory)
        builder.put(SollaRoActivity::class.java, component.sollaRoActivityInjectorFactory)
        builder.put(RewindActivity::class.java, component.rewindActivityInjectorFactory)
        builder.put(ShareTargetBroadcastReceiver::class.java, component.shareTargetBroadcastReceiverInjectorFactory)
        builder.put(RetryMusicDownloadReceiver::class.java, component.retryMusicDownloadReceiverInjectorFactory)
        builder.put(RewindShareIntentReceiver::class.java, component.rewindShareIntentReceiverInjectorFactory)
        builder.put(MediaService::class.java, component.mediaServiceInjectorFactory)
        builder.put(FirebaseMessaging::class.java, component.firebaseMessagingInjectorFactory)
        builder.put(FenmeLioJobService::class.java, component.fenmeLioJobServiceInjectorFactory)
        builder.put(ClearUserDataWorker::class.java, component.clearUserDataWorkerInjectorFactory)
        // Each cast needs the field to hold a ModuleProvider, as the constructor stores;
        // otherwise it throws ClassCastException.
        builder.put(PickImageFragment::class.java, injectorFactory10 as ModuleProvider)
        builder.put(AddBreakDialogFragment::class.java, injectorFactory17 as ModuleProvider)
        builder.put(RouteChooserDialogFragment::class.java, injectorFactory18 as ModuleProvider)
        builder.put(RemovePlaylistDialog::class.java, injectorFactory19 as ModuleProvider)
        builder.put(PlaylistFeedbackDialog::class.java, injectorFactory20 as ModuleProvider)
        builder.put(PlaylistNameDialogFragment::class.java, injectorFactory21 as ModuleProvider)
        builder.put(CrossfadeDialogFragment::class.java, injectorFactory22 as ModuleProvider)
        builder.put(SoundEffectDialog::class.java, injectorFactory23 as ModuleProvider)
        builder.put(PlaylistReadyDialog::class.java, injectorFactory24 as ModuleProvider)
        builder.put(FeedbackDialogFragment::class.java, injectorFactory0 as ModuleProvider)
        builder.put(LowPerformanceDialog::class.java, injectorFactory1 as ModuleProvider)
        builder.put(MiniPlayerFragment::class.java, injectorFactory2 as ModuleProvider)
        builder.put(MediaBottomSheet::class.java, injectorFactory3 as ModuleProvider)
        builder.put(PlaylistActionsBottomSheet::class.java, injectorFactory4 as ModuleProvider)
        builder.put(PushVideoBottomSheet::class.java, injectorFactory5 as ModuleProvider)
        builder.put(PlaylistVideoBottomSheet::class.java, injectorFactory6 as ModuleProvider)
        builder.put(VideoUnavailableBottomSheet::class.java, injectorFactory7 as ModuleProvider)
        builder.put(RelatedSongBottomSheet::class.java, injectorFactory8 as ModuleProvider)
        builder.put(PlaylistBottomSheetFragment::class.java, injectorFactory9 as ModuleProvider)
        builder.put(app.music.sheet.SongBottomSheetDefault::class.java, injectorFactory11 as ModuleProvider)
        builder.put(TrackOptionsBottomSheet::class.java, injectorFactory12 as ModuleProvider)
        builder.put(ralnetix.VideoChoreoChallengeSheet::class.java, injectorFactory13 as ModuleProvider)
        // A different class from the MiniPlayerFragment imported from app.miniplayer2, so both
        // keys can coexist in the map.
        builder.put(app.miniplayer.MiniPlayerFragment::class.java, injectorFactory14 as ModuleProvider)
        builder.put(AddVideoFragment::class.java, injectorFactory15 as ModuleProvider)
        builder.put(BrowsePlaylistFragment::class.java, injectorFactory16 as ModuleProvider)
        // buildOrThrow throws IllegalArgumentException if any class was put twice. Every key above
        // is a distinct class, so the build succeeds.
        val injectorMap: ImmutableMap<Class<*>, Any> = builder.buildOrThrow()
        // The cast is unchecked, so the values are not verified here. The string-keyed map is
        // empty, so dispatch goes by Class key only, and the dispatching injector rejects an
        // object whose class has no entry when asked to inject it.
        return DispatchingAndroidInjector_Factory.newInstance<Any>(injectorMap as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * Fields are filled one after another. A provider value of the wrong type throws
     * ClassCastException at its own assignment and leaves the earlier fields already set.
     */
    override fun inject(instance: Any) {
        val activity = instance as CreateVideoPlaylistActivity
        // Gives the activity the dispatcher from androidInjector(), through which its dialogs,
        // sheets and fragments reach this component's ModuleProviders.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, androidInjector())
        // The cached value from the memoized provider, so repeated injections through this
        // component assign the same instance.
        activity.activityCallbacks = (savedStateViewModelFactoryProvider as Provider<*>).get() as ActivityCallbacks
        // From here each value comes from an app component provider; whether get() returns a
        // shared or a new object depends on that provider, not on this component.
        val component = appComponent as AppMembersInjector
        activity.switchDevicesManager = component.loopProvider.get() as FirebaseAudioSessionManager
        activity.toolbarPresenter = component.notifyProvider.get() as ToolbarPresenter
        activity.audioSession = component.routeProvider.get() as PlayerSessionController
        activity.networkStatus = component.authProvider.get() as NetworkStatusManager
        activity.navController = component.featureGate.get() as NavigationState
        // A new DispatchHolder is built on each inject around two app-level provider values.
        activity.miniPlayerManagerFactory = DispatchHolder(
            component.miniPlayerVisibilityManagerProvider.get() as MiniPlayerVisibilityManager,
            component.tempoProvider.get() as MediaSessionHolder,
        )
        activity.sprigSurveysTracker = component.videoRepositoryProvider.get() as VideoRepository
        // Another new wrapper on each inject, holding the NavigationHub from the app component's
        // bundleProvider.
        activity.zinAppNavigatorHandler = PlaybackLifecycleObserver(component.bundleProvider.get() as NavigationHub)
        activity.pendingValdeDexProgressUseCase = component.layoutProvider.get() as ValdeDexFeedbackHandler
        // The same scheduler provider that the PlaylistDependencyFactory received in the
        // constructor.
        activity.uiScheduler = component.uiSchedulerProvider.get() as Scheduler
        // The first call here runs the memoized PlaylistDependencyFactory; any later injection
        // through this component receives the same handler.
        activity.playlistImageManager = (firstLaunchMenuViewModelFactoryProvider as Provider<*>).get() as PlaylistImageHandler
        activity.appPreferences = component.userDataRepository.get() as AppPreferences
        // The same repository provider that feeds the PlaylistDependencyFactory, so the handler
        // and the activity draw from one source.
        activity.playlistRepository = component.userPlaylistsRepositoryProvider.get() as PlaylistRepository
    }

    /**
     * Takes a non-null event and forwards it unchanged; anything other than a
     * CreateVideoPlaylistActivity fails the cast in inject with ClassCastException.
     */
    override fun onEvent(event: Any) {
        inject(event)
    }
}
