/*
 * Connects activities, services, dialogs and a mini-player fragment to the subcomponent factories
 * that inject them, using dagger.android. The WebView activity subcomponent fills its dialog and
 * fragment providers in initialize, then puts those and the outer component's activity and service
 * providers into one class-keyed map. That map is wrapped in a DispatchingAndroidInjector, which
 * inject stores on the activity. The mini-player fragment subcomponent reuses that injector and
 * builds an AudioPlayerPresenter from the session, DAO, context and scheduler providers. The
 * providers must be set before the map is built, so the constructor runs initialize first.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.audio.AudioService;
import com.qualarel.zumba.audio.AudioSession;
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
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.firebase.FirebaseInstanceIDService;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment_MembersInjector;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.player.AudioPlayerActivity;
import com.qualarel.zumba.player.AudioPlayerPresenter;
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
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule_ActivityCallbacksFactory;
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
import com.qualarel.zumba.view.video.player.CastRemoteDisplayService;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity;
import com.qualarel.zumba.view.webview.PdfViewerActivity;
import com.qualarel.zumba.view.webview.WebViewActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import java.util.Map;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * The unchecked and rawtypes suppressions cover the raw Provider casts used when typed factory
 * providers are put into the map of AndroidInjector factory providers; without them each of those
 * puts would warn.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent implements AppComponent {
  // Each field below holds a provider of one activity's or service's subcomponent factory. The
  // only use shown is as a value in the map built by WebViewActivitySubcomponentImpl, keyed by the
  // class that factory injects.
  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory> addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory> adjustTempoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory> appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;

  // The service factory providers in this group are audio, cast, Firebase instance ID, logout and
  // the job service. They go into the same class-keyed map as the activity ones, so a single
  // dispatching injector covers activities and services alike.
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

  // Subcomponent for one WebViewActivity. It is an inner, non-static class, so its map can read
  // the outer component's provider fields, and its own nested subcomponent can read both.
  private final class WebViewActivitySubcomponentImpl implements ActivityModule_WebViewActivity.WebViewActivitySubcomponent {
    /**
     * The eight providers declared here cover the dialogs and the mini-player fragment. They are
     * set in initialize and read when the injector map is built, so they must be non-null by then.
     */
    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * Wrapped in DoubleCheck in initialize, so every get on this provider returns the instance
     * created on the first call.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * The module and the activity are passed straight to initialize. Only the module is read
     * there, to build the callbacks provider.
     */
    private WebViewActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam,
        WebViewActivity webViewActivity) {

      // This call has to come before any inject. The map builder reads the provider fields, and
      // Guava's ImmutableMap rejects a null value with a NullPointerException.
      initialize(activityCallbacksModuleParam, webViewActivity);

    }

    /**
     * Builds a new immutable map on each call. There are 24 activities, 5 services, 7 dialogs and
     * 1 fragment, so 24 + 5 + 7 + 1 = 37 entries, which matches the size hint given to the
     * builder.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(

    ) {
      // The expected size of 37 lets the builder size its storage once. ImmutableMap.build throws
      // IllegalArgumentException on a duplicate key, so putting the same class twice would fail at
      // build time rather than silently overwrite an entry. The raw (Provider) casts are needed
      // because Provider<X.Factory> is not a subtype of Provider<AndroidInjector.Factory<?>> under
      // Java's invariant generics.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              37)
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
          .build();
    }

    /**
     * Each call creates a new DispatchingAndroidInjector over a freshly built map. The activity
     * and the mini-player fragment therefore get separate injector instances with the same 37
     * entries.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(

    ) {
      // The second map, keyed by class name strings, is passed empty. Factories can therefore be
      // found only through the Class keys of the first map.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Sets every provider field used by the map, plus the callbacks provider. The webViewActivity
     * argument is not read here.
     */
    private void initialize(final ActivityCallbacksModule activityCallbacksModuleParam,
        final WebViewActivity webViewActivity) {
      // Each dialog and fragment provider below builds a new factory object on every get call and
      // keeps no cached instance. Whatever scoping applies comes from the factory and
      // subcomponent, not from these providers.
      pickImageDialogSubcomponentFactoryProvider = new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
          return new PickImageDialogSubcomponentFactory();
        }
      };
      addBreakDialogSubcomponentFactoryProvider = new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
          return new AddBreakDialogSubcomponentFactory();
        }
      };
      removePlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get() {
          return new RemovePlaylistDialogSubcomponentFactory();
        }
      };
      editPlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
          return new EditPlaylistDialogSubcomponentFactory();
        }
      };
      crossfadeDialogSubcomponentFactoryProvider = new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
          return new CrossfadeDialogSubcomponentFactory();
        }
      };
      // Assigned through this. because the field is declared on this subcomponent. The other
      // dialog provider fields are declared on this subcomponent as well.
      this.soundEffectDialogSubcomponentFactoryProvider = new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
          return new SoundEffectDialogSubcomponentFactory();
        }
      };
      feedbackDialogSubcomponentFactoryProvider = new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
          return new FeedbackDialogSubcomponentFactory();
        }
      };
      // This is the provider the map lists under MiniPlayerFragment.class. When the fragment asks
      // the dispatching injector for its factory, it gets a MiniPlayerFragmentSubcomponentFactory
      // from here.
      miniPlayerFragmentSubcomponentFactoryProvider = new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
          return new MiniPlayerFragmentSubcomponentFactory();
        }
      };
      // The module's callbacks factory is wrapped so it is memoized per subcomponent. DoubleCheck
      // locks on the first call, so concurrent first gets still produce one ActivityCallbacks.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModuleParam));
    }

    /**
     * This is the entry point the factory-created subcomponent uses for the activity. It delegates
     * so that the injection steps live in one private method that returns the instance.
     */
    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    /**
     * The instance is returned only so the call can be chained. The annotation marks that ignoring
     * the result at the call site is expected.
     */
    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      // Hands the activity an injector over the 37-entry map. Objects the activity later injects
      // through it, such as the dialogs and the mini-player fragment, are resolved by their class
      // in that map.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Inner class of the WebView activity subcomponent, so it can use that subcomponent's injector
     * and the enclosing providers that the presenter needs.
     */
    private final class MiniPlayerFragmentSubcomponentImpl implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      /**
       * The fragment argument is accepted but not stored. Everything the fragment receives is
       * supplied in injectMiniPlayerFragment.
       */
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {
      }

      /**
       * Builds a new presenter on each call, so each injected fragment gets its own presenter. The
       * dependencies come from the providers and getAudioController in argument order: session,
       * controller, favorites DAO, sound effects DAO, context and UI scheduler.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        // The casts narrow each provider's get result to the exact type the presenter constructor
        // takes. If a provider yielded any other type, this line would throw ClassCastException.
        return new AudioPlayerPresenter((AudioSession) audioSessionProvider.get(), getAudioController(), (MusicFavoritesDao) musicFavoritesDaoProvider.get(), (SoundEffectsDao) soundEffectsDaoProvider.get(), (Context) provideContextProvider.get(), (Scheduler) provideUiSchedulerProvider.get());
      }

      /**
       * This is called once the factory has created this subcomponent for a given fragment. The
       * actual field setting is delegated to injectMiniPlayerFragment.
       */
      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      /**
       * Sets four members in order: the fragment's own injector, then the presenter, the audio
       * session and the visibility manager. The presenter is built before audioSessionProvider is
       * read again for the direct field.
       */
      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // The qualified this selects the enclosing activity subcomponent's method. The fragment
        // therefore gets an injector over the same 37-entry map and can resolve dialogs or child
        // fragments through it.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, WebViewActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // Uses a presenter created just for this fragment by getAudioPlayerPresenter. Calling
        // inject again on the same fragment replaces it with another new presenter.
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        // This get is separate from the one made inside the presenter. Whether the fragment and
        // its presenter share one AudioSession depends on how audioSessionProvider is scoped.
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, (AudioSession) audioSessionProvider.get());
        // The visibility manager comes from the enclosing provider, cast to its declared type
        // before it is set on the fragment.
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, (MiniPlayerVisibilityManager) miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }
  }
}
