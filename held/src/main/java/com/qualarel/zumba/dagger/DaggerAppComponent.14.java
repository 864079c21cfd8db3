/*
 * Wires per-screen injection for the app through Dagger's Android support. The root component
 * holds one provider field per activity or service subcomponent factory. Nested classes turn a
 * concrete activity into its own subcomponent. For the What's New tips screen, the subcomponent
 * merges those shared providers with its own fragment and dialog providers into one class-keyed
 * map. That map backs a DispatchingAndroidInjector that picks a factory by the runtime class of
 * whatever is being injected. Its provider fields must be set before any getter runs, because the
 * map and the pager adapter read them at once.
 */
package com.qualarel.zumba.dagger;

import androidx.fragment.app.FragmentManager;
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
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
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
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity_Module_TipShuffleRepeatFragment;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity_Module_TipSpeedFragment;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity_Module_TipVolumeFragment;
import com.qualarel.zumba.view.tips.WhatsNewTipsPagerAdapter;
import com.qualarel.zumba.view.tips.tip.TipShuffleRepeatFragment;
import com.qualarel.zumba.view.tips.tip.TipSpeedFragment;
import com.qualarel.zumba.view.tips.tip.TipVolumeFragment;
import com.qualarel.zumba.view.video.player.CastRemoteDisplayService;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity;
import com.qualarel.zumba.view.webview.PdfViewerActivity;
import com.qualarel.zumba.view.webview.WebViewActivity;
import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Its provider fields are shared by every subcomponent built from this instance,
 * because the inner classes are non-static and read them through the enclosing instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field in this group holds a Provider of the factory for one subcomponent: 24 are for
   * activities and 5 for services. All must be non-null before any subcomponent builds its
   * injector map, because Guava's ImmutableMap rejects null values with a NullPointerException at
   * put.
   */
  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory> addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory> adjustTempoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory> appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;

  /**
   * Service entries like this one are keyed in the injector map by the service class, here
   * AudioService. A service instance is therefore routed to its subcomponent only by its runtime
   * class.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;

  /**
   * In the injector map this provider is keyed by CastRemoteDisplayService. That map entry decides
   * which instances this factory injects.
   */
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
   * Builds the subcomponent for one OtherDevicePlayingActivity instance. A fresh
   * ActivityCallbacksModule is created on every call, so two activity instances never share module
   * state through this factory.
   */
  private final class OtherDevicePlayingActivitySubcomponentFactory implements ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory {
    @Override
    public ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent create(
        OtherDevicePlayingActivity activity) {
      // Fails fast with a NullPointerException on a null activity, before any module or
      // subcomponent object is created.
      Preconditions.checkNotNull(activity);
      return new OtherDevicePlayingActivitySubcomponentImpl(new ActivityCallbacksModule(), activity);
    }
  }

  /**
   * Subcomponent for one WhatsNewTipsActivity. It owns the providers for three tip fragments,
   * seven dialogs and the mini player. It reuses the enclosing component's activity and service
   * providers, so its injector can reach both levels from a single map lookup.
   */
  private final class WhatsNewTipsActivitySubcomponentImpl implements ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent {
    /**
     * The three tip fragment providers are keyed in the map by TipSpeedFragment, TipVolumeFragment
     * and TipShuffleRepeatFragment. Together with the mini player they make up the four fragment
     * entries.
     */
    private Provider<WhatsNewTipsActivity_Module_TipSpeedFragment.TipSpeedFragmentSubcomponent.Factory> tipSpeedFragmentSubcomponentFactoryProvider;

    private Provider<WhatsNewTipsActivity_Module_TipVolumeFragment.TipVolumeFragmentSubcomponent.Factory> tipVolumeFragmentSubcomponentFactoryProvider;

    private Provider<WhatsNewTipsActivity_Module_TipShuffleRepeatFragment.TipShuffleRepeatFragmentSubcomponent.Factory> tipShuffleRepeatFragmentSubcomponentFactoryProvider;

    /**
     * The seven dialog providers, from here through feedbackDialog, live on this subcomponent
     * instance rather than on the root component. Each WhatsNewTipsActivity subcomponent therefore
     * carries its own set.
     */
    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<WhatsNewTipsActivity> arg0Provider;

    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Supplies the FragmentManager handed to each new WhatsNewTipsPagerAdapter. It must be set
     * before getWhatsNewTipsPagerAdapter runs, or get() is called on null.
     */
    private Provider<FragmentManager> fragmentManagerProvider;

    private WhatsNewTipsActivitySubcomponentImpl(ActivityCallbacksModule module,
        WhatsNewTipsActivity activity) {
      // All provider wiring is delegated to initialize, which receives both the module and the
      // activity. No getter below should be called until it returns.
      initialize(module, activity);
    }

      /**
       * Builds the class-to-factory map for this subcomponent's injector, with 40 entries: 24
       * activities, 5 services, 7 dialogs and 4 fragments. A new map is built on each call. It
       * stores provider references, not factories, so no subcomponent factory is obtained until a
       * provider's get() runs.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // The expected size of 40 matches the entry count and only presizes the builder, so adding
      // an entry without raising it still works. Each value needs a raw (Provider) cast because
      // generics are invariant: Provider<X.Factory> is not a Provider<AndroidInjector.Factory<?>>,
      // so the cast goes unchecked. Guava's build() throws IllegalArgumentException if the same
      // class is put twice, so each class may appear only once.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(40)
          .put(NavigationActivity.class, (Provider) navigationActivitySubcomponentFactoryProvider)
          .put(
              VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider)
          .put(
              PlaylistTipsActivity.class, (Provider) playlistTipsActivitySubcomponentFactoryProvider)
          .put(
              AudioPlayerActivity.class, (Provider) audioPlayerActivitySubcomponentFactoryProvider)
          .put(AppUpdateActivity.class, (Provider) appUpdateActivitySubcomponentFactoryProvider)
          .put(DownloaderActivity.class, (Provider) downloaderActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(
              ForgotPasswordActivity.class,
              (Provider) forgotPasswordActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
          .put(MaintenanceActivity.class, (Provider) maintenanceActivitySubcomponentFactoryProvider)
          .put(
              MusicMigrationActivity.class,
              (Provider) musicMigrationActivitySubcomponentFactoryProvider)
          .put(TipActivity.class, (Provider) tipActivitySubcomponentFactoryProvider)
          .put(
              AddToPlaylistActivity.class,
              (Provider) addToPlaylistActivitySubcomponentFactoryProvider)
          .put(TrimActivity.class, (Provider) trimActivitySubcomponentFactoryProvider)
          .put(AdjustTempoActivity.class, (Provider) adjustTempoActivitySubcomponentFactoryProvider)
          .put(SoundEffectActivity.class, (Provider) soundEffectActivitySubcomponentFactoryProvider)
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
          .put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentFactoryProvider)
          .put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider)
          .put(
              CastRemoteDisplayService.class,
              (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider)
          .put(
              FirebaseInstanceIDService.class,
              (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider)
          .put(
              FenmeLioJobService.class,
              (Provider) fenmeLioJobServiceSubcomponentFactoryProvider)
          .put(LogoutService.class, (Provider) logoutServiceSubcomponentFactoryProvider)
          .put(PickImageDialog.class, (Provider) pickImageDialogSubcomponentFactoryProvider)
          .put(AddBreakDialog.class, (Provider) addBreakDialogSubcomponentFactoryProvider)
          .put(RemovePlaylistDialog.class, (Provider) removePlaylistDialogSubcomponentFactoryProvider)
          .put(EditPlaylistDialog.class, (Provider) editPlaylistDialogSubcomponentFactoryProvider)
          .put(CrossfadeDialog.class, (Provider) crossfadeDialogSubcomponentFactoryProvider)
          .put(SoundEffectDialog.class, (Provider) soundEffectDialogSubcomponentFactoryProvider)
          .put(FeedbackDialog.class, (Provider) feedbackDialogSubcomponentFactoryProvider)
          .put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider)
          .put(TipSpeedFragment.class, (Provider) tipSpeedFragmentSubcomponentFactoryProvider)
          .put(TipVolumeFragment.class, (Provider) tipVolumeFragmentSubcomponentFactoryProvider)
          .put(
              TipShuffleRepeatFragment.class,
              (Provider) tipShuffleRepeatFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Creates a DispatchingAndroidInjector over the map above, resolving each instance by its
     * runtime class. For example, injecting a TipSpeedFragment looks up TipSpeedFragment.class and
     * calls get() on tipSpeedFragmentSubcomponentFactoryProvider to obtain the factory.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second, empty map is the string-keyed variant the factory method also accepts. Leaving
      // it empty means only the class-keyed entries are consulted. Each call builds a fresh
      // injector over a freshly built map.
      return DispatchingAndroidInjector_Factory.<Object>newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of());
    }

    private WhatsNewTipsPagerAdapter getWhatsNewTipsPagerAdapter() {
      // Each call creates a new adapter with the FragmentManager the provider returns at that
      // moment, so two calls do not return the same adapter.
      return new WhatsNewTipsPagerAdapter(fragmentManagerProvider.get());
    }

  }
}
