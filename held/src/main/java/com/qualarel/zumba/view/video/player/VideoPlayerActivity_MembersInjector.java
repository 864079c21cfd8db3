/*
 * Fills every injectable field of a VideoPlayerActivity from twenty providers that it holds from
 * construction onward. injectMembers first sets the fields declared for DaggerAppCompatActivity,
 * BaseActivity and WrapperActivity, using those classes' own static injectors. It then sets the
 * activity's own fields through the static inject methods below. Each provider is queried once for
 * each field at injection time. The network status provider is queried twice, because it feeds
 * both the inherited networkStatus field and this activity's networkStatusManager.
 */
package com.qualarel.zumba.view.video.player;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.FenmeLioAnalytics;
import com.qualarel.zumba.cast.GoogleCast;
import com.qualarel.zumba.cast.VideoCast;
import com.qualarel.zumba.exoplayer.BandwithMeterFactory;
import app.image.ImageLoader;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseActivity_MembersInjector;
import com.qualarel.zumba.view.base.WrapperActivity_MembersInjector;
import app.main.NavigationState;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import rx.Scheduler;

public final class VideoPlayerActivity_MembersInjector implements MembersInjector<VideoPlayerActivity> {
  /**
   * Supplies the DispatchingAndroidInjector for the DaggerAppCompatActivity field, which is the
   * first field set in injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  /**
   * Feeds BaseActivity's switchDevicesManager field; the name follows that target field, not the
   * FirebaseAudioSessionManager type.
   */
  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  /**
   * Shared source for two fields: WrapperActivity's networkStatus and this activity's
   * networkStatusManager. Whether both receive the same object depends on the scope of the
   * NetworkStatusManager binding.
   */
  private final Provider<NetworkStatusManager> networkStatusAndNetworkStatusManagerProvider;

  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Yields the VideoPlayerPresenter; each get() can build a new presenter unless the binding is
   * scoped.
   */
  private final Provider<VideoPlayerPresenter> presenterProvider;

  private final Provider<VideoSession> videoSessionProvider;

  private final Provider<FenmeLioAnalytics> mediaplaAnalyticsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<VideoCast> videoCastProvider;

  private final Provider<BandwithMeterFactory> bandwidthMeterFactoryProvider;

  private final Provider<GoogleCast> googleCastProvider;

  private final Provider<OkHttpClient> okhttpClientProvider;

  /**
   * Supplies the rx Scheduler that ends up in the activity's uiScheduler field.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Supplies the VideoPlaylistHolder stored as initialPlaylist; like every provider here, it is
   * read only at injection time.
   */
  private final Provider<VideoPlaylistHolder> initialPlaylistProvider;

  /**
   * Only stores the providers and calls none of them, so building this injector creates no
   * dependencies; the parameter order matches both create and the field list.
   */
  public VideoPlayerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusAndNetworkStatusManagerProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<VideoPlayerPresenter> presenterProvider,
      Provider<VideoSession> videoSessionProvider,
      Provider<FenmeLioAnalytics> mediaplaAnalyticsProvider,
      Provider<Analytics> analyticsProvider, Provider<VideoCast> videoCastProvider,
      Provider<BandwithMeterFactory> bandwidthMeterFactoryProvider,
      Provider<GoogleCast> googleCastProvider, Provider<OkHttpClient> okhttpClientProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<VideoPlaylistHolder> initialPlaylistProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.switchDevicesManagerProvider = switchDevicesManagerProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.songsContentObserverProvider = songsContentObserverProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.networkStatusAndNetworkStatusManagerProvider = networkStatusAndNetworkStatusManagerProvider;
    this.navControllerProvider = navControllerProvider;
    this.visibilityManagerProvider = visibilityManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.videoSessionProvider = videoSessionProvider;
    this.mediaplaAnalyticsProvider = mediaplaAnalyticsProvider;
    this.analyticsProvider = analyticsProvider;
    this.videoCastProvider = videoCastProvider;
    this.bandwidthMeterFactoryProvider = bandwidthMeterFactoryProvider;
    this.googleCastProvider = googleCastProvider;
    this.okhttpClientProvider = okhttpClientProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.initialPlaylistProvider = initialPlaylistProvider;
  }

  /**
   * Forwards its twenty providers to the constructor unchanged and in the same order.
   */
  public static MembersInjector<VideoPlayerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusAndNetworkStatusManagerProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<VideoPlayerPresenter> presenterProvider,
      Provider<VideoSession> videoSessionProvider,
      Provider<FenmeLioAnalytics> mediaplaAnalyticsProvider,
      Provider<Analytics> analyticsProvider, Provider<VideoCast> videoCastProvider,
      Provider<BandwithMeterFactory> bandwidthMeterFactoryProvider,
      Provider<GoogleCast> googleCastProvider, Provider<OkHttpClient> okhttpClientProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<VideoPlaylistHolder> initialPlaylistProvider) {
    return new VideoPlayerActivity_MembersInjector(androidInjectorProvider, activityCallbacksProvider, switchDevicesManagerProvider, sessionHolderProvider, songsContentObserverProvider, audioSessionProvider, networkStatusAndNetworkStatusManagerProvider, navControllerProvider, visibilityManagerProvider, imageLoaderProvider, presenterProvider, videoSessionProvider, mediaplaAnalyticsProvider, analyticsProvider, videoCastProvider, bandwidthMeterFactoryProvider, googleCastProvider, okhttpClientProvider, uiSchedulerProvider, initialPlaylistProvider);
  }

  @Override
  public void injectMembers(VideoPlayerActivity instance) {
    // The fields declared for DaggerAppCompatActivity, BaseActivity and WrapperActivity are set
    // through those classes' static injectors before any of this activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, switchDevicesManagerProvider.get());
    BaseActivity_MembersInjector.injectSessionHolder(instance, sessionHolderProvider.get());
    BaseActivity_MembersInjector.injectSongsContentObserver(instance, songsContentObserverProvider.get());
    WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    // This is the first of two get() calls on the network status provider; the second, at
    // injectNetworkStatusManager, fills the activity's own field.
    WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusAndNetworkStatusManagerProvider.get());
    WrapperActivity_MembersInjector.injectNavController(instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(instance, visibilityManagerProvider.get());
    // From here on only this activity's own fields are set, in the order the providers are
    // declared.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectVideoSession(instance, videoSessionProvider.get());
    injectMediaplaAnalytics(instance, mediaplaAnalyticsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectVideoCast(instance, videoCastProvider.get());
    injectNetworkStatusManager(instance, networkStatusAndNetworkStatusManagerProvider.get());
    injectBandwidthMeterFactory(instance, bandwidthMeterFactoryProvider.get());
    injectGoogleCast(instance, googleCastProvider.get());
    injectOkhttpClient(instance, okhttpClientProvider.get());
    injectUiScheduler(instance, uiSchedulerProvider.get());
    injectInitialPlaylist(instance, initialPlaylistProvider.get());
  }

  /**
   * Each static injector below writes exactly one field and checks nothing, so whatever value a
   * provider returns, null included, is stored as is.
   */
  public static void injectImageLoader(VideoPlayerActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(VideoPlayerActivity instance,
      VideoPlayerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectVideoSession(VideoPlayerActivity instance,
      VideoSession videoSession) {
    instance.videoSession = videoSession;
  }

  public static void injectMediaplaAnalytics(VideoPlayerActivity instance,
      FenmeLioAnalytics mediaplaAnalytics) {
    instance.mediaplaAnalytics = mediaplaAnalytics;
  }

  public static void injectAnalytics(VideoPlayerActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVideoCast(VideoPlayerActivity instance, VideoCast videoCast) {
    instance.videoCast = videoCast;
  }

  /**
   * Targets the activity's own networkStatusManager field, which is separate from the
   * networkStatus field that WrapperActivity_MembersInjector sets from the same provider.
   */
  public static void injectNetworkStatusManager(VideoPlayerActivity instance,
      NetworkStatusManager networkStatusManager) {
    instance.networkStatusManager = networkStatusManager;
  }

  public static void injectBandwidthMeterFactory(VideoPlayerActivity instance,
      BandwithMeterFactory bandwidthMeterFactory) {
    instance.bandwidthMeterFactory = bandwidthMeterFactory;
  }

  public static void injectGoogleCast(VideoPlayerActivity instance, GoogleCast googleCast) {
    instance.googleCast = googleCast;
  }

  public static void injectOkhttpClient(VideoPlayerActivity instance, OkHttpClient okhttpClient) {
    instance.okhttpClient = okhttpClient;
  }

  public static void injectUiScheduler(VideoPlayerActivity instance, Scheduler uiScheduler) {
    instance.uiScheduler = uiScheduler;
  }

  /**
   * Stores the playlist holder the activity starts from. The presenter factory also takes a
   * VideoPlaylistHolder, but through its own provider, so sharing one holder depends on the
   * binding's scope.
   */
  public static void injectInitialPlaylist(VideoPlayerActivity instance,
      VideoPlaylistHolder initialPlaylist) {
    instance.initialPlaylist = initialPlaylist;
  }
}
