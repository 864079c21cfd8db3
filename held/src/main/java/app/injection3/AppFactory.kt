package app.injection3

import access.AccessChecker
import account.AccountFragment
import albums.AlbumsFragment
import app.analytics2.AnalyticsTracker
import artists.ArtistsFragment
import badges.BadgesFragment
import billing.SubscriptionManager
import browse.BrowseCategoryFragment
import browse.BrowseFragment
import browse.BrowseResultsFragment
import bus.EventBus
import calendar.CalendarFragment
import challenge.ChallengeFragment
import checks.Require
import choreo.ChoreoDetailsFragment
import choreo.ChoreoFragment
import choreo.ChoreoListFragment
import choreo.ChoreoResultsFragment
import classes.ClassFilter
import classes.ClassesFragment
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
import core.FormatterAdapter
import device.DeviceInfo
import device.DeviceManager
import di.InstanceProvider
import di.Memoizer
import di.Provider
import di.SingleInstance
import dialogs.ConfirmDialogFragment
import dispatch.AndroidInjectorDispatcher
import downloads.DownloadsFragment
import errors.ErrorHandler
import events.EventsFragment
import factories.ProviderFactory
import favorites.FavoritesFragment
import feed.FeedFragment
import filters.FiltersFragment
import flags.FeatureFlags
import formatting.DurationFormatter
import friends.FriendsFragment
import genres.GenresFragment
import goals.GoalsFragment
import app.injection2.NavigationActivityComponent as ActivityComponent
import app.injection2.AppMembersInjector
import appcontext.AppContextModule
import graph.ChildFragmentInjectorProvider
import history.HistoryFragment
import app.home2.HomeFragment
import imaging.ImageLoader
import immutables.Maps
import app.events2.EventHandler
import instructors.InstructorsFragment
import intro.IntroFragment
import invites.InvitesFragment
import leaderboard.LeaderboardFragment
import library.LibraryFragment
import media.MediaController
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment as MixesFragment
import mixes.MixesPresenter
import modules.SchedulerModule
import music.MusicDetailsFragment
import app.music.MusicFragment
import navigation.Navigator
import network.ConnectivityMonitor
import news.NewsFragment
import offline.OfflineFragment
import onboarding.OnboardingFragment
import player.PlaybackSettings
import player.PlayerController
import app.account.PlayerFragment
import player.PlayerQueue
import playlists.PlaylistsFragment
import preferences.AppPreferences
import com.qualarel.zumba.preferences.UserPreferences
import profile.ProfileFragment
import providers.ScopedProvider
import queue.QueueFragment
import rankings.RankingsFragment
import recap.RecapFragment
import recent.RecentFragment
import reminders.RemindersFragment
import remote.RemoteConfig
import repositories.MusicRepository
import app.home.PlaylistRepository
import repositories.VideoRepository
import routines.RoutinesFragment
import rx.schedulers.Schedulers
import com.qualarel.zumba.view.search.SearchFragment
import session.ConnectivityChecker
import session.UserSession
import sessions.SessionsFragment
import settings.NotificationSettingsFragment
import settings.SettingsFragment
import sorting.SortingFragment
import stats.StatsFragment
import storage.DownloadStore
import streaks.StreaksFragment
import subscription.SubscriptionFragment
import summary.SummaryFragment
import support.SupportFragment
import sync.SyncRepository
import threads.WorkScheduler
import tips.TipsFragment
import tracks.TracksFragment
import usecases.SyncStatusUseCase
import videofilters.VideoFiltersFragment
import videolist.VideoListFragment
import videos.PlaybackSettingsFactory
import app.volume.VolumeDetailsFragment as VideosFragment
import videos.VideosPresenter
import workouts.WorkoutsFragment

/**
 * Holds the state for several unrelated roles in one set of untyped fields; `kind` says which
 * role, and each constructor sets `kind` and fills the fields its role reads. A method used on an
 * instance built for another role fails with a cast error or finds nulls.
 */
class AppFactory : EventHandler {
    // Selects which of the roles below this instance plays.
    val kind: Int
    /**
     * These seven slots mean something different for each `kind`. Every access casts, so reading a
     * slot as the wrong type fails at run time, not at compile time.
     */
    var dependency: Any? = null
    var holder: Any? = null
    var delegate: Any? = null
    var config: Any? = null
    var cache: Any? = null
    var source: Any? = null
    var result: Any? = null

    // Popup window showing a single text view.
    /**
     * The child-fragment providers receive `this` before `source` and `result` are assigned. They
     * must not read this instance until `inject` runs.
     */
    constructor(appComponent: AppMembersInjector, activityComponent: ActivityComponent, fragment: VideosFragment) {
        this.kind = 3
        // `delegate` points back to this instance and is set before the providers below receive
        // `this`.
        this.delegate = this
        this.dependency = appComponent
        this.holder = activityComponent
        this.config = ChildFragmentInjectorProvider(this, 0)
        this.cache = ChildFragmentInjectorProvider(this, 1)
        val fragmentInstance = InstanceProvider.create(fragment)
        this.source = Memoizer.memoize(ScopedProvider(fragmentInstance, 16))
        this.result = Memoizer.memoize(PlaybackSettingsFactory.INSTANCE)
    }

    /**
     * `result` reads `config`, so `config` has to be assigned first.
     */
    constructor(appComponent: AppMembersInjector, activityComponent: ActivityComponent, fragment: MixesFragment) {
        this.kind = 2
        this.dependency = appComponent
        this.holder = activityComponent
        val fragmentInstance = InstanceProvider.create(fragment)
        this.delegate = fragmentInstance
        this.config = Memoizer.memoize(ScopedProvider(fragmentInstance, 8))
        this.cache = Memoizer.memoize(ScopedProvider(this.delegate as InstanceProvider<*>, 7))
        this.source = Memoizer.memoize(ScopedProvider(this.delegate as InstanceProvider<*>, 6))
        this.result = SingleInstance.wrap(
            ProviderFactory(
                this.config as Provider<*>,
                appComponent.settingsProvider,
                appComponent.appPreferencesProvider,
                6
            )
        )
    }

    override fun onEvent(instance: Any?) {
        when (this.kind) {
            // Kind 2 is the instance built by the `MixesFragment` constructor: `holder` is the
            // activity component, `dependency` the application component, and `config`, `cache`,
            // `source` and `result` are the providers made there.
            2 -> {
                val fragment = instance as MixesFragment
                val activityComponent = this.holder as ActivityComponent
                fragment.androidInjector = activityComponent.androidInjector()
                val appComponent = this.dependency as AppMembersInjector
                val context = AppContextModule.provideContext(appComponent.appContextModule)
                val formatter = DurationFormatter(context)
                fragment.formatterAdapter = FormatterAdapter(formatter)
                fragment.imageLoader = appComponent.imageLoaderProvider.get() as ImageLoader
                // This is a second formatter over the application context, separate from the one
                // wrapped in `formatterAdapter` above.
                fragment.durationFormatter = DurationFormatter(AppContextModule.provideContext(appComponent.appContextModule))
                fragment.analyticsTracker = appComponent.analyticsTrackerProvider.get() as AnalyticsTracker
                fragment.playbackStateProvider = appComponent.playbackStateProvider
                fragment.offlineStore = Memoizer.lazyOf(appComponent.offlineStoreProvider)
                fragment.userPreferences = appComponent.userPreferencesProvider.get() as UserPreferences
                fragment.appPreferences = appComponent.appPreferencesProvider.get() as AppPreferences
                // The `Long`, `Boolean` and `String?` arguments come from the providers built in
                // the constructor over `ScopedProvider` modes 8, 7 and 6. Their order must match
                // that constructor.
                fragment.presenter = MixesPresenter(
                    appComponent.musicRepositoryProvider.get() as MusicRepository,
                    appComponent.downloadStoreProvider.get() as DownloadStore,
                    appComponent.connectivityMonitorProvider.get() as ConnectivityMonitor,
                    (this.config as Provider<*>).get() as Long,
                    (this.cache as Provider<*>).get() as Boolean,
                    appComponent.ioSchedulerProvider.get() as WorkScheduler,
                    appComponent.mainSchedulerProvider.get() as WorkScheduler,
                    appComponent.userSessionProvider.get() as UserSession,
                    appComponent.subscriptionManagerProvider.get() as SubscriptionManager,
                    appComponent.userPreferencesProvider.get() as UserPreferences,
                    appComponent.eventBusProvider.get() as EventBus,
                    appComponent.playlistRepositoryProvider.get() as PlaylistRepository,
                    ConnectivityChecker(appComponent.connectivityMonitorProvider.get() as ConnectivityMonitor),
                    appComponent.remoteConfigProvider.get() as RemoteConfig,
                    (this.source as Provider<*>).get() as String?,
                    appComponent.analyticsTrackerProvider.get() as AnalyticsTracker,
                    appComponent.mediaControllerProvider.get() as MediaController,
                    appComponent.featureFlagsProvider.get() as FeatureFlags,
                    AccessChecker(appComponent.userSessionProvider.get() as UserSession),
                    appComponent.deviceInfoProvider.get() as DeviceInfo,
                    SyncStatusUseCase(appComponent.syncRepositoryProvider.get() as SyncRepository)
                )
                fragment.eventBus = appComponent.eventBusProvider.get() as EventBus
                fragment.navigator = activityComponent.navigatorProvider.get() as Navigator
                fragment.errorHandler = appComponent.errorHandlerProvider.get() as ErrorHandler
                fragment.deviceManager = appComponent.deviceManagerProvider.get() as DeviceManager
                fragment.remoteConfig = appComponent.remoteConfigProvider.get() as RemoteConfig
                fragment.ioScheduler = appComponent.ioSchedulerProvider.get() as WorkScheduler
                // `result` is the `ProviderFactory` built from the `config` provider together with
                // settings and app preferences.
                fragment.classFilter = (this.result as Provider<*>).get() as ClassFilter
            }
            else -> {
                // Every kind other than 2 lands here and casts `instance` to `VideosFragment`. So
                // only the kind 2 and kind 3 instances can inject; any other kind fails on this
                // cast or on the casts below.
                val fragment = instance as VideosFragment
                // The expected size matches the entries below: 37 application-level injectors plus
                // 61 activity-level ones, 98 in all. Keep it in step when adding or removing an
                // entry.
                val injectorMap = Maps.withExpectedSize(98)
                val appComponent = this.dependency as AppMembersInjector
                injectorMap.put(NavigationActivity::class.java, appComponent.navigationActivityInjectorFactory)
                injectorMap.put(VideoPlayerActivity::class.java, appComponent.videoPlayerActivityInjectorFactory)
                injectorMap.put(PlaylistTipsActivity::class.java, appComponent.playlistTipsActivityInjectorFactory)
                injectorMap.put(AudioPlayerActivity::class.java, appComponent.audioPlayerActivityInjectorFactory)
                injectorMap.put(LoginActivity::class.java, appComponent.loginActivityInjectorFactory)
                injectorMap.put(ForgotPasswordActivity::class.java, appComponent.forgotPasswordActivityInjectorFactory)
                injectorMap.put(WebViewActivity::class.java, appComponent.webViewActivityInjectorFactory)
                injectorMap.put(MaintenanceActivity::class.java, appComponent.maintenanceActivityInjectorFactory)
                injectorMap.put(MusicMigrationActivity::class.java, appComponent.musicMigrationActivityInjectorFactory)
                injectorMap.put(TipActivity::class.java, appComponent.tipActivityInjectorFactory)
                injectorMap.put(AddToPlaylistActivity::class.java, appComponent.addToPlaylistActivityInjectorFactory)
                injectorMap.put(AddVideoToPlaylistActivity::class.java, appComponent.addVideoToPlaylistActivityInjectorFactory)
                injectorMap.put(TrimActivity::class.java, appComponent.trimActivityInjectorFactory)
                injectorMap.put(AdjustTempoActivity::class.java, appComponent.adjustTempoActivityInjectorFactory)
                injectorMap.put(SoundEffectActivity::class.java, appComponent.soundEffectActivityInjectorFactory)
                injectorMap.put(CreateMusicPlaylistActivity::class.java, appComponent.createMusicPlaylistActivityInjectorFactory)
                injectorMap.put(CreateVideoPlaylistActivity::class.java, appComponent.createVideoPlaylistActivityInjectorFactory)
                injectorMap.put(ModifyMusicPlaylistActivity::class.java, appComponent.modifyMusicPlaylistActivityInjectorFactory)
                injectorMap.put(ModifyVideoPlaylistActivity::class.java, appComponent.modifyVideoPlaylistActivityInjectorFactory)
                injectorMap.put(WhatsNewActivity::class.java, appComponent.whatsNewActivityInjectorFactory)
                injectorMap.put(OtherDevicePlayingActivity::class.java, appComponent.otherDevicePlayingActivityInjectorFactory)
                injectorMap.put(MusicPlaylistReorderActivity::class.java, appComponent.musicPlaylistReorderActivityInjectorFactory)
                injectorMap.put(VideoPlaylistReorderActivity::class.java, appComponent.videoPlaylistReorderActivityInjectorFactory)
                injectorMap.put(PlaylistVolumeActivity::class.java, appComponent.playlistVolumeActivityInjectorFactory)
                injectorMap.put(PdfViewerActivity::class.java, appComponent.pdfViewerActivityInjectorFactory)
                injectorMap.put(LookBackVideoActivity::class.java, appComponent.lookBackVideoActivityInjectorFactory)
                injectorMap.put(ChoreoChallengeIntroActivity::class.java, appComponent.choreoChallengeIntroActivityInjectorFactory)
                injectorMap.put(ForceUpdateActivity::class.java, appComponent.forceUpdateActivityInjectorFactory)
                injectorMap.put(SollaRoActivity::class.java, appComponent.sollaRoActivityInjectorFactory)
                injectorMap.put(RewindActivity::class.java, appComponent.rewindActivityInjectorFactory)
                injectorMap.put(ShareTargetBroadcastReceiver::class.java, appComponent.shareTargetBroadcastReceiverInjectorFactory)
                injectorMap.put(RetryMusicDownloadReceiver::class.java, appComponent.retryMusicDownloadReceiverInjectorFactory)
                injectorMap.put(RewindShareIntentReceiver::class.java, appComponent.rewindShareIntentReceiverInjectorFactory)
                injectorMap.put(MediaService::class.java, appComponent.mediaServiceInjectorFactory)
                injectorMap.put(FirebaseMessaging::class.java, appComponent.firebaseMessagingInjectorFactory)
                injectorMap.put(FenmeLioJobService::class.java, appComponent.fenmeLioJobServiceInjectorFactory)
                injectorMap.put(ClearUserDataWorker::class.java, appComponent.clearUserDataWorkerInjectorFactory)
                val activityComponent = this.holder as ActivityComponent
                injectorMap.put(HomeFragment::class.java, activityComponent.homeFragmentInjectorProvider)
                injectorMap.put(LibraryFragment::class.java, activityComponent.libraryFragmentInjectorProvider)
                injectorMap.put(AccountFragment::class.java, activityComponent.accountFragmentInjectorProvider)
                injectorMap.put(SearchFragment::class.java, activityComponent.searchFragmentInjectorProvider)
                injectorMap.put(ClassesFragment::class.java, activityComponent.classesFragmentInjectorProvider)
                injectorMap.put(DownloadsFragment::class.java, activityComponent.downloadsFragmentInjectorProvider)
                injectorMap.put(FavoritesFragment::class.java, activityComponent.favoritesFragmentInjectorProvider)
                injectorMap.put(ProfileFragment::class.java, activityComponent.profileFragmentInjectorProvider)
                injectorMap.put(SettingsFragment::class.java, activityComponent.settingsFragmentInjectorProvider)
                injectorMap.put(GenresFragment::class.java, activityComponent.genresFragmentInjectorProvider)
                injectorMap.put(BrowseFragment::class.java, activityComponent.browseFragmentInjectorProvider)
                injectorMap.put(IntroFragment::class.java, activityComponent.introFragmentInjectorProvider)
                injectorMap.put(NewsFragment::class.java, activityComponent.newsFragmentInjectorProvider)
                injectorMap.put(SubscriptionFragment::class.java, activityComponent.subscriptionFragmentInjectorProvider)
                injectorMap.put(ChoreoFragment::class.java, activityComponent.choreoFragmentInjectorProvider)
                injectorMap.put(ChoreoListFragment::class.java, activityComponent.choreoListFragmentInjectorProvider)
                injectorMap.put(ChoreoDetailsFragment::class.java, activityComponent.choreoDetailsFragmentInjectorProvider)
                injectorMap.put(ChoreoResultsFragment::class.java, activityComponent.choreoResultsFragmentInjectorProvider)
                injectorMap.put(QueueFragment::class.java, activityComponent.queueFragmentInjectorProvider)
                injectorMap.put(MusicFragment::class.java, activityComponent.musicFragmentInjectorProvider)
                injectorMap.put(MusicDetailsFragment::class.java, activityComponent.musicDetailsFragmentInjectorProvider)
                injectorMap.put(BrowseCategoryFragment::class.java, activityComponent.browseCategoryFragmentInjectorProvider)
                injectorMap.put(SessionsFragment::class.java, activityComponent.sessionsFragmentInjectorProvider)
                injectorMap.put(ChallengeFragment::class.java, activityComponent.challengeFragmentInjectorProvider)
                injectorMap.put(InstructorsFragment::class.java, activityComponent.instructorsFragmentInjectorProvider)
                injectorMap.put(EventsFragment::class.java, activityComponent.eventsFragmentInjectorProvider)
                injectorMap.put(FeedFragment::class.java, activityComponent.feedFragmentInjectorProvider)
                injectorMap.put(StatsFragment::class.java, activityComponent.statsFragmentInjectorProvider)
                injectorMap.put(PlaylistsFragment::class.java, activityComponent.playlistsFragmentInjectorProvider)
                injectorMap.put(AlbumsFragment::class.java, activityComponent.albumsFragmentInjectorProvider)
                injectorMap.put(ArtistsFragment::class.java, activityComponent.artistsFragmentInjectorProvider)
                injectorMap.put(TracksFragment::class.java, activityComponent.tracksFragmentInjectorProvider)
                injectorMap.put(PlayerFragment::class.java, activityComponent.playerFragmentInjectorProvider)
                injectorMap.put(VideosFragment::class.java, activityComponent.videosFragmentInjectorProvider)
                injectorMap.put(OnboardingFragment::class.java, activityComponent.onboardingFragmentInjectorProvider)
                injectorMap.put(SupportFragment::class.java, activityComponent.supportFragmentInjectorProvider)
                injectorMap.put(OfflineFragment::class.java, activityComponent.offlineFragmentInjectorProvider)
                injectorMap.put(LeaderboardFragment::class.java, activityComponent.leaderboardFragmentInjectorProvider)
                injectorMap.put(TipsFragment::class.java, activityComponent.tipsFragmentInjectorProvider)
                injectorMap.put(ConfirmDialogFragment::class.java, activityComponent.confirmDialogFragmentInjectorProvider)
                injectorMap.put(MixesFragment::class.java, activityComponent.mixesFragmentInjectorProvider)
                injectorMap.put(NotificationSettingsFragment::class.java, activityComponent.notificationSettingsFragmentInjectorProvider)
                injectorMap.put(HistoryFragment::class.java, activityComponent.historyFragmentInjectorProvider)
                injectorMap.put(RecentFragment::class.java, activityComponent.recentFragmentInjectorProvider)
                injectorMap.put(BrowseResultsFragment::class.java, activityComponent.browseResultsFragmentInjectorProvider)
                injectorMap.put(FiltersFragment::class.java, activityComponent.filtersFragmentInjectorProvider)
                injectorMap.put(SortingFragment::class.java, activityComponent.sortingFragmentInjectorProvider)
                injectorMap.put(RecapFragment::class.java, activityComponent.recapFragmentInjectorProvider)
                injectorMap.put(WorkoutsFragment::class.java, activityComponent.workoutsFragmentInjectorProvider)
                injectorMap.put(RoutinesFragment::class.java, activityComponent.routinesFragmentInjectorProvider)
                injectorMap.put(GoalsFragment::class.java, activityComponent.goalsFragmentInjectorProvider)
                injectorMap.put(BadgesFragment::class.java, activityComponent.badgesFragmentInjectorProvider)
                injectorMap.put(FriendsFragment::class.java, activityComponent.friendsFragmentInjectorProvider)
                injectorMap.put(InvitesFragment::class.java, activityComponent.invitesFragmentInjectorProvider)
                injectorMap.put(RankingsFragment::class.java, activityComponent.rankingsFragmentInjectorProvider)
                injectorMap.put(CalendarFragment::class.java, activityComponent.calendarFragmentInjectorProvider)
                injectorMap.put(RemindersFragment::class.java, activityComponent.remindersFragmentInjectorProvider)
                injectorMap.put(StreaksFragment::class.java, activityComponent.streaksFragmentInjectorProvider)
                injectorMap.put(SummaryFragment::class.java, activityComponent.summaryFragmentInjectorProvider)
                // These two child fragments take their injectors from this instance's own
                // providers, made in the `VideosFragment` constructor, not from the activity
                // component.
                injectorMap.put(VideoListFragment::class.java, this.config as ChildFragmentInjectorProvider)
                injectorMap.put(VideoFiltersFragment::class.java, this.cache as ChildFragmentInjectorProvider)
                val injectors = injectorMap.build(true)
                fragment.androidInjector = AndroidInjectorDispatcher(injectors)
                fragment.analyticsTracker = appComponent.analyticsTrackerProvider.get() as AnalyticsTracker
                fragment.screenTracker = appComponent.screenTracker()
                val videoRepository = appComponent.videoRepositoryProvider.get() as VideoRepository
                val playerQueue = (this.source as Provider<*>).get() as PlayerQueue
                val playerController = appComponent.playerControllerProvider.get() as PlayerController
                val userSession = appComponent.userSessionProvider.get() as UserSession
                val mainThreadScheduler = SchedulerModule.mainThread()
                val computationScheduler = Schedulers.computation()
                // The scheduler is checked before it goes into the presenter, so a missing
                // computation scheduler fails here.
                Require.nonNull(computationScheduler)
                val playbackSettings = (this.result as Provider<*>).get() as PlaybackSettings
                fragment.presenter = VideosPresenter(
                    videoRepository,
                    playerQueue,
                    playerController,
                    userSession,
                    mainThreadScheduler,
                    computationScheduler,
                    playbackSettings
                )
                fragment.errorHandler = appComponent.errorHandlerProvider.get() as ErrorHandler
            }
        }
    }
}
