/*
 * Wires the app's dependency graph for dagger.android injection. The top-level component keeps one
 * Provider per activity or service subcomponent factory, plus shared providers such as analytics.
 * The login subcomponent, an inner class, reads those outer providers directly and adds its own
 * dialog, mini-player and Facebook-related ones. When its injector is requested, it gathers every
 * factory provider into a class-keyed map and hands that map to a DispatchingAndroidInjector,
 * which picks a factory by the concrete class of the object being injected. The same subcomponent
 * assembles a LoginPresenter from outer and login-level providers.
 */
package com.qualarel.zumba.dagger;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.audio.AudioService;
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
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dagger.modules.ServiceModule_AudioService;
import com.qualarel.zumba.dagger.modules.ServiceModule_CastService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FirebaseInstanceService;
import com.qualarel.zumba.dagger.modules.ServiceModule_LogoutService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FenmeLioJobService;
import com.qualarel.zumba.firebase.FirebaseInstanceIDService;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.player.AudioPlayerActivity;
import com.qualarel.zumba.services.LogoutService;
import com.qualarel.zumba.shared.DialogModule_AddBreakDialog;
import com.qualarel.zumba.shared.DialogModule_CrossfadeDialog;
import com.qualarel.zumba.shared.DialogModule_EditPlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_FeedbackDialog;
import com.qualarel.zumba.shared.DialogModule_PickImageDialog;
import com.qualarel.zumba.shared.DialogModule_RemovePlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_SoundEffectDialog;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule;
import com.qualarel.zumba.update.AppUpdateActivity;
import com.qualarel.zumba.utils.FacebookManager;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.LoginActivity_Module_FacebookErrorDialog;
import com.qualarel.zumba.view.login.LoginActivity_Module_SubscriptionExpiredDialog;
import com.qualarel.zumba.view.login.LoginPresenter;
import com.qualarel.zumba.view.login.facebook.FacebookErrorDialog;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
import com.qualarel.zumba.view.membership.SubscriptionExpiredDialog;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog;
import com.qualarel.zumba.view.playlist.edit.ModifyPlaylistActivity;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog;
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
 * Root implementation of AppComponent. Each field holds a Provider rather than an instance, so the
 * object is fetched through get() where it is used. The fields are non-final and must hold
 * non-null providers before any inner subcomponent builds its injector map, because that map
 * rejects null values.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider per activity subcomponent factory. The login subcomponent puts each of these into
   * its injector map under the matching activity class, so adding an activity means adding a field
   * here and a matching put there; a field without a put is never reached by dispatch.
   */
  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory>
      addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory>
      adjustTempoActivitySubcomponentFactoryProvider;

  /**
   * Shared analytics provider; getLoginPresenter calls get() on it once for each presenter it
   * builds.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory>
      appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory>
      audioPlayerActivitySubcomponentFactoryProvider;

  /**
   * Service subcomponent factories go into the same class-keyed map as the activities, so one
   * dispatching injector covers services as well as screens and dialogs.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory>
      audioServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory>
      castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory>
      createPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory>
      downloaderActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory>
      firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory>
      forgotPasswordActivitySubcomponentFactoryProvider;

  /**
   * Also placed in the login subcomponent's own map under LoginActivity.class, so the login-level
   * injector can itself dispatch to a LoginActivity subcomponent factory.
   */
  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory>
      logoutServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory>
      maintenanceActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory>
      fenmeLioJobServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory>
      modifyPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory>
      musicMigrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory>
      navigationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory>
      otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory>
      pdfViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory>
      playlistReorderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory>
      playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory>
      playlistVolumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory>
      sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory>
      soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory>
      tipActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory>
      trimActivitySubcomponentFactoryProvider;

  /**
   * Declared under ActivityModule_VidoePlayerActivity but mapped under VideoPlayerActivity.class;
   * the key class, not the module type's name, decides which instances reach this factory.
   */
  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory>
      whatsNewTipsActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for LoginActivity. Because it is a non-static inner class, it reads the enclosing
   * component's provider fields directly, so its injector map combines outer activity and service
   * factories with the dialog and fragment factories held on this instance.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivityModule_LoginActivity.LoginActivitySubcomponent {
    /**
     * Dialog and fragment factory providers are held here rather than in the outer component, so
     * each LoginActivitySubcomponentImpl has its own set, and they reach an injector map only
     * through this instance.
     */
    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>
        addBreakDialogSubcomponentFactoryProvider;

    /**
     * Login-level ActivityCallbacks provider, kept next to the ActivityCallbacksModule that the
     * constructor receives for this scope.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>
        crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>
        editPlaylistDialogSubcomponentFactoryProvider;

    /**
     * The FacebookErrorDialog and SubscriptionExpiredDialog factories come from
     * LoginActivity_Module types. They are the two map entries that belong to the login screen
     * alone, on top of the shared dialog modules.
     */
    private Provider<LoginActivity_Module_FacebookErrorDialog.FacebookErrorDialogSubcomponent.Factory>
        facebookErrorDialogSubcomponentFactoryProvider;

    /**
     * Held per login subcomponent and passed into every LoginPresenter this instance creates, so
     * presenters from one subcomponent draw on the same provider.
     */
    private Provider<FacebookManager> facebookManagerProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>
        feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>
        miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>
        pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>
        removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>
        soundEffectDialogSubcomponentFactoryProvider;

    private Provider<LoginActivity_Module_SubscriptionExpiredDialog.SubscriptionExpiredDialogSubcomponent.Factory>
        subscriptionExpiredDialogSubcomponentFactoryProvider;

    private Provider<LoginActivity> arg0Provider;

    /**
     * Private, so only code inside DaggerAppComponent can create a login subcomponent. It takes
     * the callbacks module and the LoginActivity being injected.
     */
    private LoginActivitySubcomponentImpl(
        ActivityCallbacksModule activityCallbacksModuleParam,
        LoginActivity loginActivityParam) {

      // Both arguments go to initialize before the constructor returns. Any field wiring it
      // performs is therefore finished before callers can reach the map or presenter methods,
      // which read those fields.
      initialize(activityCallbacksModuleParam, loginActivityParam);

    }

    /**
     * Builds a fresh immutable map on each call, keying each Android class to the provider of its
     * injector factory. The raw (Provider) casts are needed because
     * Provider<SomeSubcomponent.Factory> is not a subtype of Provider<AndroidInjector.Factory<?>>
     * under Java's invariant generics; the cast accepts an unchecked conversion in exchange.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size 39 equals the number of put calls below: 24 activities, 5 services, 9
      // dialogs and 1 fragment. It is only a sizing hint, so a mismatch changes allocation, not
      // results. Guava's builder rejects a null provider at put and makes build() throw on a
      // repeated class key.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(39)
          .put(
              NavigationActivity.class,
          (Provider) navigationActivitySubcomponentFactoryProvider)
          .put(
              VideoPlayerActivity.class,
          (Provider) videoPlayerActivitySubcomponentFactoryProvider)
          .put(
              PlaylistTipsActivity.class,
          (Provider) playlistTipsActivitySubcomponentFactoryProvider)
          .put(
              AudioPlayerActivity.class,
          (Provider) audioPlayerActivitySubcomponentFactoryProvider)
          .put(
              AppUpdateActivity.class,
          (Provider) appUpdateActivitySubcomponentFactoryProvider)
          .put(
              DownloaderActivity.class,
          (Provider) downloaderActivitySubcomponentFactoryProvider)
          .put(
              LoginActivity.class,
          (Provider) loginActivitySubcomponentFactoryProvider)
          .put(
              ForgotPasswordActivity.class,
          (Provider) forgotPasswordActivitySubcomponentFactoryProvider)
          .put(
              WebViewActivity.class,
          (Provider) webViewActivitySubcomponentFactoryProvider)
          .put(
              MaintenanceActivity.class,
          (Provider) maintenanceActivitySubcomponentFactoryProvider)
          .put(
              MusicMigrationActivity.class,
          (Provider) musicMigrationActivitySubcomponentFactoryProvider)
          .put(
              TipActivity.class,
          (Provider) tipActivitySubcomponentFactoryProvider)
          .put(
              AddToPlaylistActivity.class,
          (Provider) addToPlaylistActivitySubcomponentFactoryProvider)
          .put(
              TrimActivity.class,
          (Provider) trimActivitySubcomponentFactoryProvider)
          .put(
              AdjustTempoActivity.class,
          (Provider) adjustTempoActivitySubcomponentFactoryProvider)
          .put(
              SoundEffectActivity.class,
          (Provider) soundEffectActivitySubcomponentFactoryProvider)
          .put(
              CreatePlaylistActivity.class,
          (Provider) createPlaylistActivitySubcomponentFactoryProvider)
          .put(
              SharePlaylistActivity.class,
          (Provider) sharePlaylistActivitySubcomponentFactoryProvider)
          .put(
              ModifyPlaylistActivity.class,
          (Provider) modifyPlaylistActivitySubcomponentFactoryProvider)
          .put(
              WhatsNewTipsActivity.class,
          (Provider) whatsNewTipsActivitySubcomponentFactoryProvider)
          .put(
              OtherDevicePlayingActivity.class,
          (Provider) otherDevicePlayingActivitySubcomponentFactoryProvider)
          .put(
              PlaylistReorderActivity.class,
          (Provider) playlistReorderActivitySubcomponentFactoryProvider)
          .put(
              PlaylistVolumeActivity.class,
          (Provider) playlistVolumeActivitySubcomponentFactoryProvider)
          .put(
              PdfViewerActivity.class,
          (Provider) pdfViewerActivitySubcomponentFactoryProvider)
          .put(
              AudioService.class,
          (Provider) audioServiceSubcomponentFactoryProvider)
          .put(
              CastRemoteDisplayService.class,
          (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider)
          .put(
              FirebaseInstanceIDService.class,
          (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider)
          .put(
              FenmeLioJobService.class,
          (Provider) fenmeLioJobServiceSubcomponentFactoryProvider)
          .put(
              LogoutService.class,
          (Provider) logoutServiceSubcomponentFactoryProvider)
          .put(
              PickImageDialog.class,
          (Provider) pickImageDialogSubcomponentFactoryProvider)
          .put(
              AddBreakDialog.class,
          (Provider) addBreakDialogSubcomponentFactoryProvider)
          .put(
              RemovePlaylistDialog.class,
          (Provider) removePlaylistDialogSubcomponentFactoryProvider)
          .put(
              EditPlaylistDialog.class,
          (Provider) editPlaylistDialogSubcomponentFactoryProvider)
          .put(
              CrossfadeDialog.class,
          (Provider) crossfadeDialogSubcomponentFactoryProvider)
          .put(
              SoundEffectDialog.class,
          (Provider) soundEffectDialogSubcomponentFactoryProvider)
          .put(
              FeedbackDialog.class,
          (Provider) feedbackDialogSubcomponentFactoryProvider)
          .put(
              MiniPlayerFragment.class,
          (Provider) miniPlayerFragmentSubcomponentFactoryProvider)
          .put(
              FacebookErrorDialog.class,
          (Provider) facebookErrorDialogSubcomponentFactoryProvider)
          .put(
              SubscriptionExpiredDialog.class,
          (Provider) subscriptionExpiredDialogSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Wraps the class-keyed map in a DispatchingAndroidInjector. Injecting a CrossfadeDialog, for
     * example, looks up CrossfadeDialog.class, calls get() on
     * crossfadeDialogSubcomponentFactoryProvider and uses that factory to create the dialog's
     * injector and inject it. Each call rebuilds both the map and the injector, so repeated
     * callers pay that cost every time.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second, String-keyed map is empty, so dispatch relies only on the class keys built
      // above.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Creates a new LoginPresenter on every call. Nothing here caches it, so a caller that needs a
     * single presenter must keep the returned one.
     */
    private LoginPresenter getLoginPresenter() {
      // Arguments follow LoginPresenter's constructor order: API service, UI scheduler, network
      // scheduler, user preferences, Facebook manager, logout helper, analytics and user DAO. Each
      // provider's get() is called once per presenter. The logout helper comes from a
      // getLogoutHelper() call rather than from a provider field.
      return new LoginPresenter(provideApiServiceProvider.get(), provideUiSchedulerProvider.get(), provideNetworkSchedulerProvider.get(), userPreferencesProvider.get(), facebookManagerProvider.get(), getLogoutHelper(), analyticsProvider.get(), provideUserDaoProvider.get());
    }

  }
}
