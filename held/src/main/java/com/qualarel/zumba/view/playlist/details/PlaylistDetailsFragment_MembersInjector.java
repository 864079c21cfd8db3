/*
 * Fills the dependency fields of a PlaylistDetailsFragment from the Dagger graph. The constructor
 * or create stores one Provider per dependency. Each injectMembers call then pulls a value from
 * each provider and writes it into the fragment through the static inject methods, starting with
 * the base-fragment injector field. Most fields get an instance resolved at injection time. The
 * image loader is instead handed over as its Provider and the shortcuts DAO as a Lazy, so the
 * fragment resolves those two itself later.
 */
package com.qualarel.zumba.view.playlist.details;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.players.AudioAnalytics;
import app.image.ImageLoader;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shortcuts.ShortcutsDao;
import com.qualarel.zumba.singleton.PlaylistEditAnimationParams;
import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.utils.ScreenshotUtils;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import app.main.NavigationState;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PlaylistDetailsFragment_MembersInjector
    implements MembersInjector<PlaylistDetailsFragment> {
  /**
   * Supplies the DispatchingAndroidInjector for the field declared by the base fragment, so it is
   * written through BaseFragment_MembersInjector rather than a setter in this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ScreenshotUtils> screenshotUtilsProvider;

  private final Provider<PlaylistEditAnimationParams> animationParamsProvider;

  private final Provider<FileHelper> fileHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Kept as a Provider and passed on unchanged, never called here, so the fragment decides when
   * and how often to obtain an ImageLoader.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Wrapped in DoubleCheck.lazy at injection time, so the DAO is created on the first Lazy.get
   * call and that same instance is returned afterward.
   */
  private final Provider<ShortcutsDao> shortcutsDaoProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<PlaylistDetailsPresenter> presenterProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<NavigationState> navControllerProvider;

  private final Provider<AudioAnalytics> audioAnalyticsProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until
   * injectMembers runs.
   */
  public PlaylistDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ScreenshotUtils> screenshotUtilsProvider,
      Provider<PlaylistEditAnimationParams> animationParamsProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ShortcutsDao> shortcutsDaoProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<PlaylistDetailsPresenter> presenterProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<AudioAnalytics> audioAnalyticsProvider) {
    this.injectorProvider = injectorProvider;
    this.screenshotUtilsProvider = screenshotUtilsProvider;
    this.animationParamsProvider = animationParamsProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.shortcutsDaoProvider = shortcutsDaoProvider;
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.navControllerProvider = navControllerProvider;
    this.audioAnalyticsProvider = audioAnalyticsProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it returns the injector typed
   * as the MembersInjector interface.
   */
  public static MembersInjector<PlaylistDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ScreenshotUtils> screenshotUtilsProvider,
      Provider<PlaylistEditAnimationParams> animationParamsProvider,
      Provider<FileHelper> fileHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ShortcutsDao> shortcutsDaoProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<PlaylistDetailsPresenter> presenterProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<AudioAnalytics> audioAnalyticsProvider) {
    return new PlaylistDetailsFragment_MembersInjector(
        injectorProvider,
        screenshotUtilsProvider,
        animationParamsProvider,
        fileHelperProvider,
        analyticsProvider,
        imageLoaderProvider,
        shortcutsDaoProvider,
        preferencesProvider,
        presenterProvider,
        networkStatusManagerProvider,
        activityCallbacksProvider,
        navControllerProvider,
        audioAnalyticsProvider);
  }

  /**
   * Calls get on each eager provider once per call, so two injected fragments may receive
   * different or shared instances depending on how each binding is scoped. A provider that throws
   * stops injection partway and leaves the later fields unset.
   */
  @Override
  public void injectMembers(PlaylistDetailsFragment instance) {
    // Goes through the base fragment's injector because that field is declared in the parent
    // class; it is set before any of this fragment's own fields.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectScreenshotUtils(instance, screenshotUtilsProvider.get());
    injectAnimationParams(instance, animationParamsProvider.get());
    injectFileHelper(instance, fileHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // The provider itself is stored, not a value, so each later get on it resolves the binding
    // again.
    injectImageLoaderProvider(instance, imageLoaderProvider);
    // Builds a fresh Lazy for each injected fragment, so each fragment caches its own DAO instance
    // unless the binding itself is scoped.
    injectShortcutsDao(instance, DoubleCheck.lazy(shortcutsDaoProvider));
    injectPreferences(instance, preferencesProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNetworkStatusManager(instance, networkStatusManagerProvider.get());
    injectActivityCallbacks(instance, activityCallbacksProvider.get());
    injectNavController(instance, navControllerProvider.get());
    injectAudioAnalytics(instance, audioAnalyticsProvider.get());
  }

  /**
   * Each static setter assigns one field directly with no null check, so a null from a provider is
   * stored as is; the field must be visible from this package for the assignment to compile.
   */
  public static void injectScreenshotUtils(
      PlaylistDetailsFragment instance, ScreenshotUtils screenshotUtils) {
    instance.screenshotUtils = screenshotUtils;
  }

  public static void injectAnimationParams(
      PlaylistDetailsFragment instance, PlaylistEditAnimationParams animationParams) {
    instance.animationParams = animationParams;
  }

  public static void injectFileHelper(
      PlaylistDetailsFragment instance, FileHelper fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static void injectAnalytics(
      PlaylistDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Takes the Provider type rather than ImageLoader, matching the fragment field that holds the
   * provider.
   */
  public static void injectImageLoaderProvider(
      PlaylistDetailsFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Takes a Lazy, so the fragment must call get on the field to reach the DAO.
   */
  public static void injectShortcutsDao(
      PlaylistDetailsFragment instance, Lazy<ShortcutsDao> shortcutsDao) {
    instance.shortcutsDao = shortcutsDao;
  }

  public static void injectPreferences(
      PlaylistDetailsFragment instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectPresenter(
      PlaylistDetailsFragment instance,
      PlaylistDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNetworkStatusManager(
      PlaylistDetailsFragment instance,
      NetworkStatusManager networkStatusManager) {
    instance.networkStatusManager = networkStatusManager;
  }

  public static void injectActivityCallbacks(
      PlaylistDetailsFragment instance,
      ActivityCallbacks activityCallbacks) {
    instance.activityCallbacks = activityCallbacks;
  }

  public static void injectNavController(
      PlaylistDetailsFragment instance, NavigationState navController) {
    instance.navController = navController;
  }

  public static void injectAudioAnalytics(
      PlaylistDetailsFragment instance, AudioAnalytics audioAnalytics) {
    instance.audioAnalytics = audioAnalytics;
  }
}
