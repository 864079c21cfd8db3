/*
 * Builds the object graph for a single NavigationActivity. It holds per-activity providers for the
 * dialogs, sheets and fragments shown inside that activity. It merges those providers with the
 * app-wide injector factories from appComponent into one class-keyed DispatchingAndroidInjector.
 * inject() is the entry point: it installs a freshly built dispatcher on the activity, assigns
 * each activity field from appComponent providers or from this component's memoized providers, and
 * builds the presenter graph on the spot. The four DoubleCheck provider fields yield one shared
 * object for the life of this component, while anything built inside inject() or
 * createPlaybackController() is new on every call.
 */
package app.injection2

import addmusic.AddMusicFragment
import beltara.createplaylist.ValdeDexScreen
import android.content.Context
import android.content.res.Resources
import app.account.PlayerFragment
import app.actions2.PlaylistsFragment
import app.addbreak.AddBreakDialogFragment
import app.search2.ValdeDexFeedbackHandler
import app.analytics2.AnalyticsTracker
import app.apprate.AppRateDialog
import app.apprate.AppRateViewModel
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import battery.BatteryOptimizationManager
import app.ui3.InAppUpdateHelper
import app.appupdate.AppUpdatePresenter
import app.cache2.RewindPrefs
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import app.callbacks.EmptyValues
import app.category.CategoryContainerFragment
import com.qualarel.zumba.view.categories.list.CategoriesListFragment
import app.coroutine3.FeedRepository
import app.crossfade.CrossfadeDialogFragment
import app.datastore.AppDataStore
import app.deeplink.DeeplinkHandler
import app.defaults.FavouriteMusicFragment
import app.di2.MusicFilterRepository
import app.dispatch5.ComponentBuilder
import app.dispatch5.DispatchHolder
import managers.Initializers
import core.UrgentMessageSource
import app.rx.flow.VersionProvider
import app.effects.AddVideoFragment
import app.factory.ProviderFactory
import app.factory.SoundEffectDownloader
import app.favorites.FavoriteVideosSortFilter
import app.favourites.FavouriteVideosFragment
import app.featureflags.FeatureFlagRouter
import app.feed.FeedUseCase
import app.feedback.FeedbackComposable
import app.filters2.MusicFilterSheet
import app.home.AuthDependencies
import app.home.CoreDependencies
import com.qualarel.zumba.dao.ForegroundNotifier
import app.home.MusicMigrationIds
import app.home.UserRepository
import app.home.UserSessionState
import app.home.mappers.UrgentNotificationChannel
import app.home2.HomeFragment
import app.lambda.PickImageFragment
import qualarel.com.zumbacommons.audio.utils.Logger
import app.main.AppStartupStreams
import app.main.NavigationState
import com.qualarel.zumba.shared.MaintenanceManager
import com.qualarel.zumba.session.MediaSessionHolder
import app.metronome.MetronomeFragment
import app.miniplayer.FeatureCheck
import app.miniplayer2.MiniPlayerFragment
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import app.music.MusicFragment
import app.music.category.CategoryDetailsFragment
import app.music.list.NavigationHub
import app.music.list.PlaybackLifecycleObserver
import app.music.sheet.SongBottomSheetDefault
import app.music.sheet.TrackOptionsBottomSheet
import com.qualarel.zumba.utils.NetworkStatusManager
import app.playback2.PlaylistReadyDialog
import app.playback2.VideoPlaylistDetailsFragment
import app.player4.DevDashboardFragment
import app.playlist.ExtraProvider
import app.playlist.feedback.PlaylistFeedbackDialog
import app.playlist.name.PlaylistNameDialogFragment
import app.playlist.remove.RemovePlaylistDialog
import app.playlist.sheet.PlaylistBottomSheetFragment
import app.playlist.sheet2.PlaylistActionsBottomSheet
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.playlist7.MusicPlaylistBottomSheet
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.prefs.TrendingMusicFragment
import app.remote.RemoteRoutes
import app.rewind.RewindScreen
import app.rewindfeature.RewindStateProvider
import app.routedialog.RouteChooserDialogFragment
import app.navigation.child.NavigationChildScreen as InjectableScreen
import app.search6.VideoSearchScreen
import app.search7.SearchScreen
import app.player.PlayerSessionController
import app.settings.tips.SettingsTipsFragment
import app.soundeffect2.SoundEffectDialog
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import app.auth.TokenRefresher
import app.toolbar.ToolbarPresenter
import app.urgent.UrgentInfoDialogFragment
import app.usersession.UserSessionHandler
import app.video.bottomsheet.PlaylistVideoBottomSheet
import app.video.bottomsheet.PushVideoBottomSheet
import app.video.bottomsheet.RelatedSongBottomSheet
import app.video.bottomsheet.VideoUnavailableBottomSheet
import app.video3.ChoreoVideosFragment
import playlists.VideoPageLoader
import app.videoplaylist.VideoPlaylistFragment
import app.videos.VideoRepository
import app.volume.VolumeDetailsFragment
import auth.AuthRepository
import ralnetix.ChoreoChallengeVideosFragment
import ralnetix.LowPerformanceDialog
import ralnetix.VideoChoreoChallengeSheet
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
import com.qualarel.zumba.view.navigation.PlayServicesHelper
import com.qualarel.zumba.shortcuts.ShortcutsDao
import app.inject.FragmentHolder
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
import feedback.FeedbackDialogFragment
import playlist.sort.PlaylistSortFragment
import rx.schedulers.Schedulers
import video.VideoCategoryDetailsFragment
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.google.common.collect.ImmutableMap
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.support.DaggerAppCompatActivity_MembersInjector

/**
 * Implements AndroidInjector<Any>, but inject() accepts only a NavigationActivity; any other
 * target throws ClassCastException at the first cast. appComponent supplies every app-wide
 * provider and injector factory used below, and activity is the one instance this component
 * serves.
 */
class NavigationActivityComponent(
    @JvmField val appComponent: AppMembersInjector,
    val activity: NavigationActivity
) : AndroidInjector<Any> {

    /**
     * Exposes the component itself as a public Java field; the provider fields below are handed
     * `this` directly rather than reading this field.
     */
    @JvmField val self = this

    /**
     * Each ComponentProvider2 and FactoryProvider3 is built from this component and an integer,
     * and createInjectorMap registers it under exactly one class. Across the ComponentProvider2
     * fields the integers 0 to 29 each occur once; across the FactoryProvider3 fields 0 to 28 each
     * occur once. An integer alone therefore does not pick out a binding; the provider class
     * matters too. These initializers run during construction, so they receive `this` before
     * componentHolder, deeplinkHandlerProvider, resourcesProvider and contextProvider have been
     * assigned.
     */
    val provider10: ComponentProvider2<PickImageFragment, PickImageFragment> = ComponentProvider2(this, 10)
    val provider21: ComponentProvider2<AddBreakDialogFragment, AddBreakDialogFragment> = ComponentProvider2(this, 21)
    /**
     * provider2, provider13 and provider24 to provider28 are FactoryProvider3 instances whose
     * integers also appear on ComponentProvider2 fields, such as provider2x and provider13b. Those
     * share numbers but not classes.
     */
    val provider2: FactoryProvider3<RouteChooserDialogFragment, RouteChooserDialogFragment> = FactoryProvider3(this, 2)
    val provider13: FactoryProvider3<RemovePlaylistDialog, RemovePlaylistDialog> = FactoryProvider3(this, 13)
    val provider24: FactoryProvider3<PlaylistFeedbackDialog, PlaylistFeedbackDialog> = FactoryProvider3(this, 24)
    val provider25: FactoryProvider3<PlaylistNameDialogFragment, PlaylistNameDialogFragment> = FactoryProvider3(this, 25)
    val provider26: FactoryProvider3<CrossfadeDialogFragment, CrossfadeDialogFragment> = FactoryProvider3(this, 26)
    val provider27: FactoryProvider3<SoundEffectDialog, SoundEffectDialog> = FactoryProvider3(this, 27)
    val provider28: FactoryProvider3<PlaylistReadyDialog, PlaylistReadyDialog> = FactoryProvider3(this, 28)
    val provider0: ComponentProvider2<FeedbackDialogFragment, FeedbackDialogFragment> = ComponentProvider2(this, 0)
    val provider1: ComponentProvider2<LowPerformanceDialog, LowPerformanceDialog> = ComponentProvider2(this, 1)
    /**
     * ComponentProvider2 with integer 2, distinct from provider2, which is a FactoryProvider3 with
     * the same integer; createInjectorMap binds them to MiniPlayerFragment and
     * RouteChooserDialogFragment respectively.
     */
    val provider2x: ComponentProvider2<MiniPlayerFragment, MiniPlayerFragment> = ComponentProvider2(this, 2)
    val provider3: ComponentProvider2<MusicPlaylistBottomSheet, MusicPlaylistBottomSheet> = ComponentProvider2(this, 3)
    val provider4: ComponentProvider2<PlaylistActionsBottomSheet, PlaylistActionsBottomSheet> = ComponentProvider2(this, 4)
    val provider5: ComponentProvider2<PushVideoBottomSheet, PushVideoBottomSheet> = ComponentProvider2(this, 5)
    val provider6: ComponentProvider2<PlaylistVideoBottomSheet, PlaylistVideoBottomSheet> = ComponentProvider2(this, 6)
    val provider7: ComponentProvider2<VideoUnavailableBottomSheet, VideoUnavailableBottomSheet> = ComponentProvider2(this, 7)
    val provider8: ComponentProvider2<RelatedSongBottomSheet, RelatedSongBottomSheet> = ComponentProvider2(this, 8)
    val provider9: ComponentProvider2<PlaylistBottomSheetFragment, PlaylistBottomSheetFragment> = ComponentProvider2(this, 9)
    val provider11: ComponentProvider2<SongBottomSheetDefault, SongBottomSheetDefault> = ComponentProvider2(this, 11)
    val provider12: ComponentProvider2<TrackOptionsBottomSheet, TrackOptionsBottomSheet> = ComponentProvider2(this, 12)
    val provider13b: ComponentProvider2<VideoChoreoChallengeSheet, VideoChoreoChallengeSheet> = ComponentProvider2(this, 13)
    /**
     * app.miniplayer.MiniPlayerFragment is a different class from the imported
     * app.miniplayer2.MiniPlayerFragment held by provider2x, so both can be map keys without
     * clashing.
     */
    val provider14: ComponentProvider2<app.miniplayer.MiniPlayerFragment, app.miniplayer.MiniPlayerFragment> = ComponentProvider2(this, 14)
    val provider15: ComponentProvider2<PlaylistSortFragment, PlaylistSortFragment> = ComponentProvider2(this, 15)
    val provider16: ComponentProvider2<HomeFragment, HomeFragment> = ComponentProvider2(this, 16)
    val provider17: ComponentProvider2<MusicFragment, MusicFragment> = ComponentProvider2(this, 17)
    val provider18: ComponentProvider2<ChoreoVideosFragment, ChoreoVideosFragment> = ComponentProvider2(this, 18)
    val provider19: ComponentProvider2<FavouriteVideosFragment, FavouriteVideosFragment> = ComponentProvider2(this, 19)
    val provider20: ComponentProvider2<FavouriteMusicFragment, FavouriteMusicFragment> = ComponentProvider2(this, 20)
    val provider22: ComponentProvider2<CategoriesListFragment, CategoriesListFragment> = ComponentProvider2(this, 22)
    internal val provider23: ComponentProvider2<VideoCategoryDetailsFragment, VideoCategoryDetailsFragment> = ComponentProvider2(this, 23)
    val provider24b: ComponentProvider2<CategoryDetailsFragment, CategoryDetailsFragment> = ComponentProvider2(this, 24)
    val provider25b: ComponentProvider2<CategoryContainerFragment, CategoryContainerFragment> = ComponentProvider2(this, 25)
    val provider26b: ComponentProvider2<VolumeDetailsFragment, VolumeDetailsFragment> = ComponentProvider2(this, 26)
    val provider27b: ComponentProvider2<PlaylistsFragment, PlaylistsFragment> = ComponentProvider2(this, 27)
    val provider28b: ComponentProvider2<VideoPlaylistFragment, VideoPlaylistFragment> = ComponentProvider2(this, 28)
    val provider29: ComponentProvider2<SettingsTipsFragment, SettingsTipsFragment> = ComponentProvider2(this, 29)
    /**
     * This group also uses FactoryProvider3, numbered 0 to 23 with 2 and 13 absent; those two
     * integers belong to provider2 and provider13.
     */
    val injectorProvider0: FactoryProvider3<PlayerFragment, PlayerFragment> = FactoryProvider3(this, 0)
    val injectorProvider1: FactoryProvider3<UrgentInfoDialogFragment, UrgentInfoDialogFragment> = FactoryProvider3(this, 1)
    val injectorProvider3: FactoryProvider3<AppRateDialog, AppRateDialog> = FactoryProvider3(this, 3)
    val injectorProvider4: FactoryProvider3<PlaylistDetailsFragment, PlaylistDetailsFragment> = FactoryProvider3(this, 4)
    val injectorProvider5: FactoryProvider3<VideoPlaylistDetailsFragment, VideoPlaylistDetailsFragment> = FactoryProvider3(this, 5)
    val injectorProvider6: FactoryProvider3<TrendingMusicFragment, TrendingMusicFragment> = FactoryProvider3(this, 6)
    val injectorProvider7: FactoryProvider3<leaderboard.LeaderboardPagerFragment, leaderboard.LeaderboardPagerFragment> = FactoryProvider3(this, 7)
    val injectorProvider8: FactoryProvider3<ChoreoChallengeVideosFragment, ChoreoChallengeVideosFragment> = FactoryProvider3(this, 8)
    /**
     * Same simple name as the leaderboard.LeaderboardPagerFragment one line up, but in
     * app.leaderboard2, so it is a separate key in the injector map.
     */
    val injectorProvider9: FactoryProvider3<app.leaderboard2.LeaderboardPagerFragment, app.leaderboard2.LeaderboardPagerFragment> = FactoryProvider3(this, 9)
    val injectorProvider10: FactoryProvider3<DevDashboardFragment, DevDashboardFragment> = FactoryProvider3(this, 10)
    val injectorProvider11: FactoryProvider3<SearchScreen, SearchScreen> = FactoryProvider3(this, 11)
    val injectorProvider12: FactoryProvider3<AddVideoFragment, AddVideoFragment> = FactoryProvider3(this, 12)
    val injectorProvider14: FactoryProvider3<AddMusicFragment, AddMusicFragment> = FactoryProvider3(this, 14)
    val injectorProvider15: FactoryProvider3<VideoSearchScreen, VideoSearchScreen> = FactoryProvider3(this, 15)
    /**
     * app.search5.SearchScreen differs from the imported app.search7.SearchScreen held by
     * injectorProvider11; both are keyed separately.
     */
    val injectorProvider16: FactoryProvider3<app.search5.SearchScreen, app.search5.SearchScreen> = FactoryProvider3(this, 16)
    val injectorProvider17: FactoryProvider3<FavoriteVideosSortFilter, FavoriteVideosSortFilter> = FactoryProvider3(this, 17)
    internal val injectorProvider18: FactoryProvider3<MusicFilterSheet, MusicFilterSheet> = FactoryProvider3(this, 18)
    /**
     * InjectableScreen is the import alias for app.navigation.child.NavigationChildScreen, so that
     * class is the map key bound to this provider.
     */
    val injectorProvider19: FactoryProvider3<InjectableScreen, InjectableScreen> = FactoryProvider3(this, 19)
    val injectorProvider20: FactoryProvider3<ValdeDexScreen, ValdeDexScreen> = FactoryProvider3(this, 20)
    val injectorProvider21: FactoryProvider3<MetronomeFragment, MetronomeFragment> = FactoryProvider3(this, 21)
    val injectorProvider22: FactoryProvider3<FeedbackComposable, FeedbackComposable> = FactoryProvider3(this, 22)
    val injectorProvider23: FactoryProvider3<RewindScreen, RewindScreen> = FactoryProvider3(this, 23)
    /**
     * DoubleCheck keeps the first value EmptyValues.INSTANCE produces. Every get() on this
     * component then returns the same object, which inject() casts to ActivityCallbacks.
     */
    @JvmField val activityCallbacksProvider: Provider<Any> = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
    /**
     * Built eagerly from the activity. resourcesProvider and contextProvider read it in their
     * initializers, so it must stay declared above them, because Kotlin rejects reading a property
     * in an initializer before it is initialized.
     */
    val componentHolder: FragmentHolder = FragmentHolder.of(activity)
    /**
     * Declared without an initializer and assigned exactly once in the init block below; as a val,
     * it must be assigned before construction ends.
     */
    val deeplinkHandlerProvider: Provider<Any>

    init {
        val b1 = appComponent
        // The activity is wrapped with InstanceFactory, which throws NullPointerException on null,
        // so ProviderFactory receives it as a provider. The five appComponent entries are passed
        // as providers rather than values, so nothing is fetched from them here. DoubleCheck makes
        // the resulting DeeplinkHandler a single instance per component, which inject() assigns as
        // deepLinkManager.
        deeplinkHandlerProvider = DoubleCheck.provider<Any>(ProviderFactory(InstanceFactory.create<Any>(activity), b1.gsonProvider, b1.routeProvider, b1.musicFilterRepositoryProvider, b1.featureGate, b1.pitchProvider, 3))
    }

    /**
     * Memoized per component from componentHolder; inject() casts its value to Resources and hands
     * it to UrgentMessageSource.
     */
    @JvmField val resourcesProvider: Provider<Any> = DoubleCheck.provider<Any>(ExtraProvider(componentHolder, 14))

    /**
     * Built from the same componentHolder as resourcesProvider but with a different integer, and
     * memoized per component in the same way.
     */
    @JvmField val contextProvider: Provider<Any> = DoubleCheck.provider<Any>(ExtraProvider(componentHolder, 13))

    /**
     * Builds a new AppRateViewModel on every call, with no caching. FeatureCheck is created fresh,
     * and the other four arguments come from appComponent providers. The value from gsonProvider
     * must be a Scheduler or the cast throws ClassCastException. inject() calls this once and
     * passes the result to AppStartupStreams as d1a.
     */
    fun createPlaybackController(): AppRateViewModel {
        val b1 = appComponent
        val builder = AppRateViewModel(b1.pollProvider.get() as AuthDependencies, b1.mixerProvider.get() as UserRepository, b1.userPreferencesProvider.get() as UserPreferences, FeatureCheck(), b1.gsonProvider.get() as Scheduler)
        return builder
    }

    /** [children]: the injectors of one screen's child fragments (the volume screen's two pages, AppFactory kind 3), added to the map. */
    @JvmOverloads
    fun createInjectorMap(children: Map<Class<*>, Any> = emptyMap()): DispatchingAndroidInjector<Any> {
        // 96 is only a sizing hint for the builder; it grows if the fixed entries plus children
        // exceed it.
        val mapCreateWith = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(96)
        val mapCreateWithA = mapCreateWith
        val b1 = appComponent
        // Entries from here through ClearUserDataWorker are app-wide injector factories read from
        // appComponent. They cover activities, broadcast receivers, services and a worker, so the
        // dispatcher this method returns can serve those classes as well as this activity's
        // fragments.
        mapCreateWithA.put(NavigationActivity::class.java, b1.navigationActivityInjectorFactory)
        mapCreateWithA.put(VideoPlayerActivity::class.java, b1.videoPlayerActivityInjectorFactory)
        mapCreateWithA.put(PlaylistTipsActivity::class.java, b1.playlistTipsActivityInjectorFactory)
        mapCreateWithA.put(AudioPlayerActivity::class.java, b1.audioPlayerActivityInjectorFactory)
        mapCreateWithA.put(LoginActivity::class.java, b1.loginActivityInjectorFactory)
        mapCreateWithA.put(ForgotPasswordActivity::class.java, b1.forgotPasswordActivityInjectorFactory)
        mapCreateWithA.put(WebViewActivity::class.java, b1.webViewActivityInjectorFactory)
        mapCreateWithA.put(MaintenanceActivity::class.java, b1.maintenanceActivityInjectorFactory)
        mapCreateWithA.put(MusicMigrationActivity::class.java, b1.musicMigrationActivityInjectorFactory)
        mapCreateWithA.put(TipActivity::class.java, b1.tipActivityInjectorFactory)
        mapCreateWithA.put(AddToPlaylistActivity::class.java, b1.addToPlaylistActivityInjectorFactory)
        mapCreateWithA.put(AddVideoToPlaylistActivity::class.java, b1.addVideoToPlaylistActivityInjectorFactory)
        mapCreateWithA.put(TrimActivity::class.java, b1.trimActivityInjectorFactory)
        mapCreateWithA.put(AdjustTempoActivity::class.java, b1.adjustTempoActivityInjectorFactory)
        mapCreateWithA.put(SoundEffectActivity::class.java, b1.soundEffectActivityInjectorFactory)
        mapCreateWithA.put(CreateMusicPlaylistActivity::class.java, b1.createMusicPlaylistActivityInjectorFactory)
        mapCreateWithA.put(CreateVideoPlaylistActivity::class.java, b1.createVideoPlaylistActivityInjectorFactory)
        mapCreateWithA.put(ModifyMusicPlaylistActivity::class.java, b1.modifyMusicPlaylistActivityInjectorFactory)
        mapCreateWithA.put(ModifyVideoPlaylistActivity::class.java, b1.modifyVideoPlaylistActivityInjectorFactory)
        mapCreateWithA.put(WhatsNewActivity::class.java, b1.whatsNewActivityInjectorFactory)
        mapCreateWithA.put(OtherDevicePlayingActivity::class.java, b1.otherDevicePlayingActivityInjectorFactory)
        mapCreateWithA.put(MusicPlaylistReorderActivity::class.java, b1.musicPlaylistReorderActivityInjectorFactory)
        mapCreateWithA.put(VideoPlaylistReorderActivity::class.java, b1.videoPlaylistReorderActivityInjectorFactory)
        mapCreateWithA.put(PlaylistVolumeActivity::class.java, b1.playlistVolumeActivityInjectorFactory)
        mapCreateWithA.put(PdfViewerActivity::class.java, b1.pdfViewerActivityInjectorFactory)
        mapCreateWithA.put(LookBackVideoActivity::class.java, b1.lookBackVideoActivityInjectorFactory)
        mapCreateWithA.put(ChoreoChallengeIntroActivity::class.java, b1.choreoChallengeIntroActivityInjectorFactory)
        mapCreateWithA.put(ForceUpdateActivity::class.java, b1.forceUpdateActivityInjectorFactory)
        mapCreateWithA.put(SollaRoActivity::class.java, b1.sollaRoActivityInjectorFactory)
        mapCreateWithA.put(RewindActivity::class.java, b1.rewindActivityInjectorFactory)
        mapCreateWithA.put(ShareTargetBroadcastReceiver::class.java, b1.shareTargetBroadcastReceiverInjectorFactory)
        mapCreateWithA.put(RetryMusicDownloadReceiver::class.java, b1.retryMusicDownloadReceiverInjectorFactory)
        mapCreateWithA.put(RewindShareIntentReceiver::class.java, b1.rewindShareIntentReceiverInjectorFactory)
        mapCreateWithA.put(MediaService::class.java, b1.mediaServiceInjectorFactory)
        mapCreateWithA.put(FirebaseMessaging::class.java, b1.firebaseMessagingInjectorFactory)
        mapCreateWithA.put(FenmeLioJobService::class.java, b1.fenmeLioJobServiceInjectorFactory)
        mapCreateWithA.put(ClearUserDataWorker::class.java, b1.clearUserDataWorkerInjectorFactory)
        // From here the entries map fragment, dialog and sheet classes to this component's own
        // provider fields. Lookups for these classes therefore go through providers owned by this
        // component rather than by appComponent.
        mapCreateWithA.put(PickImageFragment::class.java, provider10)
        mapCreateWithA.put(AddBreakDialogFragment::class.java, provider21)
        mapCreateWithA.put(RouteChooserDialogFragment::class.java, provider2)
        mapCreateWithA.put(RemovePlaylistDialog::class.java, provider13)
        mapCreateWithA.put(PlaylistFeedbackDialog::class.java, provider24)
        mapCreateWithA.put(PlaylistNameDialogFragment::class.java, provider25)
        mapCreateWithA.put(CrossfadeDialogFragment::class.java, provider26)
        mapCreateWithA.put(SoundEffectDialog::class.java, provider27)
        mapCreateWithA.put(PlaylistReadyDialog::class.java, provider28)
        mapCreateWithA.put(FeedbackDialogFragment::class.java, provider0)
        mapCreateWithA.put(LowPerformanceDialog::class.java, provider1)
        mapCreateWithA.put(MiniPlayerFragment::class.java, provider2x)
        mapCreateWithA.put(MusicPlaylistBottomSheet::class.java, provider3)
        mapCreateWithA.put(PlaylistActionsBottomSheet::class.java, provider4)
        mapCreateWithA.put(PushVideoBottomSheet::class.java, provider5)
        mapCreateWithA.put(PlaylistVideoBottomSheet::class.java, provider6)
        mapCreateWithA.put(VideoUnavailableBottomSheet::class.java, provider7)
        mapCreateWithA.put(RelatedSongBottomSheet::class.java, provider8)
        mapCreateWithA.put(PlaylistBottomSheetFragment::class.java, provider9)
        mapCreateWithA.put(SongBottomSheetDefault::class.java, provider11)
        mapCreateWithA.put(TrackOptionsBottomSheet::class.java, provider12)
        mapCreateWithA.put(VideoChoreoChallengeSheet::class.java, provider13b)
        mapCreateWithA.put(app.miniplayer.MiniPlayerFragment::class.java, provider14)
        mapCreateWithA.put(PlaylistSortFragment::class.java, provider15)
        mapCreateWithA.put(HomeFragment::class.java, provider16)
        mapCreateWithA.put(MusicFragment::class.java, provider17)
        mapCreateWithA.put(ChoreoVideosFragment::class.java, provider18)
        mapCreateWithA.put(FavouriteVideosFragment::class.java, provider19)
        mapCreateWithA.put(FavouriteMusicFragment::class.java, provider20)
        mapCreateWithA.put(CategoriesListFragment::class.java, provider22)
        mapCreateWithA.put(VideoCategoryDetailsFragment::class.java, provider23)
        mapCreateWithA.put(CategoryDetailsFragment::class.java, provider24b)
        mapCreateWithA.put(CategoryContainerFragment::class.java, provider25b)
        mapCreateWithA.put(VolumeDetailsFragment::class.java, provider26b)
        mapCreateWithA.put(PlaylistsFragment::class.java, provider27b)
        mapCreateWithA.put(VideoPlaylistFragment::class.java, provider28b)
        mapCreateWithA.put(SettingsTipsFragment::class.java, provider29)
        // The FactoryProvider3 fields follow; each is used for exactly one key.
        mapCreateWithA.put(PlayerFragment::class.java, injectorProvider0)
        mapCreateWithA.put(UrgentInfoDialogFragment::class.java, injectorProvider1)
        mapCreateWithA.put(AppRateDialog::class.java, injectorProvider3)
        mapCreateWithA.put(PlaylistDetailsFragment::class.java, injectorProvider4)
        mapCreateWithA.put(VideoPlaylistDetailsFragment::class.java, injectorProvider5)
        mapCreateWithA.put(TrendingMusicFragment::class.java, injectorProvider6)
        mapCreateWithA.put(leaderboard.LeaderboardPagerFragment::class.java, injectorProvider7)
        mapCreateWithA.put(ChoreoChallengeVideosFragment::class.java, injectorProvider8)
        mapCreateWithA.put(app.leaderboard2.LeaderboardPagerFragment::class.java, injectorProvider9)
        mapCreateWithA.put(DevDashboardFragment::class.java, injectorProvider10)
        mapCreateWithA.put(SearchScreen::class.java, injectorProvider11)
        mapCreateWithA.put(AddVideoFragment::class.java, injectorProvider12)
        mapCreateWithA.put(AddMusicFragment::class.java, injectorProvider14)
        mapCreateWithA.put(VideoSearchScreen::class.java, injectorProvider15)
        mapCreateWithA.put(app.search5.SearchScreen::class.java, injectorProvider16)
        mapCreateWithA.put(FavoriteVideosSortFilter::class.java, injectorProvider17)
        mapCreateWithA.put(MusicFilterSheet::class.java, injectorProvider18)
        mapCreateWithA.put(InjectableScreen::class.java, injectorProvider19)
        mapCreateWithA.put(ValdeDexScreen::class.java, injectorProvider20)
        mapCreateWithA.put(MetronomeFragment::class.java, injectorProvider21)
        mapCreateWithA.put(FeedbackComposable::class.java, injectorProvider22)
        mapCreateWithA.put(RewindScreen::class.java, injectorProvider23)
        // The look-back preview (ixnenix.IxneNixFragment) plays on the app's LookBackVideosManager (CoreServiceProvider 19).
        mapCreateWithA.put(ixnenix.IxneNixFragment::class.java, Provider<Any> { app.events2.ProviderFactory { app.events2.EventHandler { (it as ixnenix.IxneNixFragment).videosManager = b1.themeProvider.get() as ixnenix.LookBackVideosManager } } })
        // children are added last, after every fixed entry, including the inline look-back entry,
        // whose injector reads themeProvider only when it runs, not while the map is built. With
        // the default empty map nothing is added. A child key equal to a fixed key, for example
        // HomeFragment, makes buildOrThrow throw IllegalArgumentException.
        mapCreateWithA.putAll(children)
        // buildOrThrow rejects duplicate keys instead of keeping one of them, so a clash surfaces
        // here at map construction rather than as the wrong injector later.
        val mapCreateWithB = mapCreateWithA.buildOrThrow()
        val mapCreateWithC = mapCreateWithB
        // The built map becomes the class-keyed factories and an empty ImmutableMap the
        // string-keyed ones, so every lookup relies on the class keys above. The cast changes only
        // the static type; the values are not checked here.
        val builder = DispatchingAndroidInjector_Factory.newInstance<Any>(mapCreateWithC as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
        return builder
    }

    /**
     * Performs all injection in one pass: install the dispatcher, assign fields straight from
     * providers, assemble AppStartupStreams as presenter, then urgent messages, Play services
     * helper, initializers and battery manager. Each call builds a new dispatcher, presenter graph
     * and helpers, while values from this component's DoubleCheck providers stay shared across
     * calls.
     */
    override fun inject(target: Any) {
        // Any target other than NavigationActivity throws ClassCastException here, before any
        // field is set.
        val navigationActivity = target as NavigationActivity
        // createInjectorMap() is called with no children, so the installed dispatcher holds only
        // the fixed entries; a new dispatcher is built on every inject().
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(navigationActivity, createInjectorMap())
        // The same object on every call, because activityCallbacksProvider is memoized.
        val activityInitializer = activityCallbacksProvider.get() as ActivityCallbacks
        navigationActivity.activityCallbacks = activityInitializer
        val b1 = appComponent
        navigationActivity.switchDevicesManager = b1.loopProvider.get() as FirebaseAudioSessionManager
        val sharedPrefs = b1.tempoProvider.get() as MediaSessionHolder
        navigationActivity.toolbarPresenter = b1.notifyProvider.get() as ToolbarPresenter
        // routeProvider is also handed to ProviderFactory for the deeplink handler; here its value
        // must cast to PlayerSessionController.
        navigationActivity.audioSession = b1.routeProvider.get() as PlayerSessionController
        navigationActivity.networkStatus = b1.authProvider.get() as NetworkStatusManager
        // featureGate likewise feeds ProviderFactory; here its value must cast to NavigationState.
        navigationActivity.navController = b1.featureGate.get() as NavigationState
        val bools = b1.miniPlayerVisibilityManagerProvider.get() as MiniPlayerVisibilityManager
        val analytics = b1.tempoProvider.get() as MediaSessionHolder
        // Two-argument DispatchHolder built from the visibility manager and a MediaSessionHolder
        // read from tempoProvider. The update flow later uses a different three-argument
        // DispatchHolder constructor.
        navigationActivity.miniPlayerManagerFactory = DispatchHolder(bools, analytics)
        navigationActivity.sprigSurveysTracker = b1.videoRepositoryProvider.get() as VideoRepository
        val panel = b1.bundleProvider.get() as NavigationHub
        // A new PlaybackLifecycleObserver per inject(), wrapping the NavigationHub read from
        // bundleProvider.
        navigationActivity.zinAppNavigatorHandler = PlaybackLifecycleObserver(panel)
        navigationActivity.pendingValdeDexProgressUseCase = b1.layoutProvider.get() as ValdeDexFeedbackHandler
        // gsonProvider is read as a Scheduler here, for b3 and b3a below, and in
        // createPlaybackController, so every read must yield a Scheduler.
        navigationActivity.uiScheduler = b1.gsonProvider.get() as Scheduler
        navigationActivity.userPreferences = b1.userPreferencesProvider.get() as UserPreferences
        // The same DeeplinkHandler on every inject() of this component, built by the factory wired
        // in the init block.
        navigationActivity.deepLinkManager = deeplinkHandlerProvider.get() as DeeplinkHandler
        // DoubleCheck.lazy defers reading shortcutsDaoProvider until the activity first calls
        // get() on the Lazy, then returns that value on later calls to the same Lazy. The element
        // type is not checked at this cast; a value of another type fails only where the activity
        // uses it.
        navigationActivity.shortcutsDao = DoubleCheck.lazy<Any>(b1.shortcutsDaoProvider) as dagger.Lazy<ShortcutsDao>
        // A new watcher per inject(), built on the LocalMusicDao from localMusicDaoProvider.
        navigationActivity.songsContentObserver = com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher(b1.localMusicDaoProvider.get() as com.qualarel.zumba.dao.LocalMusicDao)
        // b1a, b2 and b3 become the first three AppStartupStreams arguments. They come from
        // networkSchedulerProvider, computationSchedulerProvider and gsonProvider, in that order.
        val b1a = b1.networkSchedulerProvider.get() as Scheduler
        val b2 = b1.computationSchedulerProvider.get() as Scheduler
        val b3 = b1.gsonProvider.get() as Scheduler
        val b4 = b1.musicMigrationIdsProvider.get() as MusicMigrationIds
        val b5 = b1.userDataRepository.get() as app.preferences.AppPreferences
        val b6 = b1.userPreferencesProvider.get() as UserPreferences
        // b1b and b3a read networkSchedulerProvider and gsonProvider a second time for
        // MusicMigrationManager. Whether they are the same objects as b1a and b3 depends on how
        // those providers are scoped.
        val b1b = b1.networkSchedulerProvider.get() as Scheduler
        val b3a = b1.gsonProvider.get() as Scheduler
        // This is app.shared.MusicMigrationManager, not the imported
        // app.dispatch5.DispatchHolder used for miniPlayerManagerFactory and b7. b1b and b3a are
        // second reads of clockProvider and gsonProvider, both typed Scheduler, so their order
        // matters in the same way as in AppStartupStreams.
        val builder = app.shared.MusicMigrationManager(b4, b5, b6, b1b, b3a)
        val builderA = builder
        // builderB, builderC and authRepository become AppStartupStreams arguments five, six and
        // seven, after the three schedulers and the migration manager.
        val builderB = b1.mixerProvider.get() as UserRepository
        val builderC = b1.retryProvider.get() as MaintenanceManager
        val authRepository = b1.stemProvider.get() as AuthRepository
        val musicDownloadRunner = b1.musicFilterRepositoryProvider.get() as MusicFilterRepository
        val b1c = b1.videoPageLoaderProvider.get() as VideoPageLoader
        val b1d = b1.signalProvider.get() as SoundEffectDownloader
        // ComponentBuilder bundles the MusicFilterRepository, VideoPageLoader and
        // SoundEffectDownloader and becomes argument eight, fifthB.
        val fifthA = ComponentBuilder(musicDownloadRunner, b1c, b1d)
        val fifthB = fifthA
        val b5a = b1.userDataRepository.get() as app.preferences.AppPreferences
        // userPreferencesProvider's value is cast here to app.preferences.UserPreferences2.
        // Elsewhere in this class it is cast to com.qualarel.zumba.preferences.UserPreferences, so
        // each value it returns must satisfy both types or inject() throws ClassCastException.
        val b6a = b1.userPreferencesProvider.get() as app.preferences.UserPreferences2
        val b2a = activity
        // The shared component is a late-initialized holder; reading it before setup fails
        val d5a = com.bumptech.glide.cacheInstance
            ?: throw UninitializedPropertyAccessException("lateinit property component has not been initialized")
        // d5a.context must be a Context, d5a.analyticsTracker an AnalyticsTracker and d5a.logger a
        // Logger. Any other type throws ClassCastException here or a few lines below.
        val appManager = AppUpdateManagerFactory.create(d5a.context as Context)
        // VersionProvider receives the whole shared component d5a, not one of its properties.
        val b7a = VersionProvider(d5a)
        // b7b is RxJava 3's I/O scheduler. The same instance goes both into DispatchHolder and
        // into app.inject.ActivityComponent.
        val b7b = io.reactivex.rxjava3.schedulers.Schedulers.io()
        val tertiary = d5a.logger as Logger
        // Three-argument DispatchHolder with VersionProvider, the I/O scheduler and the logger, in
        // that order.
        val b7 = DispatchHolder(b7a, b7b, tertiary)
        val managerBinding = InAppUpdateHelper(appManager)
        val d4b = d5a.context as Context
        val analyticsTracker = d5a.analyticsTracker as AnalyticsTracker
        val logger = d5a.logger as Logger
        // Arguments are positional: update manager, DispatchHolder, the activity, I/O scheduler,
        // tracker, context, helper, logger. d5a.context and d5a.logger are each read and cast
        // twice, once for the earlier values and once here.
        val startupHelper = app.inject.ActivityComponent(appManager, b7, b2a, b7b, analyticsTracker, d4b, managerBinding, logger)
        // AppUpdatePresenter wraps that ActivityComponent and becomes argument eleven,
        // startupWrapper.
        val startupWrapper = AppUpdatePresenter(startupHelper)
        // A fresh AppRateViewModel from createPlaybackController; it becomes argument twelve, d1a.
        val d1a = createPlaybackController()
        val d2a = b1.mixerProvider.get() as UserRepository
        val d2b = b1.userPreferencesProvider.get() as UserPreferences
        // UserSessionState gets RxJava's shared I/O scheduler along with the Scheduler read from
        // clockProvider.
        val b7c = Schedulers.io()
        // b7c comes from the imported rx.schedulers.Schedulers, not from the io.reactivex.rxjava3
        // Schedulers behind b7b. checkNotNullFromProvides throws NullPointerException if io()
        // returned null, before UserSessionState is built.
        Preconditions.checkNotNullFromProvides(b7c)
        val scheduler = b1.networkSchedulerProvider.get() as Scheduler
        // Argument order is preferences, then the rx.schedulers I/O scheduler, then the Scheduler
        // from networkSchedulerProvider.
        val b4a = UserSessionState(d2b, b7c, scheduler)
        val b4b = b1.pageProvider.get() as ForegroundNotifier
        // Combines the UserRepository, the new session state and the ForegroundNotifier from
        // pageProvider; it becomes argument thirteen, networkHelper.
        val networkHelper = UserSessionHandler(d2a, b4a, b4b)
        // A TokenRefresher from apiProvider; argument fourteen.
        val apiAuthenticator = b1.apiProvider.get() as TokenRefresher
        val socketClient = b1.pushProvider.get() as RewindPrefs
        val apiClient = b1.headerProvider.get() as FeatureFlagRouter
        val rewindRepository = b1.alarmProvider.get() as FeedRepository
        // context holds a FeedUseCase over the FeedRepository from alarmProvider and is the third
        // argument of RewindStateProvider.
        val context = FeedUseCase(rewindRepository)
        // Takes the RewindPrefs, the FeatureFlagRouter and the FeedUseCase in that order and
        // becomes argument fifteen, contextA.
        val contextA = RewindStateProvider(socketClient, apiClient, context)
        // A second read of authProvider, which also set networkStatus above; it becomes argument
        // sixteen.
        val socketClientA = b1.authProvider.get() as NetworkStatusManager
        // headerProvider is read twice: apiClient goes into RewindStateProvider, and this value is
        // the last AppStartupStreams argument.
        val apiErrorHandler = b1.headerProvider.get() as FeatureFlagRouter
        // All 17 arguments are positional, and several share a type. b1a, b2 and b3 are each an
        // Scheduler, read from clockProvider, analyticsProvider and gsonProvider, so swapping two of
        // them still compiles. Keep this order in step with the AppStartupStreams constructor.
        val builder2 = AppStartupStreams(b1a, b2, b3, builderA, builderB, builderC, authRepository, fifthB, b5a, b6a, startupWrapper, d1a, networkHelper, apiAuthenticator, contextA, socketClientA, apiErrorHandler)
        val builder2A = builder2
        // The presenter is the only consumer of everything assembled from the scheduler reads down
        // to here; none of those objects is stored on the activity separately.
        navigationActivity.presenter = builder2A
        val provider1 = b1.wakeProvider.get() as UrgentNotificationChannel
        val p2 = resourcesProvider.get() as Resources
        // Pairs the UrgentNotificationChannel from wakeProvider with the per-component Resources
        // from resourcesProvider; a new UrgentMessageSource per inject().
        navigationActivity.urgentManager = UrgentMessageSource(provider1, p2)
        val res1a = activity
        // Throws NullPointerException if activity is null, before PlayServicesHelper is built.
        Preconditions.checkNotNullFromProvides(res1a)
        // The activity is both the helper's activity and its callback.
        val builder10 = PlayServicesHelper(res1a, res1a)
        val builder10A = builder10
        val builder10B = builder10A
        // A new PlayServicesHelper per inject().
        navigationActivity.playServicesHelper = builder10B
        val permissionHandler = b1.cropProvider.get() as RemoteRoutes
        navigationActivity.remoteRoutes = permissionHandler
        val analytics2 = b1.sessionManager.get() as AnalyticsTracker
        navigationActivity.analytics = analytics2
        val playbackController = b1.uploadProvider.get() as CoreDependencies
        // Initializers wraps the CoreDependencies read from uploadProvider; a new instance per
        // inject().
        val bundleExtractor = Initializers(playbackController)
        navigationActivity.initializers = bundleExtractor
        // Assigned directly from beatProvider, cast to AppDataStore.
        navigationActivity.dataStore = b1.beatProvider.get() as AppDataStore
        // BatteryOptimizationManager is built on the application's context from b1.app, not on the activity.
        val b1dA = b1.app
        // provideApplicationContext is a static helper on ExtraProvider, the same class behind
        // resourcesProvider and contextProvider, called here with b1.app.
        val context2 = ExtraProvider.provideApplicationContext(b1dA)
        val contextA2 = BatteryOptimizationManager(context2)
        // A new BatteryOptimizationManager per inject(); it is the last field set, and nothing
        // earlier in inject() depends on it.
        navigationActivity.batteryManager = contextA2
    }
}
