/*
 * Supplies dependencies to a VideoPlayerActivity through Dagger's Android injection types. On
 * construction it creates two caching providers. One wraps EmptyValues.INSTANCE and the other
 * wraps a PlayerPresenterFactory built from the component's providers. It also creates
 * twenty-three ObjectProvider2 instances, each holding this injector and a distinct index from 0
 * to 22. activityInjector puts the component's injector factories for activities, receivers,
 * services and the worker, plus those indexed providers for fragment classes, into one immutable
 * map and wraps it in a DispatchingAndroidInjector. inject, called directly or through onEvent,
 * casts its argument to VideoPlayerActivity, gives it that dispatching injector and then fills its
 * fields, so every activity injected through one instance shares the same presenter and the same
 * callbacks object.
 */
package app.injection2

import com.qualarel.zumba.view.video.player.VideoPlayerPresenter
import app.addbreak.AddBreakDialogFragment
import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import app.callbacks.EmptyValues
import app.factory2.VideoSession
import app.featureflags.FeatureFlagRouter
import app.lambda.PickImageFragment
import app.media.Adapter
import app.miniplayer.MiniPlayerFragment
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import app.music.sheet.SongBottomSheetDefault
import com.qualarel.zumba.player.AudioPlayerActivity
import app.playlist.feedback.PlaylistFeedbackDialog
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist.remove.RemovePlaylistDialog
import app.playlist.sheet.PlaylistBottomSheetFragment
import app.playlist.sheet2.PlaylistActionsBottomSheet
import app.playback2.PlaylistReadyDialog
import app.player.support.PlayerPresenterFactory
import app.playlist7.MusicPlaylistBottomSheet
import com.qualarel.zumba.preferences.UserPreferences
import app.routedialog.RouteChooserDialogFragment
import app.search2.ValdeDexFeedbackHandler
import app.soundeffect2.SoundEffectDialog
import app.video.bottomsheet.PlaylistVideoBottomSheet
import app.video.bottomsheet.PushVideoBottomSheet
import app.video.bottomsheet.RelatedSongBottomSheet
import app.video.bottomsheet.VideoUnavailableBottomSheet
import app.crossfade.CrossfadeDialogFragment
import app.music.list.NavigationHub
import app.music.list.PlaybackLifecycleObserver
import app.main.NavigationState
import app.player.PlayerSessionController
import app.remote.RemoteRoutes
import dagger.internal.Preconditions
import rx.Scheduler
import app.player.support.SpanCreator
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import app.factory2.PlayerControls
import app.factory2.VideoPlayerController
import feedback.FeedbackDialogFragment
import app.music.sheet.TrackOptionsBottomSheet
import com.qualarel.zumba.utils.NetworkStatusManager
import app.dispatch5.DispatchHolder
import factories.PlayerManagerFactory
import ralnetix.LowPerformanceDialog
import ralnetix.VideoChoreoChallengeSheet
import app.toolbar.ToolbarPresenter
import com.qualarel.zumba.session.MediaSessionHolder
import app.videos.VideoRepository
import common.MainThreadSchedulers
import cast.session.CastSessionRepository
import rx.schedulers.Schedulers
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.webview.WebViewActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.qualarel.zumba.view.settingstips.TipActivity
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.rewind.RewindActivity
import com.qualarel.zumba.view.playlist.ShareTargetBroadcastReceiver
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.services.ClearUserDataWorker
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import com.google.common.collect.ImmutableMap
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

/**
 * Injects a VideoPlayerActivity and supplies the injector map for its fragments.
 */
class ActivityInjector4(
    @JvmField val component: AppMembersInjector
) : AndroidInjector<Any>, app.events2.EventHandler {

    /**
     * DoubleCheck keeps the first value produced by EmptyValues.INSTANCE, so every shared.get() in
     * inject returns that one object and every activity injected here gets the same
     * ActivityCallbacks.
     */
    val shared: Provider<Any> = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
    /**
     * This has no initializer; the init block below assigns it. inject reads it twice, once for
     * the activity's presenter and once for the PlayerManagerFactory, and both reads return the
     * same cached instance.
     */
    val videoPlayerPresenter: Provider<Any>

    /**
     * This must stay declared above the switch providers. Kotlin runs property initializers in
     * declaration order, so moving it below them would pass a still-null reference into each
     * ObjectProvider2.
     */
    @JvmField val self: ActivityInjector4 = this

    // Switch providers for the fragment bindings
    val switchProvider10 = ObjectProvider2(self, 10)
    /**
     * The index is the only difference between these providers. activityInjector pairs each one
     * with a fragment class, and the pairing does not follow index order: PickImageFragment gets
     * 10, while the app.miniplayer MiniPlayerFragment gets 14.
     */
    val switchProvider15 = ObjectProvider2(self, 15)
    val switchProvider16 = ObjectProvider2(self, 16)
    val switchProvider17 = ObjectProvider2(self, 17)
    val switchProvider18 = ObjectProvider2(self, 18)
    val switchProvider19 = ObjectProvider2(self, 19)
    val switchProvider20 = ObjectProvider2(self, 20)
    val switchProvider21 = ObjectProvider2(self, 21)
    val switchProvider22 = ObjectProvider2(self, 22)
    /**
     * Counting 10, 15 to 22, these 0 to 9, and 11 to 14 below, each index from 0 to 22 appears
     * exactly once, which matches the 23 fragment entries in activityInjector.
     */
    val switchProvider0 = ObjectProvider2(self, 0)
    val switchProvider1 = ObjectProvider2(self, 1)
    val switchProvider2 = ObjectProvider2(self, 2)
    val switchProvider3 = ObjectProvider2(self, 3)
    val switchProvider4 = ObjectProvider2(self, 4)
    val switchProvider5 = ObjectProvider2(self, 5)
    val switchProvider6 = ObjectProvider2(self, 6)
    val switchProvider7 = ObjectProvider2(self, 7)
    val switchProvider8 = ObjectProvider2(self, 8)
    val switchProvider9 = ObjectProvider2(self, 9)
    val switchProvider11 = ObjectProvider2(self, 11)
    val switchProvider12 = ObjectProvider2(self, 12)
    val switchProvider13 = ObjectProvider2(self, 13)
    val switchProvider14 = ObjectProvider2(self, 14)

    /**
     * This runs after every property initializer above, so self and all switch providers already
     * exist here. DoubleCheck delays the actual presenter construction until the first get().
     */
    init {
        // Single-instance presenter built from the component's providers
        this.videoPlayerPresenter = DoubleCheck.provider<Any>(
            PlayerPresenterFactory(component.gsonProvider, component.eventProvider, component.cacheProvider, component.routeProvider, component.playlistRepository, component.printProvider, component.stringProvider, component.dimenProvider, component.genreProvider, component.sessionManager)
        )
    }

    /** Returns the injector holding all Activity/Receiver/Service/Worker/Fragment mappings. */
    fun activityInjector(): DispatchingAndroidInjector<Any> {
        // The size matches the 60 entries put below: 37 component factories, then 23 indexed
        // fragment providers. It is only a sizing hint, so adding an entry without raising it
        // still works.
        val builder: ImmutableMap.Builder<Class<*>, Any> = ImmutableMap.builderWithExpectedSize(60)
        // Values up to the worker entry come straight from the component; this method only keys
        // them by class and does not resolve them.
        builder.put(NavigationActivity::class.java, self.component.navigationActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, self.component.videoPlayerActivityInjectorFactory)
        builder.put(PlaylistTipsActivity::class.java, self.component.playlistTipsActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, self.component.audioPlayerActivityInjectorFactory)
        builder.put(LoginActivity::class.java, self.component.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, self.component.forgotPasswordActivityInjectorFactory)
        builder.put(WebViewActivity::class.java, self.component.webViewActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, self.component.maintenanceActivityInjectorFactory)
        builder.put(MusicMigrationActivity::class.java, self.component.musicMigrationActivityInjectorFactory)
        builder.put(TipActivity::class.java, self.component.tipActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, self.component.addToPlaylistActivityInjectorFactory)
        builder.put(AddVideoToPlaylistActivity::class.java, self.component.addVideoToPlaylistActivityInjectorFactory)
        builder.put(TrimActivity::class.java, self.component.trimActivityInjectorFactory)
        builder.put(AdjustTempoActivity::class.java, self.component.adjustTempoActivityInjectorFactory)
        builder.put(SoundEffectActivity::class.java, self.component.soundEffectActivityInjectorFactory)
        builder.put(CreateMusicPlaylistActivity::class.java, self.component.createMusicPlaylistActivityInjectorFactory)
        builder.put(CreateVideoPlaylistActivity::class.java, self.component.createVideoPlaylistActivityInjectorFactory)
        builder.put(ModifyMusicPlaylistActivity::class.java, self.component.modifyMusicPlaylistActivityInjectorFactory)
        builder.put(ModifyVideoPlaylistActivity::class.java, self.component.modifyVideoPlaylistActivityInjectorFactory)
        builder.put(WhatsNewTipsActivity::class.java, self.component.whatsNewActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, self.component.otherDevicePlayingActivityInjectorFactory)
        builder.put(MusicPlaylistReorderActivity::class.java, self.component.musicPlaylistReorderActivityInjectorFactory)
        builder.put(VideoPlaylistReorderActivity::class.java, self.component.videoPlaylistReorderActivityInjectorFactory)
        builder.put(PlaylistVolumeActivity::class.java, self.component.playlistVolumeActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, self.component.pdfViewerActivityInjectorFactory)
        builder.put(LookBackVideoActivity::class.java, self.component.lookBackVideoActivityInjectorFactory)
        builder.put(ChoreoChallengeIntroActivity::class.java, self.component.choreoChallengeIntroActivityInjectorFactory)
        builder.put(ForceUpdateActivity::class.java, self.component.forceUpdateActivityInjectorFactory)
        builder.put(SollaRoActivity::class.java, self.component.sollaRoActivityInjectorFactory)
        builder.put(RewindActivity::class.java, self.component.rewindActivityInjectorFactory)
        builder.put(ShareTargetBroadcastReceiver::class.java, self.component.shareTargetBroadcastReceiverInjectorFactory)
        builder.put(RetryMusicDownloadReceiver::class.java, self.component.retryMusicDownloadReceiverInjectorFactory)
        builder.put(RewindShareIntentReceiver::class.java, self.component.rewindShareIntentReceiverInjectorFactory)
        builder.put(MediaService::class.java, self.component.mediaServiceInjectorFactory)
        builder.put(FirebaseMessaging::class.java, self.component.firebaseMessagingInjectorFactory)
        builder.put(FenmeLioJobService::class.java, self.component.fenmeLioJobServiceInjectorFactory)
        builder.put(ClearUserDataWorker::class.java, self.component.clearUserDataWorkerInjectorFactory)
        // From here on the values are this object's own indexed providers, so lookups for these
        // fragment classes go through this injector instead of the component.
        builder.put(PickImageFragment::class.java, switchProvider10)
        builder.put(AddBreakDialogFragment::class.java, switchProvider15)
        builder.put(RouteChooserDialogFragment::class.java, switchProvider16)
        builder.put(RemovePlaylistDialog::class.java, switchProvider17)
        builder.put(PlaylistFeedbackDialog::class.java, switchProvider18)
        builder.put(PlaylistNameDialogFragment::class.java, switchProvider19)
        builder.put(CrossfadeDialogFragment::class.java, switchProvider20)
        builder.put(SoundEffectDialog::class.java, switchProvider21)
        builder.put(PlaylistReadyDialog::class.java, switchProvider22)
        builder.put(FeedbackDialogFragment::class.java, switchProvider0)
        builder.put(LowPerformanceDialog::class.java, switchProvider1)
        // This is app.miniplayer.MiniPlayerFragment. The app.miniplayer2 class with the same
        // simple name, added last with index 2, is a different Class key, so the two do not
        // collide.
        builder.put(MiniPlayerFragment::class.java, switchProvider14)
        builder.put(MusicPlaylistBottomSheet::class.java, switchProvider3)
        builder.put(PlaylistActionsBottomSheet::class.java, switchProvider4)
        builder.put(PushVideoBottomSheet::class.java, switchProvider5)
        builder.put(PlaylistVideoBottomSheet::class.java, switchProvider6)
        builder.put(VideoUnavailableBottomSheet::class.java, switchProvider7)
        builder.put(RelatedSongBottomSheet::class.java, switchProvider8)
        builder.put(PlaylistBottomSheetFragment::class.java, switchProvider9)
        builder.put(SongBottomSheetDefault::class.java, switchProvider11)
        builder.put(TrackOptionsBottomSheet::class.java, switchProvider12)
        builder.put(VideoChoreoChallengeSheet::class.java, switchProvider13)
        builder.put(app.miniplayer2.MiniPlayerFragment::class.java, switchProvider2)
        // buildOrThrow throws IllegalArgumentException if any class was put twice, so every key
        // above must stay unique. The whole map is rebuilt on each call, which means once per
        // inject.
        val map = builder.buildOrThrow()
        // The cast only retypes the map to the factory's parameter type. The second, empty map
        // supplies no bindings keyed by class name, so asking the dispatching injector for a class
        // missing from the first map fails there.
        return DispatchingAndroidInjector_Factory.newInstance<Any>(map as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * The event is typed Any, and the first cast below throws a ClassCastException for anything
     * that is not a VideoPlayerActivity.
     */
    // The fragment injector factories hand it on as an EventHandler.
    override fun onEvent(event: Any?) = inject(event!!)

    /**
     * Anything other than a VideoPlayerActivity fails at the first cast below, before any field
     * has been assigned, so a failed call leaves nothing partly injected.
     */
    override fun inject(event: Any) {
        val obj: Any = event
        // VideoPlayerActivity field population
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(obj as VideoPlayerActivity, activityInjector())
        // This is the single cached object from shared, the same for every activity this injector
        // handles.
        obj.activityCallbacks = shared.get() as ActivityCallbacks
        obj.switchDevicesManager = component.loopProvider.get() as FirebaseAudioSessionManager
        component.tempoProvider.get()
        obj.toolbarPresenter = component.notifyProvider.get() as ToolbarPresenter
        // The route provider read here is also one of the inputs to PlayerPresenterFactory in the
        // init block.
        obj.audioSession = component.routeProvider.get() as PlayerSessionController
        obj.networkStatus = component.authProvider.get() as NetworkStatusManager
        obj.navController = component.featureGate.get() as NavigationState
        // A new DispatchHolder is made on each inject. tempoProvider is read again here and twice
        // more below; whether those reads return one object depends on that provider's scope in
        // the component.
        obj.miniPlayerManagerFactory = DispatchHolder(component.miniPlayerVisibilityManagerProvider.get() as MiniPlayerVisibilityManager, component.tempoProvider.get() as MediaSessionHolder)
        obj.sprigSurveysTracker = component.videoRepositoryProvider.get() as VideoRepository
        // The NavigationHub from bundleProvider is wrapped in a new PlaybackLifecycleObserver on
        // each inject.
        obj.zinAppNavigatorHandler = PlaybackLifecycleObserver(component.bundleProvider.get() as NavigationHub)
        obj.pendingValdeDexProgressUseCase = component.layoutProvider.get() as ValdeDexFeedbackHandler
        // The value comes from gsonProvider and must be an io.reactivex.rxjava3 Scheduler, not the
        // rx.Scheduler type imported at the top.
        obj.uiScheduler = component.gsonProvider.get() as io.reactivex.rxjava3.core.Scheduler
        // This is a method call on the component, not a provider get().
        obj.appPreferences = component.createResourceProvider()
        // The first get() anywhere builds the presenter through PlayerPresenterFactory; later
        // calls, including the one passed into PlayerManagerFactory below, return that same
        // object.
        obj.presenter = videoPlayerPresenter.get() as VideoPlayerPresenter
        // The same playlistRepository provider that feeds the presenter factory supplies this
        // VideoSession, and PlayerManagerFactory below reads it again.
        obj.videoSession = component.playlistRepository.get() as VideoSession
        component.sessionManager.get()
        // Cast and route values are read here and again for PlayerManagerFactory, so the activity
        // and its player manager factory each receive whatever those providers return on each
        // call.
        obj.cast = component.volumeProvider.get() as CastSessionRepository
        obj.mediaRoutes = component.cropProvider.get() as RemoteRoutes
        component.stringProvider.get()
        obj.videoPlayer = component.toastProvider.get() as VideoPlayerController
        // A new PlayerManagerFactory is built on every inject from ten arguments, including the
        // cached presenter and fresh reads of the session, cast, route, network, playlist, tempo
        // and print providers. The computation scheduler comes from rx.schedulers and passes
        // through checkNotNullFromProvides, which throws NullPointerException on null. The
        // main-thread scheduler comes from MainThreadSchedulers.
        obj.playerManagerFactory = PlayerManagerFactory(component.sessionManager.get() as AnalyticsTracker, component.volumeProvider.get() as CastSessionRepository, component.cropProvider.get() as RemoteRoutes, component.authProvider.get() as NetworkStatusManager, videoPlayerPresenter.get() as VideoPlayerPresenter, component.playlistRepository.get() as VideoSession, component.tempoProvider.get() as MediaSessionHolder, component.printProvider.get() as PlayerControls, Schedulers.computation().also { Preconditions.checkNotNullFromProvides(it) }, MainThreadSchedulers.mainThreadScheduler())
        // This is one more holder around the tempoProvider value, created again for each activity.
        obj.currentMediaSessionManagerFactory = com.qualarel.zumba.cast.view.CurrentMediaSessionManager.SessionHolderBox(component.tempoProvider.get() as MediaSessionHolder)
        // SpanCreator is constructed directly rather than through a provider, so each injected
        // activity gets its own instance.
        obj.latestSelector = SpanCreator()
        // User preferences and feature flags come last. Once inject returns, every field assigned
        // above is set, so code that reads them has to run after injection.
        obj.userPreferences = component.userPreferencesProvider.get() as UserPreferences
        obj.featuresManager = component.headerProvider.get() as FeatureFlagRouter
    }
}
