/*
 * Fills the injectable fields of four playlist-editing activities by hand, taking each dependency
 * from a shared component or from one of four per-screen provider fields. Every overload follows
 * the same order: install the activity's Android injector from its own map variant, assign the
 * base fields common to all four screens, then assign the fields particular to that screen. The
 * base fields come from identical component providers in every overload, so a change to one base
 * binding has to be repeated four times. Two screen presenters are built here with new, taking
 * their constructor arguments from those same providers.
 */
package app.injection2;

import app.addbreak.AddBreakDialogFragment;
import addmusic.AddMusicFragment;
import app.search2.ValdeDexFeedbackHandler;
import app.analytics2.AnalyticsTracker;
import animation.AnimationParams;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import app.playlist8.BrowsePlaylistFragment;
import dagger.android.DispatchingAndroidInjector;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import app.crossfade.CrossfadeDialogFragment;
import app.dispatch5.DispatchHolder;
import app.dispatch5.MultiAdapter;
import app.dragsort.VideoPlayerControls;
import feedback.FeedbackDialogFragment;
import com.qualarel.zumba.utils.FileHelper;
import app.events2.EventHandler;
import ralnetix.LowPerformanceDialog;
import dagger.internal.MapBuilder;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.qualarel.zumba.session.MediaSessionHolder;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.music.list.NavigationHub;
import app.music.list.PlaybackLifecycleObserver;
import app.main.NavigationState;
import com.qualarel.zumba.utils.NetworkStatusManager;
import app.lambda.PickImageFragment;
import app.lambda.PlaylistImageHandler;
import app.player.MusicStreamFactory;
import app.player.PlayerSessionController;
import app.player.ProviderFactory;
import app.player.RepositoryFactory;
import app.player2.PlayerControls;
import app.playlist.ExtraProvider;
import app.playlist.PlaylistViewModel;
import app.playlist.PlaylistViewModelFactory;
import playlistcreate.PlaylistDependencyFactory;
import app.playlist.feedback.PlaylistFeedbackDialog;
import app.playlist.name.PlaylistNameDialogFragment;
import app.playback2.PlaylistReadyDialog;
import com.qualarel.zumba.preferences.Preferences;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import app.inject.FragmentHolder;
import dagger.internal.SingleCheck;
import app.playlist.remove.RemovePlaylistDialog;
import app.home.CachedApiHolder;
import app.home.PlaylistRepository;
import app.home.SoundEffectsRepository;
import app.routedialog.RouteChooserDialogFragment;
import io.reactivex.rxjava3.core.Scheduler;
import app.soundeffect2.PlaylistSoundEffectsViewModel;
import app.soundeffect2.SoundEffectDialog;
import app.toolbar.ToolbarPresenter;
import trim.TrimPresenter;
import app.main2.BaseNavigationActivity;
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.audio.MediaService;
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.player.AudioPlayerActivity;
import com.qualarel.zumba.services.ClearUserDataWorker;
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity;
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity;
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity;
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity;
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.playlist.ShareTargetBroadcastReceiver;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity;
import com.qualarel.zumba.view.playlist.trim.TrimActivity;
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity;
import com.qualarel.zumba.view.rewind.RewindActivity;
import com.qualarel.zumba.view.settingstips.TipActivity;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity;
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity;
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity;
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity;
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity;
import com.qualarel.zumba.view.webview.PdfViewerActivity;
import com.qualarel.zumba.view.webview.WebViewActivity;
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity;
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver;
import video.VideoRepository;

// ActivityComponentInjector's first-commit injectMembersImpl methods (moved verbatim in session 10): they set
// BaseNavigationActivity's members under names the activities do not declare; the live versions stand in
// ActivityComponentInjector.
final class ActivityComponentInjectorUncalled {
  /**
   * Source of the shared providers and of the application object; every overload reads from it, so
   * it must be set before any injection.
   */
  AppMembersInjector component;
  /**
   * These are held as plain Object, so each use casts to Provider before get(). What they must
   * yield depends on the activity. playlistProvider gives a PlaylistImageHandler for playlist
   * creation but a PlaylistItem for the sound-effect and trim screens. idProvider gives a
   * PlaylistViewModel for reordering but a Long elsewhere. mediaProvider gives VideoPlayerControls
   * for reordering but a MusicStreamFactory elsewhere. Set them to match the activity being
   * injected, or the casts fail.
   */
  Object sessionProvider, playlistProvider, idProvider, mediaProvider;

  /**
   * This overload uses the V4 map. Its screen-specific fields are the image handler, preferences
   * from component.sessionStore and the playlist repository from component.libraryProvider, and
   * unlike the other three overloads it sets no presenter.
   */
  private void injectMembersImpl(CreateMusicPlaylistActivity activity) {
    // Sets the activity's Android injector from createNavigationMapV4; each overload passes its
    // own variant, V1 to V4.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.createNavigationMapV4());
    activity.activityCallbacks = (ActivityCallbacks) ((Provider) sessionProvider).get();
    activity.audioSession = (FirebaseAudioSessionManager) component.loopProvider.get();
    MediaSessionHolder mediaSession = (MediaSessionHolder) component.tempoProvider.get();
    activity.toolbarPresenter = (ToolbarPresenter) component.notifyProvider.get();
    activity.playerSessionController = (PlayerSessionController) component.routeProvider.get();
    activity.networkStatus = (NetworkStatusManager) component.authProvider.get();
    activity.navigationState = (NavigationState) component.featureGate.get();
    // A fresh DispatchHolder is made on every injection, pairing the visibility manager with a
    // MediaSessionHolder fetched again from tempoProvider.
    activity.miniPlayerDispatcher = new DispatchHolder((MiniPlayerVisibilityManager) component.miniPlayerVisibilityManagerProvider.get(), (MediaSessionHolder) component.tempoProvider.get());
    activity.videoRepository = (VideoRepository) component.videoRepositoryProvider.get();
    // Wraps the NavigationHub from component.bundleProvider in a new observer for each activity.
    activity.playbackLifecycleObserver = new PlaybackLifecycleObserver((NavigationHub) component.bundleProvider.get());
    activity.valdeDexFeedbackHandler = (ValdeDexFeedbackHandler) component.layoutProvider.get();
    // uiScheduler gets whatever component.gsonProvider supplies, and the same provider feeds the
    // scheduler arguments of the presenters built further down.
    activity.uiScheduler = (Scheduler) component.gsonProvider.get();
    activity.imageHandler = (PlaylistImageHandler) ((Provider) playlistProvider).get();
    activity.appPreferences = (Preferences) component.sessionStore.get();
    activity.playlistsDao = (PlaylistRepository) component.libraryProvider.get();
  }

  /**
   * This overload uses the V1 map. Here idProvider must supply a PlaylistViewModel and
   * mediaProvider must supply VideoPlayerControls, unlike the Long and MusicStreamFactory the
   * sound-effect and trim overloads read from them.
   */
  private void injectMembersImpl(MusicPlaylistReorderActivity activity) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.createNavigationMapV1());
    activity.activityCallbacks = (ActivityCallbacks) ((Provider) sessionProvider).get();
    activity.audioSession = (FirebaseAudioSessionManager) component.loopProvider.get();
    MediaSessionHolder mediaSession = (MediaSessionHolder) component.tempoProvider.get();
    activity.toolbarPresenter = (ToolbarPresenter) component.notifyProvider.get();
    activity.playerSessionController = (PlayerSessionController) component.routeProvider.get();
    activity.networkStatus = (NetworkStatusManager) component.authProvider.get();
    activity.navigationState = (NavigationState) component.featureGate.get();
    activity.miniPlayerDispatcher = new DispatchHolder((MiniPlayerVisibilityManager) component.miniPlayerVisibilityManagerProvider.get(), (MediaSessionHolder) component.tempoProvider.get());
    activity.videoRepository = (VideoRepository) component.videoRepositoryProvider.get();
    activity.playbackLifecycleObserver = new PlaybackLifecycleObserver((NavigationHub) component.bundleProvider.get());
    activity.valdeDexFeedbackHandler = (ValdeDexFeedbackHandler) component.layoutProvider.get();
    activity.uiScheduler = (Scheduler) component.gsonProvider.get();
    activity.basePresenter = (VideoPlayerControls) ((Provider) mediaProvider).get();
    activity.presenter = (PlaylistViewModel) ((Provider) idProvider).get();
    // The AnalyticsTracker comes from component.sessionManager, the same source the sound-effect
    // and trim overloads use.
    activity.analytics = (AnalyticsTracker) component.sessionManager.get();
  }

  /**
   * This overload uses the V2 map. The presenter is constructed here instead of coming from a
   * provider, so each activity gets its own view model.
   */
  private void injectMembersImpl(SoundEffectActivity activity) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.createNavigationMapV2());
    activity.activityCallbacks = (ActivityCallbacks) ((Provider) sessionProvider).get();
    activity.audioSession = (FirebaseAudioSessionManager) component.loopProvider.get();
    MediaSessionHolder mediaSession = (MediaSessionHolder) component.tempoProvider.get();
    activity.toolbarPresenter = (ToolbarPresenter) component.notifyProvider.get();
    activity.playerSessionController = (PlayerSessionController) component.routeProvider.get();
    activity.networkStatus = (NetworkStatusManager) component.authProvider.get();
    activity.navigationState = (NavigationState) component.featureGate.get();
    activity.miniPlayerDispatcher = new DispatchHolder((MiniPlayerVisibilityManager) component.miniPlayerVisibilityManagerProvider.get(), (MediaSessionHolder) component.tempoProvider.get());
    activity.videoRepository = (VideoRepository) component.videoRepositoryProvider.get();
    activity.playbackLifecycleObserver = new PlaybackLifecycleObserver((NavigationHub) component.bundleProvider.get());
    activity.valdeDexFeedbackHandler = (ValdeDexFeedbackHandler) component.layoutProvider.get();
    activity.uiScheduler = (Scheduler) component.gsonProvider.get();
    // The nine arguments are positional and must stay in constructor order: playlist repository,
    // session controller, sound effects repository, playlist item, analytics, playlist id,
    // scheduler, API cache holder, stream factory. Arguments that share a type would be accepted
    // in the wrong slot without complaint.
    activity.presenter = new PlaylistSoundEffectsViewModel((PlaylistRepository) component.libraryProvider.get(), (PlayerSessionController) component.routeProvider.get(), (SoundEffectsRepository) component.dataProvider.get(), (PlaylistItem) ((Provider) playlistProvider).get(), (AnalyticsTracker) component.sessionManager.get(), (Long) ((Provider) idProvider).get(), (Scheduler) component.gsonProvider.get(), (CachedApiHolder) component.apiCacheProvider.get(), (MusicStreamFactory) ((Provider) mediaProvider).get());
    // FileHelper gets the application context derived from component.app and is wrapped in a
    // MultiAdapter; both are new on each injection, here and in the trim overload.
    activity.screenshotUtils = new MultiAdapter(new FileHelper(ExtraProvider.provideApplicationContext(component.app)));
    activity.audioController = (PlayerControls) component.playerControlsProvider.get();
    activity.animationParams = (AnimationParams) component.featureFlags.get();
    // imageLoader comes from a component method call, not from a provider field.
    activity.imageLoader = component.createResourceProvider();
    // helper and the presenter's analytics argument both come from component.sessionManager.
    activity.helper = (AnalyticsTracker) component.sessionManager.get();
  }

  /**
   * This overload uses the V3 map. It sets the same screen fields as the sound-effect overload,
   * but it builds a TrimPresenter and fills analytics where that one fills helper.
   */
  private void injectMembersImpl(TrimActivity activity) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.createNavigationMapV3());
    activity.activityCallbacks = (ActivityCallbacks) ((Provider) sessionProvider).get();
    activity.audioSession = (FirebaseAudioSessionManager) component.loopProvider.get();
    MediaSessionHolder mediaSession = (MediaSessionHolder) component.tempoProvider.get();
    activity.toolbarPresenter = (ToolbarPresenter) component.notifyProvider.get();
    activity.playerSessionController = (PlayerSessionController) component.routeProvider.get();
    activity.networkStatus = (NetworkStatusManager) component.authProvider.get();
    activity.navigationState = (NavigationState) component.featureGate.get();
    activity.miniPlayerDispatcher = new DispatchHolder((MiniPlayerVisibilityManager) component.miniPlayerVisibilityManagerProvider.get(), (MediaSessionHolder) component.tempoProvider.get());
    activity.videoRepository = (VideoRepository) component.videoRepositoryProvider.get();
    activity.playbackLifecycleObserver = new PlaybackLifecycleObserver((NavigationHub) component.bundleProvider.get());
    activity.valdeDexFeedbackHandler = (ValdeDexFeedbackHandler) component.layoutProvider.get();
    activity.uiScheduler = (Scheduler) component.gsonProvider.get();
    // The six positional arguments are repository, playlist item, Long id, API cache holder,
    // stream factory and scheduler. The scheduler comes last here, whereas it is the seventh
    // argument of the sound-effect view model.
    activity.presenter = new TrimPresenter((PlaylistRepository) component.libraryProvider.get(), (PlaylistItem) ((Provider) playlistProvider).get(), (Long) ((Provider) idProvider).get(), (CachedApiHolder) component.apiCacheProvider.get(), (MusicStreamFactory) ((Provider) mediaProvider).get(), (Scheduler) component.gsonProvider.get());
    activity.screenshotUtils = new MultiAdapter(new FileHelper(ExtraProvider.provideApplicationContext(component.app)));
    activity.audioController = (PlayerControls) component.playerControlsProvider.get();
    activity.animationParams = (AnimationParams) component.featureFlags.get();
    activity.analytics = (AnalyticsTracker) component.sessionManager.get();
    // createResourceProvider is called once per injection, so each trim screen gets the result of
    // its own call.
    activity.imageLoader = component.createResourceProvider();
  }

}
