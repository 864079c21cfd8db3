/*
 * Wires the tempo-adjustment activity, and the dialogs and mini player fragment it hosts, to their
 * dependencies using Dagger's Provider, DoubleCheck and InstanceFactory types. App-wide providers
 * are fields of the outer class. The nested activity subcomponent builds its own providers in
 * initialize from the activity instance, then inject writes values from both levels into the
 * activity's fields. Dialog and fragment subcomponents come from factories handed out by the
 * activity's providers, and as inner classes they read the activity's and app's providers
 * directly. Values behind DoubleCheck are computed once per subcomponent, while presenters built
 * with new are fresh on each injection.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_AdjustTempoActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment_MembersInjector;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.player.AudioPlayerPresenter;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.DialogModule_AddBreakDialog;
import com.qualarel.zumba.shared.DialogModule_CrossfadeDialog;
import com.qualarel.zumba.shared.DialogModule_EditPlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_FeedbackDialog;
import com.qualarel.zumba.shared.DialogModule_PickImageDialog;
import com.qualarel.zumba.shared.DialogModule_ProvideSystemClockFactory;
import com.qualarel.zumba.shared.DialogModule_RemovePlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_SoundEffectDialog;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule_ActivityCallbacksFactory;
import com.qualarel.zumba.singleton.PlaylistEditAnimationParams;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.utils.ScreenshotUtils;
import com.qualarel.zumba.view.base.BaseActivity_MembersInjector;
import com.qualarel.zumba.view.base.WrapperActivity_MembersInjector;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.dialog.CrossfadeDialogPresenter;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_MembersInjector;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_Module_ProvidePlaylistIdFactory;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog_MembersInjector;
import com.qualarel.zumba.view.feedback.FeedbackPresenter;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialogPresenter;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog_Module_ProvidePlaylistItemFactory;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity_MembersInjector;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity_Module_PlaylistIdFactory;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity_Module_PlaylistItemFactory;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoPresenter;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Implements AppComponent by holding one provider per app-wide dependency. Inner subcomponent
 * classes read these fields through the implicit outer reference at the moment they need a value,
 * not when the subcomponent is created, so every activity and dialog draws from the same set of
 * providers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

  private Provider<MediaSessionHolder> mediaSessionHolderProvider;

  private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<PlaylistEditAnimationParams> provideAnimationParamsProvider;

  /**
   * The two Provider<Scheduler> fields are told apart only by field name. Swapping
   * provideComputationSchedulerProvider and provideUiSchedulerProvider at a call site still
   * compiles, but it changes which scheduler a presenter works on.
   */
  private Provider<Scheduler> provideComputationSchedulerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * Subcomponent bound to one AdjustTempoActivity. Its fields hold providers that depend on that
   * activity instance (playlist id, playlist item, activity callbacks) and the providers of child
   * factories. Each of them is assigned in initialize and then read by inject and by the nested
   * dialog and fragment subcomponents.
   */
  private final class AdjustTempoActivitySubcomponentImpl implements ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent {
    /**
     * Boxed Long read from the activity on the first get() and then cached for the life of this
     * subcomponent, because initialize wraps it in DoubleCheck.
     */
    private Provider<Long> playlistIdProvider;

    /**
     * Cached the same way, so the presenter and the activity's playlistItem field receive the
     * identical PlaylistItem object rather than two separate reads of the activity.
     */
    private Provider<PlaylistItem> playlistItemProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * Wraps the exact activity passed to the constructor. The playlist id and item factories read
     * from this instance, not from the one later passed to inject.
     */
    private Provider<AdjustTempoActivity> arg0Provider;

    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    /**
     * Construction runs initialize straight away, so a subcomponent is fully wired as soon as it
     * exists and inject may then be called on it.
     */
    private AdjustTempoActivitySubcomponentImpl(ActivityCallbacksModule module,
        AdjustTempoActivity activity) {

      initialize(module, activity);

    }

    /**
     * Builds a new presenter on every call. Playlist id and item come from this subcomponent's
     * cached providers, while the DAO, audio session and both schedulers come from the outer
     * app-level providers. For example, two calls give two distinct presenters that share one
     * PlaylistItem object and one playlist id value.
     */
    private AdjustTempoPresenter getAdjustTempoPresenter() {
      return new AdjustTempoPresenter(playlistsDaoProvider.get(), playlistIdProvider.get(), playlistItemProvider.get(), audioSessionProvider.get(), provideUiSchedulerProvider.get(), provideComputationSchedulerProvider.get());
    }

    /**
     * Each call creates a separate FileHelper around the Context from the outer provider; nothing
     * is cached here.
     */
    private FileHelper getFileHelper() {
      return new FileHelper(provideContextProvider.get());
    }

    /**
     * Builds a new ScreenshotUtils with its own new FileHelper on each call, so two calls never
     * share either object.
     */
    private ScreenshotUtils getScreenshotUtils() {
      return new ScreenshotUtils(getFileHelper());
    }

    /**
     * Order matters for the last four assignments. A factory's create receives the provider object
     * held in the field at that moment, so arg0Provider has to be assigned before the playlist id
     * and item factories are created, or they would capture null instead of the activity provider.
     * The anonymous factory providers read no fields and could be assigned in any order.
     */
    private void initialize(final ActivityCallbacksModule module,
        final AdjustTempoActivity activity) {
      // These providers are not wrapped in DoubleCheck, so every get() returns a new factory
      // object. The factory classes declared below have no fields, so a fresh one per get()
      // behaves the same as a shared one.
      this.pickImageDialogSubcomponentFactoryProvider = new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
          return new PickImageDialogSubcomponentFactory();
        }
      };
      this.addBreakDialogSubcomponentFactoryProvider = new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
          return new AddBreakDialogSubcomponentFactory();
        }
      };
      this.removePlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get() {
          return new RemovePlaylistDialogSubcomponentFactory();
        }
      };
      this.editPlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
          return new EditPlaylistDialogSubcomponentFactory();
        }
      };
      this.crossfadeDialogSubcomponentFactoryProvider = new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
          return new CrossfadeDialogSubcomponentFactory();
        }
      };
      this.soundEffectDialogSubcomponentFactoryProvider = new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
          return new SoundEffectDialogSubcomponentFactory();
        }
      };
      this.feedbackDialogSubcomponentFactoryProvider = new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
          return new FeedbackDialogSubcomponentFactory();
        }
      };
      this.miniPlayerFragmentSubcomponentFactoryProvider = new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
          return new MiniPlayerFragmentSubcomponentFactory();
        }
      };
      // Cached per activity subcomponent, so repeated inject calls hand out one ActivityCallbacks
      // object, built from the module passed to the constructor.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(module));
      this.arg0Provider = InstanceFactory.create(activity);
      this.playlistIdProvider = DoubleCheck.provider(AdjustTempoActivity_Module_PlaylistIdFactory.create(arg0Provider));
      this.playlistItemProvider = DoubleCheck.provider(AdjustTempoActivity_Module_PlaylistItemFactory.create(arg0Provider));
    }

    /**
     * Writes fields into the given activity. Values derived from the activity itself still come
     * from the instance given to the constructor.
     */
    @Override
    public void inject(AdjustTempoActivity activity) {
      injectAdjustTempoActivity(activity);
    }

    /**
     * Fills fields from the most general type to the most specific: the DaggerAppCompatActivity
     * injector, then BaseActivity fields, then WrapperActivity fields, then the
     * AdjustTempoActivity ones. App-level values are fetched from the outer providers at call
     * time, and the argument itself is returned.
     */
    @CanIgnoreReturnValue
    private AdjustTempoActivity injectAdjustTempoActivity(AdjustTempoActivity instance) {
      // The mini player fragment and feedback dialog below are also given an injector from this
      // same subcomponent method.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
      BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, firebaseAudioSessionManagerProvider.get());
      BaseActivity_MembersInjector.injectSessionHolder(instance, mediaSessionHolderProvider.get());
      BaseActivity_MembersInjector.injectSongsContentObserver(instance, mediaStoreUriChangesWatcherProvider.get());
      WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
      WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusManagerProvider.get());
      WrapperActivity_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
      WrapperActivity_MembersInjector.injectVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
      // Fresh presenter per injection. Its PlaylistItem is the same cached object injected on the
      // next line.
      AdjustTempoActivity_MembersInjector.injectPresenter(instance, getAdjustTempoPresenter());
      AdjustTempoActivity_MembersInjector.injectPlaylistItem(instance, playlistItemProvider.get());
      // The audio controller comes from a method on the outer class rather than a provider field,
      // and that method is called once per injection.
      AdjustTempoActivity_MembersInjector.injectAudioController(instance, DaggerAppComponent.this.getAudioController());
      AdjustTempoActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      AdjustTempoActivity_MembersInjector.injectAnimationParams(instance, provideAnimationParamsProvider.get());
      // Each injection gets a new ScreenshotUtils and FileHelper pair.
      AdjustTempoActivity_MembersInjector.injectScreenshotUtils(instance, getScreenshotUtils());
      return instance;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null fragment before any
     * subcomponent is built. The created subcomponent does not keep the fragment.
     */
    private final class MiniPlayerFragmentSubcomponentFactory implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MiniPlayerFragmentSubcomponentImpl(instance);
      }
    }

    private final class FeedbackDialogSubcomponentFactory implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog instance) {
        Preconditions.checkNotNull(instance);
        return new FeedbackDialogSubcomponentImpl(instance);
      }
    }

    /**
     * Creates a new SoundEffectDialog.Module for every dialog, so two dialogs opened from the same
     * activity never share a module instance.
     */
    private final class SoundEffectDialogSubcomponentFactory implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(SoundEffectDialog instance) {
        Preconditions.checkNotNull(instance);
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), instance);
      }
    }

    /**
     * Same pattern for the crossfade dialog: the null check comes first, then a fresh module is
     * paired with the dialog.
     */
    private final class CrossfadeDialogSubcomponentFactory implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog instance) {
        Preconditions.checkNotNull(instance);
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), instance);
      }
    }

    /**
     * Child subcomponent for one CrossfadeDialog. Unlike the activity's Long id, the playlist id
     * here is a String, read from the dialog through the module.
     */
    private final class CrossfadeDialogSubcomponentImpl implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      /**
       * DoubleCheck caching means the id is read from the dialog once, when the presenter is first
       * built, and reused afterwards.
       */
      private Provider<String> providePlaylistIdProvider;

      private Provider<CrossfadeDialog> arg0Provider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module,
          CrossfadeDialog dialog) {

        initialize(module, dialog);

      }

      /**
       * A new presenter per call. It shares the app-level playlists DAO and analytics with the
       * activity's own presenter.
       */
      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        return new CrossfadeDialogPresenter(playlistsDaoProvider.get(), analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      /**
       * The dialog provider must be assigned before the id factory is created, since create
       * captures the field's current value.
       */
      private void initialize(final CrossfadeDialog.Module module,
          final CrossfadeDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(CrossfadeDialog dialog) {
        injectCrossfadeDialog(dialog);
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        // Only the presenter is injected. This dialog gets no Android injector here, unlike the
        // feedback dialog.
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    /**
     * Holds no state: the dialog argument is discarded, and every dependency comes from the outer
     * app-level providers.
     */
    private final class FeedbackDialogSubcomponentImpl implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {

      }

      /**
       * A new presenter on each call, given the UI scheduler and the user DAO from the outer
       * providers.
       */
      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(provideUiSchedulerProvider.get(), provideUserDaoProvider.get());
      }

      /**
       * The clock comes straight from the static
       * DialogModule_ProvideSystemClockFactory.provideSystemClock(). It is evaluated each time
       * this presenter is built, not taken from a provider field.
       */
      private AppRatePresenter getAppRatePresenter() {
        return new AppRatePresenter(userConfigDaoProvider.get(), provideUserDaoProvider.get(), userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // Gets its Android injector from the enclosing activity subcomponent, which it can reach
        // because this class is an inner class of it.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Child subcomponent for one SoundEffectDialog. The playlist item it uses is read from that
     * dialog through the module, not taken from the activity's playlistItemProvider.
     */
    private final class SoundEffectDialogSubcomponentImpl implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<PlaylistItem> providePlaylistItemProvider;

      private Provider<SoundEffectDialog> arg0Provider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module,
          SoundEffectDialog dialog) {

        initialize(module, dialog);

      }

      /**
       * Built through SoundEffectDialogPresenter_Factory.newInstance rather than new, and each
       * call still yields a separate presenter. The item comes from this dialog's cached provider.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(soundEffectsDaoProvider.get(), provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), analyticsProvider.get());
      }

      /**
       * As in the crossfade subcomponent, arg0Provider must be assigned first because the item
       * factory captures it at creation.
       */
      private void initialize(final SoundEffectDialog.Module module,
          final SoundEffectDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // getImageLoader on the outer class is called on each injection.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        // The UI scheduler is injected into the dialog directly and also passed into the
        // presenter, both from the same outer provider.
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * No per-fragment state: the fragment argument is ignored, and all values come from the outer
     * providers and the activity subcomponent's injector.
     */
    private final class MiniPlayerFragmentSubcomponentImpl implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {

      }

      /**
       * Combines the audio session, the outer audio controller, the favourites and sound-effect
       * DAOs, the Context and the UI scheduler, and builds a new presenter per injection.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(audioSessionProvider.get(), DaggerAppComponent.this.getAudioController(), musicFavoritesDaoProvider.get(), soundEffectsDaoProvider.get(), provideContextProvider.get(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // The fragment's Android injector comes from the enclosing activity subcomponent.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        // The fragment also receives the audio session directly, from the same outer provider that
        // feeds its presenter.
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }
  }
}
