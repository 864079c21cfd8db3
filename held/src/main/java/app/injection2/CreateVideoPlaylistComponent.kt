package app.injection2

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
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity as WhatsNewActivity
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
class CreateVideoPlaylistComponent : AndroidInjector<Any> {
    val appComponent: Any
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
    val savedStateViewModelFactoryProvider: Any
    val firstLaunchMenuViewModelFactoryProvider: Any
    val contextDependencyProvider: Any

    /**
     * Playlist-screen wiring: builds the streams from homeDao, the AI precondition check and
     * featuresManager, and stores them in the provider fields.
     */
    constructor(
        uiScheduler: Scheduler,
        createPlaylistText: String,
        homeDao: R6.q_2,
        checkValdeDexPreconditionsUseCase: gh.d_2,
        featuresManager: W4.f_2,
    ) {
        appComponent = homeDao
        // Nine fields each get their own result of the same call. Later lines read self as ObservableSource
        // and injectorFactory17, 18 and 22 as Observable. injectorFactory9 and 11–14 hold the other
        // five.
        self = N0.x_2.s("create(...)")
        injectorFactory10 = N0.x_2.s("create(...)")
        injectorFactory17 = N0.x_2.s("create(...)")
        injectorFactory18 = N0.x_2.s("create(...)")
        injectorFactory19 = N0.x_2.s("create(...)")
        injectorFactory20 = N0.x_2.s("create(...)")
        injectorFactory21 = N0.x_2.s("create(...)")
        injectorFactory22 = N0.x_2.s("create(...)")
        injectorFactory23 = N0.x_2.s("create(...)")
        injectorFactory24 = N0.x_2.s("create(...)")
        // injectorFactory0 must be assigned before the two chains below, since both the counter
        // flowable and the home-item chain read it.
        injectorFactory0 = O4.o_2(7)
        val counterFlowable: Flowable =
            o5.g_2.n((injectorFactory0 as O4.o_2).e as Flow<Any?>).p(uiScheduler)
        injectorFactory1 = counterFlowable.q().y()

        // The home items pass through subscribeAction and a deferred supplier that holds
        // injectorFactory0 before reaching uiScheduler.
        val homeItems: Mi.e_2 = homeDao.c
        val subscribeAction = A6.b_2(D7.w_2(injectorFactory0 as O4.o_2, 0), 24)
        val countedHomeItems = Mi.G_2(homeItems, subscribeAction)
        val deferSupplier = B6.d_2(2, countedHomeItems, injectorFactory0)
        val deferred = Li.h_2(deferSupplier, 1)
        val homeStream: Observable = Ni.f_2(deferred, 6).observeOn(uiScheduler)
        // Built once and passed to injectorFactory2–7 and firstLaunchMenuViewModelFactoryProvider,
        // so all seven read the same stream object instead of separate chains.
        val sharedHome: Observable = homeStream.w().P()
        // Reads injectorFactory22 as Observable, so it has to come after that field is assigned above.
        // It feeds injectorFactory15, 16 and savedStateViewModelFactoryProvider.
        val aiPreconditions: Observable =
            com.bumptech.glide.d_2.M(
                injectorFactory22 as Observable,
                com.bumptech.glide.d_2.o(checkValdeDexPreconditionsUseCase, Unit),
            )
                .w()
                .P()

        // i8.m_2 and i8.n_2 receive `this` while the constructor is still running. Fields assigned
        // after this point are not yet set when they get it.
        injectorFactory2 = ObservableMap(
            c5.g_2.x0(sharedHome),
            h7.c_2(i8.m_2(this, 2), 21))
        injectorFactory3 = ObservableMap(
            c5.g_2.x0(sharedHome),
            h7.c_2(i7.a_2(5), 23))
        // injectorFactory4 and injectorFactory6 both carry createPlaylistText and differ only by
        // the 0/1 argument.
        injectorFactory4 = ObservableMap(
            c5.g_2.x0(sharedHome),
            h7.c_2(i8.n_2(createPlaylistText, this, 0), 25))
        injectorFactory5 = ObservableMap(
            c5.g_2.x0(sharedHome),
            h7.c_2(i7.a_2(6), 26))
        injectorFactory6 = ObservableMap(
            c5.g_2.x0(sharedHome),
            h7.c_2(i8.n_2(createPlaylistText, this, 1), 27))
        injectorFactory7 = ObservableMap(
            c5.g_2.x0(sharedHome),
            h7.c_2(i7.a_2(7), 28))
        // Combines two streams built from injectorFactory17 and 18. Both are assigned earlier, so
        // the casts see their stored values.
        injectorFactory8 = Observable.merge(
            ObservableMap(
                injectorFactory17 as Observable,
                h7.c_2(i7.a_2(8), 29)),
            ObservableMap(
                injectorFactory18 as Observable,
                i8.o_2(i7.a_2(9), 0)),
        )

        // These five fields hold the same objects as injectorFactory19, 20, 21, 23 and 24, not new
        // ones.
        injectorFactory9 = injectorFactory19
        injectorFactory11 = injectorFactory20
        injectorFactory12 = injectorFactory21
        injectorFactory13 = injectorFactory23
        injectorFactory14 = injectorFactory24
        injectorFactory15 = ObservableFilter(
            aiPreconditions,
            h7.c_2(i7.a_2(10), 19))
        injectorFactory16 = ObservableFilter(
            aiPreconditions,
            h7.c_2(i7.a_2(3), 20))
        savedStateViewModelFactoryProvider = ObservableFilter(
            aiPreconditions,
            h7.c_2(i7.a_2(4), 22))
        // Casts self to ObservableSource. This relies on self holding the value stored earlier in this
        // constructor.
        firstLaunchMenuViewModelFactoryProvider = Observable.merge(c5.g_2.w0(sharedHome), self as ObservableSource)
        contextDependencyProvider = fj.j_2.b(W4.e_2(featuresManager, 1))
    }

    /**
     * Injection wiring: each provider is a SwitchingProvider on this component, and the number in
     * each field name is the index passed. androidInjector registers each one for a single screen
     * class.
     */
    constructor(appComponent: AppMembersInjector, activity: CreateVideoPlaylistActivity) {
        // self and appComponent come first, before any SwitchingProvider receives `this`.
        self = this
        this.appComponent = appComponent
        injectorFactory10 = SwitchingProvider(this, 10)
        injectorFactory17 = SwitchingProvider(this, 17)
        injectorFactory18 = SwitchingProvider(this, 18)
        injectorFactory19 = SwitchingProvider(this, 19)
        injectorFactory20 = SwitchingProvider(this, 20)
        injectorFactory21 = SwitchingProvider(this, 21)
        injectorFactory22 = SwitchingProvider(this, 22)
        injectorFactory23 = SwitchingProvider(this, 23)
        injectorFactory24 = SwitchingProvider(this, 24)
        injectorFactory0 = SwitchingProvider(this, 0)
        injectorFactory1 = SwitchingProvider(this, 1)
        injectorFactory2 = SwitchingProvider(this, 2)
        injectorFactory3 = SwitchingProvider(this, 3)
        injectorFactory4 = SwitchingProvider(this, 4)
        injectorFactory5 = SwitchingProvider(this, 5)
        injectorFactory6 = SwitchingProvider(this, 6)
        injectorFactory7 = SwitchingProvider(this, 7)
        injectorFactory8 = SwitchingProvider(this, 8)
        injectorFactory9 = SwitchingProvider(this, 9)
        injectorFactory11 = SwitchingProvider(this, 11)
        injectorFactory12 = SwitchingProvider(this, 12)
        injectorFactory13 = SwitchingProvider(this, 13)
        injectorFactory14 = SwitchingProvider(this, 14)
        injectorFactory15 = SwitchingProvider(this, 15)
        injectorFactory16 = SwitchingProvider(this, 16)
        // firstLaunchMenuViewModelFactoryProvider casts this field and contextDependencyProvider.
        // Both must be set before it is built.
        savedStateViewModelFactoryProvider = DoubleCheck.provider<Any>(s7.b_2.a)
        val contextModule: AppContextModule = appComponent.appContextModule
        contextDependencyProvider = B6.t_2(contextModule, 4)
        // The injected activity is captured here, so the factory built below belongs to this one
        // activity.
        val activityInstance: InstanceFactory = InstanceFactory.create(activity)
        firstLaunchMenuViewModelFactoryProvider = DoubleCheck.provider<Any>(
            u8.b_2(
                appComponent.uiSchedulerProvider,
                appComponent.playbackControllerProvider,
                contextDependencyProvider as B6.t_2,
                appComponent.eventLoggerProvider,
                savedStateViewModelFactoryProvider as Provider,
                activityInstance,
                appComponent.preferencesProvider,
                1,
            ),
        )
    }

    /**
     * Builds a new injector map on every call. j calls it once per activity it injects.
     */
    fun androidInjector(): DispatchingAndroidInjector<Any> {
        // 62 matches the count of entries added below: 37 from the app component plus 25 from this
        // component.
        val builder: ImmutableMap.Builder<Class<*>, Any> = ImmutableMap.builderWithExpectedSize(62)
        val component = appComponent as AppMembersInjector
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
        // Each cast needs the field to hold a SwitchingProvider, as the second constructor stores;
        // otherwise it throws ClassCastException.
        builder.put(R8.h_2::class.java, injectorFactory10 as SwitchingProvider)
        builder.put(F8.d_2::class.java, injectorFactory17 as SwitchingProvider)
        builder.put(N6.d_2::class.java, injectorFactory18 as SwitchingProvider)
        builder.put(S8.i_2::class.java, injectorFactory19 as SwitchingProvider)
        builder.put(P8.d_2::class.java, injectorFactory20 as SwitchingProvider)
        builder.put(Q8.j_2::class.java, injectorFactory21 as SwitchingProvider)
        builder.put(f8.e_2::class.java, injectorFactory22 as SwitchingProvider)
        builder.put(G8.n_2::class.java, injectorFactory23 as SwitchingProvider)
        builder.put(s9.d_2::class.java, injectorFactory24 as SwitchingProvider)
        builder.put(g8.d_2::class.java, injectorFactory0 as SwitchingProvider)
        builder.put(T7.n_2::class.java, injectorFactory1 as SwitchingProvider)
        builder.put(m7.e_2::class.java, injectorFactory2 as SwitchingProvider)
        builder.put(v8.e_2::class.java, injectorFactory3 as SwitchingProvider)
        builder.put(p9.e_2::class.java, injectorFactory4 as SwitchingProvider)
        builder.put(i9.i_2::class.java, injectorFactory5 as SwitchingProvider)
        builder.put(i9.h_2::class.java, injectorFactory6 as SwitchingProvider)
        builder.put(i9.g_2::class.java, injectorFactory7 as SwitchingProvider)
        builder.put(i9.k_2::class.java, injectorFactory8 as SwitchingProvider)
        builder.put(X8.d_2::class.java, injectorFactory9 as SwitchingProvider)
        builder.put(r8.h_2::class.java, injectorFactory11 as SwitchingProvider)
        builder.put(r8.d_2::class.java, injectorFactory12 as SwitchingProvider)
        builder.put(T7.h_2::class.java, injectorFactory13 as SwitchingProvider)
        builder.put(k9.h_2::class.java, injectorFactory14 as SwitchingProvider)
        builder.put(fg.s_2::class.java, injectorFactory15 as SwitchingProvider)
        builder.put(J8.f_2::class.java, injectorFactory16 as SwitchingProvider)
        val injectorMap: ImmutableMap<Class<*>, Any> = builder.buildOrThrow()
        return DispatchingAndroidInjector_Factory.newInstance<Any>(injectorMap as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * Every provider is read through a cast, so the instance must be a
     * CreateVideoPlaylistActivity.
     */
    override fun inject(instance: Any) {
        val activity = instance as CreateVideoPlaylistActivity
        activity.dispatchingAndroidInjector = androidInjector()
        activity.playlistFragmentSavedStateViewModelFactory =
            (savedStateViewModelFactoryProvider as Provider<*>).get() as s7.a_2
        val component = appComponent as AppMembersInjector
        activity.playlistFragmentViewModelFactory =
            component.playlistFragmentViewModelFactoryProvider.get() as g7.f_2
        component.getCurrentUserImgUseCaseProvider.get() as Zh.d_2
        activity.analyticsTracker = component.analyticsTrackerProvider.get() as B9.a_2
        activity.schedersFactory = component.schedersFactoryProvider.get() as B6.b_2
        activity.setSettingUseCase = component.setSettingUseCaseProvider.get() as pi.d_2
        activity.getMusicPartUseCase = component.getMusicPartUseCaseProvider.get() as C8.o_2
        // A new downloader is built for every injection from the two repository providers.
        activity.musicDownloader = O4.y_2(
            component.downloadRepositoryProvider.get() as m7.h_2,
            component.getCurrentUserImgUseCaseProvider.get() as Zh.d_2,
        )
        activity.getFeatureByNameUseCase = component.getFeatureByNameUseCaseProvider.get() as yh.a_2
        // A new use case wraps the repository each time, while the precondition use case comes
        // from its provider.
        activity.removeSupportTeamValdeDexUseCase =
            Q6.c0_2(component.valdeDexRepositoryProvider.get() as Q6.o0_2)
        activity.checkValdeDexPreconditionsUseCase =
            component.checkValdeDexPreconditionsUseCaseProvider.get() as gh.o0_2
        activity.uiScheduler = component.uiSchedulerProvider.get() as Scheduler
        activity.firstLaunchMenuViewModelFactory =
            (firstLaunchMenuViewModelFactoryProvider as Provider<*>).get() as R8.d_2
        activity.tabsRouter = component.tabsRouterProvider.get() as o7.a_2
    }
}
