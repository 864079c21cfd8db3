/*
 * Builds the application's dependency graph and hands out injectors for Android activities and
 * services. A caller obtains a component through the static factory entry point. The private
 * constructor keeps the audio player module and then runs two initialization steps in a fixed
 * order. Twenty-nine subcomponent factory providers, one per activity or service class, are
 * gathered into a class-keyed map, and that map backs a dispatching injector. Small getters
 * assemble helper objects such as a logout helper, image loader, audio controller and music
 * accessibility checker, each from providers held by the component.
 */
package com.qualarel.zumba.dagger;

import qualarel.com.zumbacommons.audio.AudioController;
import com.qualarel.zumba.App;
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.audio.AudioService;
import com.qualarel.zumba.audio.MusicAccessibilityChecker;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule;
import com.qualarel.zumba.audio.download.preview.DownloaderActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AddToPlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AdjustTempoActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AppUpdateActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AudioPlayerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_CreatePlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_DownloaderActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_ForgotPasswordActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_LoginActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_MaintenanceActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_ModifyPlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_MusicMigrationActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_OtherDevicePlayingActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PdfViewerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistReorderActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistTipsActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistVolumeActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_SharePlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_SoundEffectActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_TipActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_TrimActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_VidoePlayerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_WebViewActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_WhatsNewTipsActivity;
import com.qualarel.zumba.dagger.modules.AndroidModule;
import com.qualarel.zumba.dagger.modules.ApiServiceModule;
import com.qualarel.zumba.dagger.modules.AppModule;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule_ControllerFactory;
import com.qualarel.zumba.dagger.modules.DaoModule;
import com.qualarel.zumba.dagger.modules.DatabaseModule;
import com.qualarel.zumba.dagger.modules.MediaModule;
import com.qualarel.zumba.dagger.modules.NetworkModule;
import com.qualarel.zumba.dagger.modules.NetworkUtilsModule;
import com.qualarel.zumba.dagger.modules.SchedulersModule;
import com.qualarel.zumba.dagger.modules.ServiceModule_AudioService;
import com.qualarel.zumba.dagger.modules.ServiceModule_CastService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FirebaseInstanceService;
import com.qualarel.zumba.dagger.modules.ServiceModule_LogoutService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FenmeLioJobService;
import com.qualarel.zumba.dagger.modules.UtilsModule;
import com.qualarel.zumba.firebase.FirebaseInstanceIDService;
import com.qualarel.zumba.image.ImageLoader;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.player.AudioPlayerActivity;
import com.qualarel.zumba.services.LogoutService;
import com.qualarel.zumba.update.AppUpdateActivity;
import com.qualarel.zumba.utils.LogoutHelper;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity;
import com.qualarel.zumba.view.playlist.edit.ModifyPlaylistActivity;
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity;
import com.qualarel.zumba.view.playlist.share.SharePlaylistActivity;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity;
import com.qualarel.zumba.view.playlist.trim.TrimActivity;
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity;
import com.qualarel.zumba.view.settings.tips.TipActivity;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity;
import com.qualarel.zumba.view.video.player.CastRemoteDisplayService;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity;
import com.qualarel.zumba.view.webview.PdfViewerActivity;
import com.qualarel.zumba.view.webview.WebViewActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent, so every binding exposed there is answered here from the provider
 * fields and the stored audio player module. The constructor is private, so callers must go
 * through factory() and the nested Factory rather than building the component directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of the 29 fields from here down to whatsNewTipsActivitySubcomponentFactoryProvider holds
   * a provider of one subcomponent factory for one activity or service. None is final and none is
   * assigned in the constructor body, so the map and dispatching injector below depend on the
   * initialize steps having run first. Adding a new injectable activity or service means adding a
   * field of this shape and a matching put call in the map builder.
   */
  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory> addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory> adjustTempoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory> appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory> castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory> createPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory> downloaderActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory> firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory> logoutServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory> maintenanceActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory> fenmeLioJobServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory> modifyPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory> musicMigrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory> navigationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory> otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory> pdfViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory> playlistReorderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory> playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory> playlistVolumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory> sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory> soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory> tipActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory> trimActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory> whatsNewTipsActivitySubcomponentFactoryProvider;

  /**
   * Kept as a final field because getAudioController passes this exact module instance to the
   * controller factory on every call. The other modules are only handed to the initialize steps
   * and are not kept.
   */
  private final AudioPlayerModule audioPlayerModule;

  /**
   * Receives every module the graph needs plus the App instance, and passes the same arguments, in
   * the same order, to both initialize steps.
   */
  private DaggerAppComponent(ApiServiceModule apiServiceModuleParam,
      NetworkUtilsModule networkUtilsModuleParam, SchedulersModule schedulersModuleParam,
      DatabaseModule databaseModuleParam, NetworkModule networkModuleParam,
      AndroidModule androidModuleParam, DaoModule daoModuleParam, AppModule appModuleParam,
      UtilsModule utilsModuleParam, AudioPlayerModule audioPlayerModuleParam,
      MediaModule mediaModuleParam, MusicDownloadManagerModule musicDownloadManagerModuleParam,
      App instance) {
    // Assigned before either initialize step runs, so the module is already in place for anything
    // those steps or later getters read from it.
    this.audioPlayerModule = audioPlayerModuleParam;
    initialize(apiServiceModuleParam, networkUtilsModuleParam, schedulersModuleParam, databaseModuleParam, networkModuleParam, androidModuleParam, daoModuleParam, appModuleParam, utilsModuleParam, audioPlayerModuleParam, mediaModuleParam, musicDownloadManagerModuleParam, instance);
    // Runs only after initialize returns. The two calls take identical argument lists, so any
    // module added to one signature must be added to the other and to both call sites, with its
    // position kept the same.
    initialize2(apiServiceModuleParam, networkUtilsModuleParam, schedulersModuleParam, databaseModuleParam, networkModuleParam, androidModuleParam, daoModuleParam, appModuleParam, utilsModuleParam, audioPlayerModuleParam, mediaModuleParam, musicDownloadManagerModuleParam, instance);
  }

  /**
   * Sole public way to get a component. Each call returns a fresh Factory, and the component
   * itself is created later by that factory.
   */
  public static AppComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds a new immutable map on every call, keying each activity or service class to the
   * provider of its subcomponent factory. The expected size of 29 matches the 24 activity entries
   * plus 5 service entries, and this count must change along with the put calls. Guava's builder
   * fails on build if the same class key is put twice, so each class may appear only once. The raw
   * Provider cast is needed because a provider of a specific subcomponent factory type is not
   * assignable to Provider<AndroidInjector.Factory<?>> under Java's invariant generics. Only the
   * provider is stored, not a factory instance, so no subcomponent factory is obtained until an
   * injector is actually requested for that class.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // Entry order has no effect on lookups, which go by class key. Activities come first, then
    // AudioService, CastRemoteDisplayService, FirebaseInstanceIDService, FenmeLioJobService and
    // LogoutService.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(29).put(NavigationActivity.class, (Provider) navigationActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider).put(PlaylistTipsActivity.class, (Provider) playlistTipsActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) audioPlayerActivitySubcomponentFactoryProvider).put(AppUpdateActivity.class, (Provider) appUpdateActivitySubcomponentFactoryProvider).put(DownloaderActivity.class, (Provider) downloaderActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).put(MaintenanceActivity.class, (Provider) maintenanceActivitySubcomponentFactoryProvider).put(MusicMigrationActivity.class, (Provider) musicMigrationActivitySubcomponentFactoryProvider).put(TipActivity.class, (Provider) tipActivitySubcomponentFactoryProvider).put(AddToPlaylistActivity.class, (Provider) addToPlaylistActivitySubcomponentFactoryProvider).put(TrimActivity.class, (Provider) trimActivitySubcomponentFactoryProvider).put(AdjustTempoActivity.class, (Provider) adjustTempoActivitySubcomponentFactoryProvider).put(SoundEffectActivity.class, (Provider) soundEffectActivitySubcomponentFactoryProvider).put(CreatePlaylistActivity.class, (Provider) createPlaylistActivitySubcomponentFactoryProvider).put(SharePlaylistActivity.class, (Provider) sharePlaylistActivitySubcomponentFactoryProvider).put(ModifyPlaylistActivity.class, (Provider) modifyPlaylistActivitySubcomponentFactoryProvider).put(WhatsNewTipsActivity.class, (Provider) whatsNewTipsActivitySubcomponentFactoryProvider).put(OtherDevicePlayingActivity.class, (Provider) otherDevicePlayingActivitySubcomponentFactoryProvider).put(PlaylistReorderActivity.class, (Provider) playlistReorderActivitySubcomponentFactoryProvider).put(PlaylistVolumeActivity.class, (Provider) playlistVolumeActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentFactoryProvider).put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider).put(CastRemoteDisplayService.class, (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider).put(FirebaseInstanceIDService.class, (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider).put(FenmeLioJobService.class, (Provider) fenmeLioJobServiceSubcomponentFactoryProvider).put(LogoutService.class, (Provider) logoutServiceSubcomponentFactoryProvider).build();
  }

  /**
   * Wraps the class-keyed map in a dispatching injector. The second argument is an empty
   * string-keyed map, so dispatch relies on the class map alone, and a class absent from it has no
   * factory to dispatch to. A new map and a new injector are built on each call.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Returns a new LogoutHelper on each call, taking the user preferences and then the context from
   * their providers in that order. Whether those two values are shared between calls depends on
   * how their providers are bound.
   */
  private LogoutHelper getLogoutHelper() {
    return new LogoutHelper(userPreferencesProvider.get(), provideContextProvider.get());
  }

  /**
   * Returns a new ImageLoader on each call, built from whatever the resource provider yields at
   * that moment.
   */
  private ImageLoader getImageLoader() {
    return new ImageLoader(provideResourceProvider.get());
  }

  /**
   * Does not construct the controller directly. Instead, it delegates to the module's controller
   * factory method, passing the stored audioPlayerModule and the current audio player from its
   * provider. The controller's lifetime therefore follows that module method and the audio player
   * provider, not this getter.
   */
  private AudioController getAudioController() {
    return AudioPlayerModule_ControllerFactory.controller(audioPlayerModule, audioPlayerProvider.get());
  }

  /**
   * Returns a new MusicAccessibilityChecker on each call, wrapping the download manager supplied
   * by its provider.
   */
  private MusicAccessibilityChecker getMusicAccessibilityChecker() {
    return new MusicAccessibilityChecker(downloadManagerProvider.get());
  }

}
