/*
 * Builds and applies the dependency graph for one of four screens: CreateMusicPlaylistActivity,
 * MusicPlaylistReorderActivity, SoundEffectActivity or TrimActivity, chosen by which constructor
 * runs. The constructor fixes injectorIndex and fills the shared Provider fields with objects
 * whose concrete classes differ per screen. injectMembers, also reached through onEvent, switches
 * on that index to one injectMembersImpl overload. Every overload first gives the activity a newly
 * built DispatchingAndroidInjector from the matching createNavigationMap method, then fills the
 * BaseNavigationActivity fields, then the fields of that screen. App-wide objects come from the
 * AppMembersInjector's providers, while values tied to the activity are memoized per injector
 * through DoubleCheck or SingleCheck.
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

/**
 * Implementing EventHandler lets any holder of an EventHandler reference inject an activity by
 * passing that activity to onEvent.
 */
public final class ActivityComponentInjector implements EventHandler {
  // Selects which activity type this component injects.
  public final int injectorIndex;
  /**
   * Holds this instance under its EventHandler type, so callers can read the handler from the
   * field without a cast.
   */
  public final EventHandler self = this;
  /**
   * App-level graph; every app-wide provider and every activity or service injector factory placed
   * in the navigation maps is read from it.
   */
  public final AppMembersInjector component;
  /**
   * Per-fragment injector factories, each built with this injector and an int key; their concrete
   * class depends on the constructor (ActivityProviderFactory, ScopedProvider, ScopedFactory or
   * ResourceProvider), and the createNavigationMap methods cast them back to that class.
   * sessionProvider, activityInstance and idProvider share this declaration but hold different
   * kinds of object per constructor.
   */
  public final Provider factory3, factory4, factory5, factory6, factory7, factory8,
      factory9, factory10, factory11, factory0, factory1, factory2, sessionProvider, activityInstance,
      idProvider;

  /**
   * Also constructor-dependent: playlistProvider is always a DoubleCheck, while mediaProvider is a
   * SingleCheck, a DoubleCheck or a bare RepositoryFactory depending on the screen the graph
   * serves.
   */
  public final Provider playlistProvider, mediaProvider;

  /**
   * Graph for SoundEffectActivity (index 2), with ActivityProviderFactory fragment factories as
   * createNavigationMapV2 expects; the activity is wrapped in a FragmentHolder so the two
   * ExtraProvider instances can derive the PlaylistItem and Long that the sound-effect view model
   * receives.
   */
  public ActivityComponentInjector(AppMembersInjector component, SoundEffectActivity activity) {
    this.injectorIndex = 2;
    this.component = component;
    // Field number and key match here (factory3 gets 3 and so on, factory2 gets 2), unlike the
    // CreateMusicPlaylistActivity constructor, whose keys are shifted.
    this.factory3 = new ActivityProviderFactory(this, 3);
    this.factory4 = new ActivityProviderFactory(this, 4);
    this.factory5 = new ActivityProviderFactory(this, 5);
    this.factory6 = new ActivityProviderFactory(this, 6);
    this.factory7 = new ActivityProviderFactory(this, 7);
    this.factory8 = new ActivityProviderFactory(this, 8);
    this.factory9 = new ActivityProviderFactory(this, 9);
    this.factory10 = new ActivityProviderFactory(this, 10);
    this.factory11 = new ActivityProviderFactory(this, 11);
    this.factory0 = new ActivityProviderFactory(this, 0);
    this.factory1 = new ActivityProviderFactory(this, 1);
    this.factory2 = new ActivityProviderFactory(this, 2);
    // DoubleCheck memoizes the EmptyValues provider, so the same ActivityCallbacks object is
    // returned on every get(), including when the same activity is injected again.
    this.sessionProvider = DoubleCheck.provider(app.callbacks.EmptyValues.INSTANCE);
    // Kept in a Provider-typed field although it holds a FragmentHolder; the casts on the next
    // lines recover that type for ExtraProvider.
    this.activityInstance = FragmentHolder.create(activity);
    // Wrapped in DoubleCheck, so the PlaylistItem is computed once per injector and every view
    // model built in injectMembersImpl receives the same item.
    this.playlistProvider = DoubleCheck.provider(new ExtraProvider((FragmentHolder) activityInstance, 3));
    // Same once-per-injector scoping for the Long passed to PlaylistSoundEffectsViewModel; the
    // keys 3 and 4 differ from the keys the Trim and reorder constructors pass to ExtraProvider.
    this.idProvider = DoubleCheck.provider(new ExtraProvider((FragmentHolder) activityInstance, 4));

    Provider contextProvider = component.contextProvider;
    Provider clockProvider = component.clockProvider;
    Provider gsonProvider = component.gsonProvider;
    // SingleCheck caches the MusicStreamFactory after the first get() using simple lazy
    // initialization rather than DoubleCheck's locking; ProviderFactory receives the context, the
    // component's ioScheduler and its gsonProvider.
    this.mediaProvider = SingleCheck.provider(new ProviderFactory(contextProvider, component.ioScheduler, gsonProvider, 0));
  }

  /**
   * Graph for TrimActivity (index 3, which is also the default branch of both switches); it
   * mirrors the sound-effect constructor but stores ScopedProvider factories for
   * createNavigationMapV3 and passes ExtraProvider keys 21 and 22 instead of 3 and 4.
   */
  public ActivityComponentInjector(AppMembersInjector component, TrimActivity activity) {
    this.injectorIndex = 3;
    this.component = component;
    // As in the sound-effect graph, each field's key equals its number, factory3 through factory11
    // and then factory0 through factory2.
    this.factory3 = new ScopedProvider(this, 3);
    this.factory4 = new ScopedProvider(this, 4);
    this.factory5 = new ScopedProvider(this, 5);
    this.factory6 = new ScopedProvider(this, 6);
    this.factory7 = new ScopedProvider(this, 7);
    this.factory8 = new ScopedProvider(this, 8);
    this.factory9 = new ScopedProvider(this, 9);
    this.factory10 = new ScopedProvider(this, 10);
    this.factory11 = new ScopedProvider(this, 11);
    this.factory0 = new ScopedProvider(this, 0);
    this.factory1 = new ScopedProvider(this, 1);
    this.factory2 = new ScopedProvider(this, 2);
    this.sessionProvider = DoubleCheck.provider(app.callbacks.EmptyValues.INSTANCE);
    this.activityInstance = FragmentHolder.create(activity);
    // Yields the PlaylistItem and, on the next line, the Long that TrimPresenter takes, each
    // memoized once per injector.
    this.playlistProvider = DoubleCheck.provider(new ExtraProvider((FragmentHolder) activityInstance, 21));
    this.idProvider = DoubleCheck.provider(new ExtraProvider((FragmentHolder) activityInstance, 22));

    Provider contextProvider = component.contextProvider;
    Provider clockProvider = component.clockProvider;
    Provider gsonProvider = component.gsonProvider;
    // Same cached MusicStreamFactory setup as the sound-effect graph; here it ends up in
    // TrimPresenter.
    this.mediaProvider = SingleCheck.provider(new ProviderFactory(contextProvider, component.ioScheduler, gsonProvider, 0));
  }

  /**
   * Graph for CreateMusicPlaylistActivity (index 0); of the four maps only its map also covers
   * AddMusicFragment and BrowsePlaylistFragment, so it builds fourteen ScopedFactory instances
   * instead of twelve.
   */
  public ActivityComponentInjector(AppMembersInjector component, CreateMusicPlaylistActivity activity) {
    this.injectorIndex = 0;
    this.component = component;
    // Keys run 5 to 13 for factory3 through factory11 and 0 to 2 for factory0 through factory2,
    // while 3 and 4 go to activityInstance and idProvider, so each key from 0 to 13 is used once.
    // Example: factory3, mapped to PickImageFragment, carries key 5 here but key 3 in the other
    // constructors.
    this.factory3 = new ScopedFactory(this, 5);
    this.factory4 = new ScopedFactory(this, 6);
    this.factory5 = new ScopedFactory(this, 7);
    this.factory6 = new ScopedFactory(this, 8);
    this.factory7 = new ScopedFactory(this, 9);
    this.factory8 = new ScopedFactory(this, 10);
    this.factory9 = new ScopedFactory(this, 11);
    this.factory10 = new ScopedFactory(this, 12);
    this.factory11 = new ScopedFactory(this, 13);
    this.factory0 = new ScopedFactory(this, 0);
    this.factory1 = new ScopedFactory(this, 1);
    this.factory2 = new ScopedFactory(this, 2);
    // In this graph activityInstance and idProvider are fragment factories rather than an activity
    // holder and an id; createNavigationMapV4 maps them to AddMusicFragment and
    // BrowsePlaylistFragment.
    this.activityInstance = new ScopedFactory(this, 3);
    this.idProvider = new ScopedFactory(this, 4);
    // Must be assigned before the PlaylistDependencyFactory call below reads the field; that
    // factory and the activity's callbacks field then share one memoized value.
    this.sessionProvider = DoubleCheck.provider(app.callbacks.EmptyValues.INSTANCE);

    Provider contextProvider = component.contextProvider;
    // Not wrapped in DoubleCheck or SingleCheck here; it is read only as an argument to
    // PlaylistDependencyFactory, and the CreateMusicPlaylistActivity overload of injectMembersImpl
    // never reads it.
    this.mediaProvider = new RepositoryFactory(contextProvider, 4);

    // This local holder shadows the activityInstance field, which in this constructor holds a
    // ScopedFactory; only the local reaches PlaylistDependencyFactory.
    FragmentHolder activityInstance = FragmentHolder.create(activity);
    Provider gsonProvider = component.gsonProvider;
    Provider sleepProvider = component.sleepProvider;
    // The field is typed Provider, so the cast recovers the RepositoryFactory created just above
    // before it is passed on.
    RepositoryFactory mediaProvider = (RepositoryFactory) this.mediaProvider;
    Provider sessionManager = component.sessionManager;
    Provider libraryProvider = component.libraryProvider;
    // DoubleCheck keeps one PlaylistImageHandler per injector; it combines the component's gson,
    // sleep, session-manager and library providers with this graph's repository, callbacks
    // provider and activity holder, and injectMembersImpl stores it in playlistImageManager.
    this.playlistProvider = DoubleCheck.provider(new PlaylistDependencyFactory(gsonProvider, sleepProvider, mediaProvider, sessionManager, sessionProvider, activityInstance, libraryProvider, 0));
  }

  /**
   * Graph for MusicPlaylistReorderActivity (index 1), with ResourceProvider factories for
   * createNavigationMapV1; here idProvider carries the PlaylistViewModel and mediaProvider is
   * derived from it, so the assignment order below matters.
   */
  public ActivityComponentInjector(AppMembersInjector component, MusicPlaylistReorderActivity activity) {
    this.injectorIndex = 1;
    this.component = component;
    this.factory3 = new ResourceProvider(this, 3);
    this.factory4 = new ResourceProvider(this, 4);
    this.factory5 = new ResourceProvider(this, 5);
    this.factory6 = new ResourceProvider(this, 6);
    this.factory7 = new ResourceProvider(this, 7);
    this.factory8 = new ResourceProvider(this, 8);
    this.factory9 = new ResourceProvider(this, 9);
    this.factory10 = new ResourceProvider(this, 10);
    this.factory11 = new ResourceProvider(this, 11);
    this.factory0 = new ResourceProvider(this, 0);
    this.factory1 = new ResourceProvider(this, 1);
    this.factory2 = new ResourceProvider(this, 2);
    this.sessionProvider = DoubleCheck.provider(app.callbacks.EmptyValues.INSTANCE);
    this.activityInstance = FragmentHolder.create(activity);
    // ExtraProvider keys 0 and 1 feed only the view model factory; neither value is injected into
    // the activity directly.
    this.playlistProvider = DoubleCheck.provider(new ExtraProvider((FragmentHolder) activityInstance, 0));

    // Held in a local, not a field; PlaylistViewModelFactory is its only reader.
    Provider applicationContextProvider = DoubleCheck.provider(new ExtraProvider((FragmentHolder) activityInstance, 1));
    Provider libraryProvider = component.libraryProvider;
    Provider gsonProvider = component.gsonProvider;
    Provider clockProvider = component.ioScheduler; // the network scheduler, as the media providers above take it
    // Several locals carry names unlike the component fields they read
    // (computationSchedulerProvider, musicFavoritesProvider); the component field, not the local
    // name, decides what reaches the factory.
    Provider analyticsProvider = component.computationSchedulerProvider;
    Provider routeProvider = component.routeProvider;
    Provider resourceProvider = component.musicFavoritesProvider;
    Provider authProvider = component.authProvider;
    Provider exportProvider = component.exportProvider;
    Provider animProvider = component.animProvider;
    // Eleven providers in a fixed positional order; DoubleCheck makes the PlaylistViewModel a
    // single instance per injector, reused by the presenter field and by mediaProvider below.
    this.idProvider = DoubleCheck.provider(new PlaylistViewModelFactory(libraryProvider, gsonProvider, clockProvider, analyticsProvider, routeProvider, resourceProvider, authProvider, exportProvider, playlistProvider, applicationContextProvider, animProvider));

    // Built over idProvider, so it has to follow that assignment, and Java rejects a read of the
    // blank final field before it; DoubleCheck caches the VideoPlayerControls that
    // injectMembersImpl stores in basePresenter.
    this.mediaProvider = DoubleCheck.provider(new RepositoryFactory(idProvider, 1));
  }

  /**
   * The fragment injector of this graph's activity: the same map injectMembers gives the activity,
   * picked by the index the constructor fixed.
   */
  public final DispatchingAndroidInjector<Object> factory() {
    // Index 0 maps to V4 and 1 to V1, so the map number does not equal the index; each pairing
    // matches the concrete factory class that index's constructor stored. Example: a TrimActivity
    // graph has index 3, falls to default and gets createNavigationMapV3 with its ScopedProvider
    // factories. Each call builds a new map and injector.
    switch (injectorIndex) {
      case 0:
        return this.createNavigationMapV4();
      case 1:
        return this.createNavigationMapV1();
      case 2:
        return this.createNavigationMapV2();
      default:
        return this.createNavigationMapV3();
    }
  }

  @Override
  public final void onEvent(Object event) {
    // The event is passed on unchanged, so it must be the activity instance this graph was built
    // for; injectMembers casts it to that type.
    injectMembers(event);
  }

  /**
   * Casts the argument to the activity type that matches injectorIndex and calls that overload;
   * index 3, like any value other than 0 to 2, takes the TrimActivity branch.
   */
  public final void injectMembers(Object component) {
    switch(injectorIndex) {
      // Listing default first does not change matching: cases 0, 1 and 2 are still tried before
      // it.
      default: {
        this.injectMembersImpl((TrimActivity) component);
        break;
      }
      case 2: {
        this.injectMembersImpl((SoundEffectActivity) component);
        break;
      }
      case 1: {
        this.injectMembersImpl((MusicPlaylistReorderActivity) component);
        break;
      }
      case 0: {
        this.injectMembersImpl((CreateMusicPlaylistActivity) component);
        break;
      }
    }
  }

  /**
   * BaseNavigationActivity's members under the names the activity declares (as ActivityInjector3
   * fills them); the four activities below all extend it.
   */
  private void injectNavigationMembers(BaseNavigationActivity activity) {
    // sessionProvider is memoized, so a second injection sets the same callbacks object, whereas
    // the DispatchHolder and PlaybackLifecycleObserver below are created anew on every call.
    activity.activityCallbacks = (ActivityCallbacks) sessionProvider.get();
    activity.switchDevicesManager = (FirebaseAudioSessionManager) component.loopProvider.get();
    activity.toolbarPresenter = (ToolbarPresenter) component.notifyProvider.get();
    activity.audioSession = (PlayerSessionController) component.routeProvider.get();
    activity.networkStatus = (NetworkStatusManager) component.authProvider.get();
    activity.navController = (NavigationState) component.featureGate.get();
    // Pairs the component's mini-player visibility manager with the MediaSessionHolder from its
    // tempoProvider in one new DispatchHolder.
    activity.miniPlayerManagerFactory = new DispatchHolder((MiniPlayerVisibilityManager) component.miniPlayerVisibilityManagerProvider.get(), (MediaSessionHolder) component.tempoProvider.get());
    activity.sprigSurveysTracker = (app.videos.VideoRepository) component.videoRepositoryProvider.get();
    activity.zinAppNavigatorHandler = new PlaybackLifecycleObserver((NavigationHub) component.bundleProvider.get());
    activity.pendingValdeDexProgressUseCase = (ValdeDexFeedbackHandler) component.layoutProvider.get();
    // The base scheduler is read from the component's gsonProvider; the sound-effect view model
    // and TrimPresenter take their Scheduler from the same provider.
    activity.uiScheduler = (Scheduler) component.gsonProvider.get();
  }

  /**
   * Sets the fragment injector, then the BaseNavigationActivity fields, then this screen's own
   * three fields; the other overloads keep the same order.
   */
  private void injectMembersImpl(CreateMusicPlaylistActivity activity) {
    // Map V4: only this activity's constructor fills the fragment factory fields with ScopedFactory.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.createNavigationMapV4());
    injectNavigationMembers(activity);
    // The playlist image handler comes from the PlaylistDependencyFactory chain of the constructor.
    activity.playlistImageManager = (PlaylistImageHandler) playlistProvider.get();
    // Preferences come from the component's sessionStore, and the PlaylistRepository from
    // libraryProvider, the same provider the sound-effect and trim screens use for their
    // repository.
    activity.appPreferences = (Preferences) component.sessionStore.get();
    activity.playlistsDao = (PlaylistRepository) component.libraryProvider.get();
  }

  /**
   * Uses createNavigationMapV1 to match the ResourceProvider factories; basePresenter comes from
   * the RepositoryFactory built over idProvider, so it is tied to the same memoized
   * PlaylistViewModel that presenter receives.
   */
  private void injectMembersImpl(MusicPlaylistReorderActivity activity) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.createNavigationMapV1());
    injectNavigationMembers(activity);
    activity.basePresenter = (VideoPlayerControls) mediaProvider.get();
    // Here idProvider yields the PlaylistViewModel built in the reorder constructor.
    activity.presenter = (PlaylistViewModel) idProvider.get();
    // AnalyticsTracker comes from component.sessionManager, the same source the sound-effect and
    // trim overloads use.
    activity.analytics = (AnalyticsTracker) component.sessionManager.get();
  }

  private void injectMembersImpl(SoundEffectActivity activity) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.createNavigationMapV2());
    injectNavigationMembers(activity);
    // A new PlaylistSoundEffectsViewModel is built on each call, but its PlaylistItem, Long id and
    // MusicStreamFactory come from this graph's cached providers, so repeated injection rebuilds
    // the view model around the same values; the other six arguments come from the component.
    activity.presenter = new PlaylistSoundEffectsViewModel((PlaylistRepository) component.libraryProvider.get(), (PlayerSessionController) component.routeProvider.get(), (SoundEffectsRepository) component.dataProvider.get(), (PlaylistItem) playlistProvider.get(), (AnalyticsTracker) component.sessionManager.get(), (Long) idProvider.get(), (Scheduler) component.gsonProvider.get(), (CachedApiHolder) component.apiCacheProvider.get(), (MusicStreamFactory) mediaProvider.get());
    // The FileHelper is built on the application context that ExtraProvider's static helper takes
    // from component.app, and a new MultiAdapter wraps it on every injection.
    activity.screenshotUtils = new MultiAdapter(new FileHelper(ExtraProvider.provideApplicationContext(component.app)));
    activity.audioController = (PlayerControls) component.playerControlsProvider.get();
    activity.animationParams = (AnimationParams) component.featureFlags.get();
    // createResourceProvider is called once per injection instead of being read from a provider
    // field.
    activity.imageLoader = component.createResourceProvider();
    // Same AnalyticsTracker source as the one passed into the view model above.
    activity.analyticsTracker = (AnalyticsTracker) component.sessionManager.get();
  }

  /**
   * Same shape as the sound-effect overload, with TrimPresenter in place of the view model and one
   * extra navigator field.
   */
  private void injectMembersImpl(TrimActivity activity) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, this.createNavigationMapV3());
    injectNavigationMembers(activity);
    // TrimPresenter takes six arguments; the PlaylistItem, Long id and MusicStreamFactory are this
    // graph's memoized values, the rest come from the component.
    activity.presenter = new TrimPresenter((PlaylistRepository) component.libraryProvider.get(), (PlaylistItem) playlistProvider.get(), (Long) idProvider.get(), (CachedApiHolder) component.apiCacheProvider.get(), (MusicStreamFactory) mediaProvider.get(), (Scheduler) component.gsonProvider.get());
    activity.screenshotUtils = new MultiAdapter(new FileHelper(ExtraProvider.provideApplicationContext(component.app)));
    activity.audioController = (PlayerControls) component.playerControlsProvider.get();
    activity.animationParams = (AnimationParams) component.featureFlags.get();
    activity.analytics = (AnalyticsTracker) component.sessionManager.get();
    activity.imageLoader = component.createResourceProvider();
    // Reads the same featureGate provider as navController, which injectNavigationMembers has
    // already set.
    activity.navigator = (NavigationState) component.featureGate.get();
  }

  /**
   * Map for the CreateMusicPlaylistActivity graph: 37 bindings read from the component plus 14
   * fragment factories of this graph, 51 in total, rebuilt with a new injector on every call.
   */
  public DispatchingAndroidInjector<Object> createNavigationMapV4() {
    // The presize equals the number of entries put below; keep it in step when adding a binding so
    // the map stays presized.
    MapBuilder<Class<?>, Object> mapBuilderV4 = MapBuilder.newMapBuilder(51);
    mapBuilderV4.put(NavigationActivity.class, component.navigationActivityInjectorFactory);
    mapBuilderV4.put(VideoPlayerActivity.class, component.videoPlayerActivityInjectorFactory);
    mapBuilderV4.put(PlaylistTipsActivity.class, component.playlistTipsActivityInjectorFactory);
    mapBuilderV4.put(AudioPlayerActivity.class, component.audioPlayerActivityInjectorFactory);
    mapBuilderV4.put(LoginActivity.class, component.loginActivityInjectorFactory);
    mapBuilderV4.put(ForgotPasswordActivity.class, component.forgotPasswordActivityInjectorFactory);
    mapBuilderV4.put(WebViewActivity.class, component.webViewActivityInjectorFactory);
    mapBuilderV4.put(MaintenanceActivity.class, component.maintenanceActivityInjectorFactory);
    mapBuilderV4.put(MusicMigrationActivity.class, component.musicMigrationActivityInjectorFactory);
    mapBuilderV4.put(TipActivity.class, component.tipActivityInjectorFactory);
    mapBuilderV4.put(AddToPlaylistActivity.class, component.addToPlaylistActivityInjectorFactory);
    mapBuilderV4.put(AddVideoToPlaylistActivity.class, component.addVideoToPlaylistActivityInjectorFactory);
    mapBuilderV4.put(TrimActivity.class, component.trimActivityInjectorFactory);
    mapBuilderV4.put(AdjustTempoActivity.class, component.adjustTempoActivityInjectorFactory);
    mapBuilderV4.put(SoundEffectActivity.class, component.soundEffectActivityInjectorFactory);
    mapBuilderV4.put(CreateMusicPlaylistActivity.class, component.createMusicPlaylistActivityInjectorFactory);
    mapBuilderV4.put(CreateVideoPlaylistActivity.class, component.createVideoPlaylistActivityInjectorFactory);
    mapBuilderV4.put(ModifyMusicPlaylistActivity.class, component.modifyMusicPlaylistActivityInjectorFactory);
    mapBuilderV4.put(ModifyVideoPlaylistActivity.class, component.modifyVideoPlaylistActivityInjectorFactory);
    mapBuilderV4.put(WhatsNewActivity.class, component.whatsNewActivityInjectorFactory);
    mapBuilderV4.put(OtherDevicePlayingActivity.class, component.otherDevicePlayingActivityInjectorFactory);
    mapBuilderV4.put(MusicPlaylistReorderActivity.class, component.musicPlaylistReorderActivityInjectorFactory);
    mapBuilderV4.put(VideoPlaylistReorderActivity.class, component.videoPlaylistReorderActivityInjectorFactory);
    mapBuilderV4.put(PlaylistVolumeActivity.class, component.playlistVolumeActivityInjectorFactory);
    mapBuilderV4.put(PdfViewerActivity.class, component.pdfViewerActivityInjectorFactory);
    mapBuilderV4.put(LookBackVideoActivity.class, component.lookBackVideoActivityInjectorFactory);
    mapBuilderV4.put(ChoreoChallengeIntroActivity.class, component.choreoChallengeIntroActivityInjectorFactory);
    mapBuilderV4.put(ForceUpdateActivity.class, component.forceUpdateActivityInjectorFactory);
    mapBuilderV4.put(SollaRoActivity.class, component.sollaRoActivityInjectorFactory);
    mapBuilderV4.put(RewindActivity.class, component.rewindActivityInjectorFactory);
    mapBuilderV4.put(ShareTargetBroadcastReceiver.class, component.shareTargetBroadcastReceiverInjectorFactory);
    mapBuilderV4.put(RetryMusicDownloadReceiver.class, component.retryMusicDownloadReceiverInjectorFactory);
    mapBuilderV4.put(RewindShareIntentReceiver.class, component.rewindShareIntentReceiverInjectorFactory);
    mapBuilderV4.put(MediaService.class, component.mediaServiceInjectorFactory);
    mapBuilderV4.put(FirebaseMessaging.class, component.firebaseMessagingInjectorFactory);
    mapBuilderV4.put(FenmeLioJobService.class, component.fenmeLioJobServiceInjectorFactory);
    mapBuilderV4.put(ClearUserDataWorker.class, component.clearUserDataWorkerInjectorFactory);
    // From here the values are this graph's fields cast to ScopedFactory, the class the
    // CreateMusicPlaylistActivity constructor stores in them.
    mapBuilderV4.put(PickImageFragment.class, (ScopedFactory) factory3);
    mapBuilderV4.put(AddBreakDialogFragment.class, (ScopedFactory) factory4);
    mapBuilderV4.put(RouteChooserDialogFragment.class, (ScopedFactory) factory5);
    mapBuilderV4.put(RemovePlaylistDialog.class, (ScopedFactory) factory6);
    mapBuilderV4.put(PlaylistFeedbackDialog.class, (ScopedFactory) factory7);
    mapBuilderV4.put(PlaylistNameDialogFragment.class, (ScopedFactory) factory8);
    mapBuilderV4.put(CrossfadeDialogFragment.class, (ScopedFactory) factory9);
    mapBuilderV4.put(SoundEffectDialog.class, (ScopedFactory) factory10);
    mapBuilderV4.put(PlaylistReadyDialog.class, (ScopedFactory) factory11);
    mapBuilderV4.put(FeedbackDialogFragment.class, (ScopedFactory) factory0);
    mapBuilderV4.put(LowPerformanceDialog.class, (ScopedFactory) factory1);
    mapBuilderV4.put(MiniPlayerFragment.class, (ScopedFactory) factory2);
    // These two entries use activityInstance and idProvider, which that constructor fills with
    // ScopedFactory keys 3 and 4; among the four maps only this one has them, and dagger.android's
    // DispatchingAndroidInjector throws IllegalArgumentException for a class missing from its map.
    mapBuilderV4.put(AddMusicFragment.class, (ScopedFactory) activityInstance);
    mapBuilderV4.put(BrowsePlaylistFragment.class, (ScopedFactory) idProvider);
    // The raw Map cast is needed because the builder's values are typed Object; the second,
    // string-keyed map is empty, so lookup goes by class alone.
    return DispatchingAndroidInjector_Factory.newInstance((java.util.Map) mapBuilderV4.build(), ImmutableMap.of());
  }

  /**
   * Map for the TrimActivity graph: the same 37 component bindings plus twelve ScopedProvider
   * fragment factories, 49 entries, without AddMusicFragment or BrowsePlaylistFragment.
   */
  public DispatchingAndroidInjector<Object> createNavigationMapV3() {
    MapBuilder<Class<?>, Object> mapBuilderV3 = MapBuilder.newMapBuilder(49);
    mapBuilderV3.put(NavigationActivity.class, component.navigationActivityInjectorFactory);
    mapBuilderV3.put(VideoPlayerActivity.class, component.videoPlayerActivityInjectorFactory);
    mapBuilderV3.put(PlaylistTipsActivity.class, component.playlistTipsActivityInjectorFactory);
    mapBuilderV3.put(AudioPlayerActivity.class, component.audioPlayerActivityInjectorFactory);
    mapBuilderV3.put(LoginActivity.class, component.loginActivityInjectorFactory);
    mapBuilderV3.put(ForgotPasswordActivity.class, component.forgotPasswordActivityInjectorFactory);
    mapBuilderV3.put(WebViewActivity.class, component.webViewActivityInjectorFactory);
    mapBuilderV3.put(MaintenanceActivity.class, component.maintenanceActivityInjectorFactory);
    mapBuilderV3.put(MusicMigrationActivity.class, component.musicMigrationActivityInjectorFactory);
    mapBuilderV3.put(TipActivity.class, component.tipActivityInjectorFactory);
    mapBuilderV3.put(AddToPlaylistActivity.class, component.addToPlaylistActivityInjectorFactory);
    mapBuilderV3.put(AddVideoToPlaylistActivity.class, component.addVideoToPlaylistActivityInjectorFactory);
    mapBuilderV3.put(TrimActivity.class, component.trimActivityInjectorFactory);
    mapBuilderV3.put(AdjustTempoActivity.class, component.adjustTempoActivityInjectorFactory);
    mapBuilderV3.put(SoundEffectActivity.class, component.soundEffectActivityInjectorFactory);
    mapBuilderV3.put(CreateMusicPlaylistActivity.class, component.createMusicPlaylistActivityInjectorFactory);
    mapBuilderV3.put(CreateVideoPlaylistActivity.class, component.createVideoPlaylistActivityInjectorFactory);
    mapBuilderV3.put(ModifyMusicPlaylistActivity.class, component.modifyMusicPlaylistActivityInjectorFactory);
    mapBuilderV3.put(ModifyVideoPlaylistActivity.class, component.modifyVideoPlaylistActivityInjectorFactory);
    mapBuilderV3.put(WhatsNewActivity.class, component.whatsNewActivityInjectorFactory);
    mapBuilderV3.put(OtherDevicePlayingActivity.class, component.otherDevicePlayingActivityInjectorFactory);
    mapBuilderV3.put(MusicPlaylistReorderActivity.class, component.musicPlaylistReorderActivityInjectorFactory);
    mapBuilderV3.put(VideoPlaylistReorderActivity.class, component.videoPlaylistReorderActivityInjectorFactory);
    mapBuilderV3.put(PlaylistVolumeActivity.class, component.playlistVolumeActivityInjectorFactory);
    mapBuilderV3.put(PdfViewerActivity.class, component.pdfViewerActivityInjectorFactory);
    mapBuilderV3.put(LookBackVideoActivity.class, component.lookBackVideoActivityInjectorFactory);
    mapBuilderV3.put(ChoreoChallengeIntroActivity.class, component.choreoChallengeIntroActivityInjectorFactory);
    mapBuilderV3.put(ForceUpdateActivity.class, component.forceUpdateActivityInjectorFactory);
    mapBuilderV3.put(SollaRoActivity.class, component.sollaRoActivityInjectorFactory);
    mapBuilderV3.put(RewindActivity.class, component.rewindActivityInjectorFactory);
    mapBuilderV3.put(ShareTargetBroadcastReceiver.class, component.shareTargetBroadcastReceiverInjectorFactory);
    mapBuilderV3.put(RetryMusicDownloadReceiver.class, component.retryMusicDownloadReceiverInjectorFactory);
    mapBuilderV3.put(RewindShareIntentReceiver.class, component.rewindShareIntentReceiverInjectorFactory);
    mapBuilderV3.put(MediaService.class, component.mediaServiceInjectorFactory);
    mapBuilderV3.put(FirebaseMessaging.class, component.firebaseMessagingInjectorFactory);
    mapBuilderV3.put(FenmeLioJobService.class, component.fenmeLioJobServiceInjectorFactory);
    mapBuilderV3.put(ClearUserDataWorker.class, component.clearUserDataWorkerInjectorFactory);
    // Casts to ScopedProvider, the class the TrimActivity constructor stores in these fields.
    mapBuilderV3.put(PickImageFragment.class, (ScopedProvider) factory3);
    mapBuilderV3.put(AddBreakDialogFragment.class, (ScopedProvider) factory4);
    mapBuilderV3.put(RouteChooserDialogFragment.class, (ScopedProvider) factory5);
    mapBuilderV3.put(RemovePlaylistDialog.class, (ScopedProvider) factory6);
    mapBuilderV3.put(PlaylistFeedbackDialog.class, (ScopedProvider) factory7);
    mapBuilderV3.put(PlaylistNameDialogFragment.class, (ScopedProvider) factory8);
    mapBuilderV3.put(CrossfadeDialogFragment.class, (ScopedProvider) factory9);
    mapBuilderV3.put(SoundEffectDialog.class, (ScopedProvider) factory10);
    mapBuilderV3.put(PlaylistReadyDialog.class, (ScopedProvider) factory11);
    mapBuilderV3.put(FeedbackDialogFragment.class, (ScopedProvider) factory0);
    mapBuilderV3.put(LowPerformanceDialog.class, (ScopedProvider) factory1);
    mapBuilderV3.put(MiniPlayerFragment.class, (ScopedProvider) factory2);
    // Built anew per call; the TrimActivity overload of injectMembersImpl hands it straight to the
    // activity.
    return DispatchingAndroidInjector_Factory.newInstance((java.util.Map) mapBuilderV3.build(), ImmutableMap.of());
  }

  /**
   * Map for the SoundEffectActivity graph: 37 component bindings plus twelve
   * ActivityProviderFactory fragment factories, 49 entries.
   */
  public DispatchingAndroidInjector<Object> createNavigationMapV2() {
    MapBuilder<Class<?>, Object> mapBuilderV2 = MapBuilder.newMapBuilder(49);
    mapBuilderV2.put(NavigationActivity.class, component.navigationActivityInjectorFactory);
    mapBuilderV2.put(VideoPlayerActivity.class, component.videoPlayerActivityInjectorFactory);
    mapBuilderV2.put(PlaylistTipsActivity.class, component.playlistTipsActivityInjectorFactory);
    mapBuilderV2.put(AudioPlayerActivity.class, component.audioPlayerActivityInjectorFactory);
    mapBuilderV2.put(LoginActivity.class, component.loginActivityInjectorFactory);
    mapBuilderV2.put(ForgotPasswordActivity.class, component.forgotPasswordActivityInjectorFactory);
    mapBuilderV2.put(WebViewActivity.class, component.webViewActivityInjectorFactory);
    mapBuilderV2.put(MaintenanceActivity.class, component.maintenanceActivityInjectorFactory);
    mapBuilderV2.put(MusicMigrationActivity.class, component.musicMigrationActivityInjectorFactory);
    mapBuilderV2.put(TipActivity.class, component.tipActivityInjectorFactory);
    mapBuilderV2.put(AddToPlaylistActivity.class, component.addToPlaylistActivityInjectorFactory);
    mapBuilderV2.put(AddVideoToPlaylistActivity.class, component.addVideoToPlaylistActivityInjectorFactory);
    mapBuilderV2.put(TrimActivity.class, component.trimActivityInjectorFactory);
    mapBuilderV2.put(AdjustTempoActivity.class, component.adjustTempoActivityInjectorFactory);
    mapBuilderV2.put(SoundEffectActivity.class, component.soundEffectActivityInjectorFactory);
    mapBuilderV2.put(CreateMusicPlaylistActivity.class, component.createMusicPlaylistActivityInjectorFactory);
    mapBuilderV2.put(CreateVideoPlaylistActivity.class, component.createVideoPlaylistActivityInjectorFactory);
    mapBuilderV2.put(ModifyMusicPlaylistActivity.class, component.modifyMusicPlaylistActivityInjectorFactory);
    mapBuilderV2.put(ModifyVideoPlaylistActivity.class, component.modifyVideoPlaylistActivityInjectorFactory);
    mapBuilderV2.put(WhatsNewActivity.class, component.whatsNewActivityInjectorFactory);
    mapBuilderV2.put(OtherDevicePlayingActivity.class, component.otherDevicePlayingActivityInjectorFactory);
    mapBuilderV2.put(MusicPlaylistReorderActivity.class, component.musicPlaylistReorderActivityInjectorFactory);
    mapBuilderV2.put(VideoPlaylistReorderActivity.class, component.videoPlaylistReorderActivityInjectorFactory);
    mapBuilderV2.put(PlaylistVolumeActivity.class, component.playlistVolumeActivityInjectorFactory);
    mapBuilderV2.put(PdfViewerActivity.class, component.pdfViewerActivityInjectorFactory);
    mapBuilderV2.put(LookBackVideoActivity.class, component.lookBackVideoActivityInjectorFactory);
    mapBuilderV2.put(ChoreoChallengeIntroActivity.class, component.choreoChallengeIntroActivityInjectorFactory);
    mapBuilderV2.put(ForceUpdateActivity.class, component.forceUpdateActivityInjectorFactory);
    mapBuilderV2.put(SollaRoActivity.class, component.sollaRoActivityInjectorFactory);
    mapBuilderV2.put(RewindActivity.class, component.rewindActivityInjectorFactory);
    mapBuilderV2.put(ShareTargetBroadcastReceiver.class, component.shareTargetBroadcastReceiverInjectorFactory);
    mapBuilderV2.put(RetryMusicDownloadReceiver.class, component.retryMusicDownloadReceiverInjectorFactory);
    mapBuilderV2.put(RewindShareIntentReceiver.class, component.rewindShareIntentReceiverInjectorFactory);
    mapBuilderV2.put(MediaService.class, component.mediaServiceInjectorFactory);
    mapBuilderV2.put(FirebaseMessaging.class, component.firebaseMessagingInjectorFactory);
    mapBuilderV2.put(FenmeLioJobService.class, component.fenmeLioJobServiceInjectorFactory);
    mapBuilderV2.put(ClearUserDataWorker.class, component.clearUserDataWorkerInjectorFactory);
    // Casts to ActivityProviderFactory, the class the SoundEffectActivity constructor stores in
    // these fields.
    mapBuilderV2.put(PickImageFragment.class, (ActivityProviderFactory) factory3);
    mapBuilderV2.put(AddBreakDialogFragment.class, (ActivityProviderFactory) factory4);
    mapBuilderV2.put(RouteChooserDialogFragment.class, (ActivityProviderFactory) factory5);
    mapBuilderV2.put(RemovePlaylistDialog.class, (ActivityProviderFactory) factory6);
    mapBuilderV2.put(PlaylistFeedbackDialog.class, (ActivityProviderFactory) factory7);
    mapBuilderV2.put(PlaylistNameDialogFragment.class, (ActivityProviderFactory) factory8);
    mapBuilderV2.put(CrossfadeDialogFragment.class, (ActivityProviderFactory) factory9);
    mapBuilderV2.put(SoundEffectDialog.class, (ActivityProviderFactory) factory10);
    mapBuilderV2.put(PlaylistReadyDialog.class, (ActivityProviderFactory) factory11);
    mapBuilderV2.put(FeedbackDialogFragment.class, (ActivityProviderFactory) factory0);
    mapBuilderV2.put(LowPerformanceDialog.class, (ActivityProviderFactory) factory1);
    mapBuilderV2.put(MiniPlayerFragment.class, (ActivityProviderFactory) factory2);
    return DispatchingAndroidInjector_Factory.newInstance((java.util.Map) mapBuilderV2.build(), ImmutableMap.of());
  }

  /**
   * Map for the MusicPlaylistReorderActivity graph: 37 component bindings plus twelve
   * ResourceProvider fragment factories, 49 entries.
   */
  public DispatchingAndroidInjector<Object> createNavigationMapV1() {
    MapBuilder<Class<?>, Object> mapBuilderV1 = MapBuilder.newMapBuilder(49);
    mapBuilderV1.put(NavigationActivity.class, component.navigationActivityInjectorFactory);
    mapBuilderV1.put(VideoPlayerActivity.class, component.videoPlayerActivityInjectorFactory);
    mapBuilderV1.put(PlaylistTipsActivity.class, component.playlistTipsActivityInjectorFactory);
    mapBuilderV1.put(AudioPlayerActivity.class, component.audioPlayerActivityInjectorFactory);
    mapBuilderV1.put(LoginActivity.class, component.loginActivityInjectorFactory);
    mapBuilderV1.put(ForgotPasswordActivity.class, component.forgotPasswordActivityInjectorFactory);
    mapBuilderV1.put(WebViewActivity.class, component.webViewActivityInjectorFactory);
    mapBuilderV1.put(MaintenanceActivity.class, component.maintenanceActivityInjectorFactory);
    mapBuilderV1.put(MusicMigrationActivity.class, component.musicMigrationActivityInjectorFactory);
    mapBuilderV1.put(TipActivity.class, component.tipActivityInjectorFactory);
    mapBuilderV1.put(AddToPlaylistActivity.class, component.addToPlaylistActivityInjectorFactory);
    mapBuilderV1.put(AddVideoToPlaylistActivity.class, component.addVideoToPlaylistActivityInjectorFactory);
    mapBuilderV1.put(TrimActivity.class, component.trimActivityInjectorFactory);
    mapBuilderV1.put(AdjustTempoActivity.class, component.adjustTempoActivityInjectorFactory);
    mapBuilderV1.put(SoundEffectActivity.class, component.soundEffectActivityInjectorFactory);
    mapBuilderV1.put(CreateMusicPlaylistActivity.class, component.createMusicPlaylistActivityInjectorFactory);
    mapBuilderV1.put(CreateVideoPlaylistActivity.class, component.createVideoPlaylistActivityInjectorFactory);
    mapBuilderV1.put(ModifyMusicPlaylistActivity.class, component.modifyMusicPlaylistActivityInjectorFactory);
    mapBuilderV1.put(ModifyVideoPlaylistActivity.class, component.modifyVideoPlaylistActivityInjectorFactory);
    mapBuilderV1.put(WhatsNewActivity.class, component.whatsNewActivityInjectorFactory);
    mapBuilderV1.put(OtherDevicePlayingActivity.class, component.otherDevicePlayingActivityInjectorFactory);
    mapBuilderV1.put(MusicPlaylistReorderActivity.class, component.musicPlaylistReorderActivityInjectorFactory);
    mapBuilderV1.put(VideoPlaylistReorderActivity.class, component.videoPlaylistReorderActivityInjectorFactory);
    mapBuilderV1.put(PlaylistVolumeActivity.class, component.playlistVolumeActivityInjectorFactory);
    mapBuilderV1.put(PdfViewerActivity.class, component.pdfViewerActivityInjectorFactory);
    mapBuilderV1.put(LookBackVideoActivity.class, component.lookBackVideoActivityInjectorFactory);
    mapBuilderV1.put(ChoreoChallengeIntroActivity.class, component.choreoChallengeIntroActivityInjectorFactory);
    mapBuilderV1.put(ForceUpdateActivity.class, component.forceUpdateActivityInjectorFactory);
    mapBuilderV1.put(SollaRoActivity.class, component.sollaRoActivityInjectorFactory);
    mapBuilderV1.put(RewindActivity.class, component.rewindActivityInjectorFactory);
    mapBuilderV1.put(ShareTargetBroadcastReceiver.class, component.shareTargetBroadcastReceiverInjectorFactory);
    mapBuilderV1.put(RetryMusicDownloadReceiver.class, component.retryMusicDownloadReceiverInjectorFactory);
    mapBuilderV1.put(RewindShareIntentReceiver.class, component.rewindShareIntentReceiverInjectorFactory);
    mapBuilderV1.put(MediaService.class, component.mediaServiceInjectorFactory);
    mapBuilderV1.put(FirebaseMessaging.class, component.firebaseMessagingInjectorFactory);
    mapBuilderV1.put(FenmeLioJobService.class, component.fenmeLioJobServiceInjectorFactory);
    mapBuilderV1.put(ClearUserDataWorker.class, component.clearUserDataWorkerInjectorFactory);
    // Casts to ResourceProvider, the class the MusicPlaylistReorderActivity constructor stores in
    // these fields.
    mapBuilderV1.put(PickImageFragment.class, (ResourceProvider) factory3);
    mapBuilderV1.put(AddBreakDialogFragment.class, (ResourceProvider) factory4);
    mapBuilderV1.put(RouteChooserDialogFragment.class, (ResourceProvider) factory5);
    mapBuilderV1.put(RemovePlaylistDialog.class, (ResourceProvider) factory6);
    mapBuilderV1.put(PlaylistFeedbackDialog.class, (ResourceProvider) factory7);
    mapBuilderV1.put(PlaylistNameDialogFragment.class, (ResourceProvider) factory8);
    mapBuilderV1.put(CrossfadeDialogFragment.class, (ResourceProvider) factory9);
    mapBuilderV1.put(SoundEffectDialog.class, (ResourceProvider) factory10);
    mapBuilderV1.put(PlaylistReadyDialog.class, (ResourceProvider) factory11);
    mapBuilderV1.put(FeedbackDialogFragment.class, (ResourceProvider) factory0);
    mapBuilderV1.put(LowPerformanceDialog.class, (ResourceProvider) factory1);
    mapBuilderV1.put(MiniPlayerFragment.class, (ResourceProvider) factory2);
    return DispatchingAndroidInjector_Factory.newInstance((java.util.Map) mapBuilderV1.build(), ImmutableMap.of());
  }
}
