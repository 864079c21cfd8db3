/*
 * Dagger dependency wiring for a playlist-reorder activity, and for the crossfade, sound-effect
 * and feedback dialogs and the mini-player fragment injected beneath it. The outer component holds
 * app-wide Provider fields, and each nested inner class reads them directly through its implicit
 * outer reference. The activity subcomponent is built from the activity and an
 * ActivityCallbacksModule. Its initialize creates the child factory providers and caches the
 * playlist id and session id read from the activity, so it has to finish before inject runs. Each
 * child factory null-checks the instance it receives and creates a subcomponent, whose inject
 * builds fresh presenters from the shared providers and writes them into the target.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistReorderActivity;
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
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.utils.NetworkStatusManager;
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
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog;
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity;
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity_MembersInjector;
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity_Module_PlaylistIdFactory;
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity_Module_SessionIdFactory;
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderPresenter;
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
 * Each Provider field is read with get() at injection time, inside nested classes, rather than
 * handed over as a ready value.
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
  /**
   * Three Scheduler providers share one type and differ only by field, so swapping two of them in
   * a constructor call below would still compile.
   */
  private Provider<Scheduler> provideComputationSchedulerProvider;
  private Provider<Context> provideContextProvider;
  private Provider<Scheduler> provideNetworkSchedulerProvider;
  private Provider<Scheduler> provideUiSchedulerProvider;
  private Provider<UserDao> provideUserDaoProvider;
  private Provider<SoundEffectsDao> soundEffectsDaoProvider;
  private Provider<UserConfigDao> userConfigDaoProvider;
  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * An inner class, so its methods and nested classes can read the outer component's providers.
   * Each instance is bound to the activity passed to its constructor.
   */
  private final class PlaylistReorderActivitySubcomponentImpl implements ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent {
    /**
     * Wraps the activity instance so the playlist-id and session-id factories can read from it.
     */
    private javax.inject.Provider<PlaylistReorderActivity> arg0Provider;

    /**
     * Scoped like the playlist id: the String is read once from the activity and then kept.
     */
    private javax.inject.Provider<String> sessionIdProvider;

    /**
     * A boxed Long. getPlaylistReorderPresenter unboxes it, so a null id would throw
     * NullPointerException there.
     */
    private javax.inject.Provider<Long> playlistIdProvider;

    /**
     * Each of these factory providers returns a new factory object on every get(), with no
     * caching.
     */
    private javax.inject.Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private javax.inject.Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private javax.inject.Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private javax.inject.Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private javax.inject.Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private javax.inject.Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private javax.inject.Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private javax.inject.Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private javax.inject.Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * The constructor only delegates to initialize, so every provider field is set before inject
     * can be called.
     */
    private PlaylistReorderActivitySubcomponentImpl(
        ActivityCallbacksModule activityCallbacksModuleParam,
        PlaylistReorderActivity activityParam) {

      initialize(activityCallbacksModuleParam, activityParam);
    }

    private PlaylistReorderPresenter getPlaylistReorderPresenter() {
      // Builds a new presenter on every call. The scheduler arguments go in UI, network,
      // computation order and must match the constructor's parameter order. The two ids come from
      // cached providers, so repeated calls see the same values.
      return new PlaylistReorderPresenter(playlistsDaoProvider.get(), provideUiSchedulerProvider.get(), provideNetworkSchedulerProvider.get(), provideComputationSchedulerProvider.get(), audioSessionProvider.get(), musicFavoritesDaoProvider.get(), networkStatusManagerProvider.get(), getMusicAccessibilityChecker(), playlistIdProvider.get().longValue(), sessionIdProvider.get());
    }

    /**
     * Runs once, from the constructor. The factory providers come first, then the scoped
     * providers, whose order among themselves matters as noted below.
     */
    private void initialize(final ActivityCallbacksModule activityCallbacksModule,
        final PlaylistReorderActivity activityParam) {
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
        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get(
            ) {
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
      // DoubleCheck makes the callbacks object a single instance for this subcomponent, reused by
      // every get().
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModule));
      // Must be assigned before the next two lines, which pass this field's current value to their
      // factories. If moved later, they would receive null.
      this.arg0Provider = InstanceFactory.create(activityParam);
      // DoubleCheck reads the id from the activity once and returns that same Long on later calls.
      this.playlistIdProvider = DoubleCheck.provider(PlaylistReorderActivity_Module_PlaylistIdFactory.create(arg0Provider));
      this.sessionIdProvider = DoubleCheck.provider(PlaylistReorderActivity_Module_SessionIdFactory.create(arg0Provider));
    }

    /**
     * Public entry point. The returned instance is dropped, which CanIgnoreReturnValue allows.
     */
    @Override
    public void inject(PlaylistReorderActivity activity) {
      injectPlaylistReorderActivity(activity);
    }

    /**
     * Returns the instance only so calls can be chained. Each call writes every listed field
     * again, so injecting the same activity twice builds a second presenter.
     */
    @CanIgnoreReturnValue
    private PlaylistReorderActivity injectPlaylistReorderActivity(
        PlaylistReorderActivity instance) {
      // Fields are written in a fixed order: the dispatching injector, then the BaseActivity
      // members, then the WrapperActivity members, then the activity's own presenter and
      // analytics.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
      BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, firebaseAudioSessionManagerProvider.get());
      BaseActivity_MembersInjector.injectSessionHolder(instance, mediaSessionHolderProvider.get());
      BaseActivity_MembersInjector.injectSongsContentObserver(instance, mediaStoreUriChangesWatcherProvider.get());
      WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
      WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusManagerProvider.get());
      WrapperActivity_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
      WrapperActivity_MembersInjector.injectVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
      // The presenter is built here, once per inject call.
      PlaylistReorderActivity_MembersInjector.injectPresenter(instance, getPlaylistReorderPresenter());
      PlaylistReorderActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    private final class EditPlaylistDialogSubcomponentImpl implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private javax.inject.Provider<EditPlaylistDialog> arg0Provider;
    }

    /**
     * Checks the dialog for null before building anything, so a null argument throws
     * NullPointerException from create rather than later from inject.
     */
    private final class CrossfadeDialogSubcomponentFactory implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog instance) {
        Preconditions.checkNotNull(instance);
        // A new CrossfadeDialog.Module per subcomponent, so dialogs share no module instance.
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), instance);
      }
    }

    /**
     * Holds the dialog and its playlist id. One is built per create call, so each dialog gets its
     * own cached id.
     */
    private final class CrossfadeDialogSubcomponentImpl implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private javax.inject.Provider<CrossfadeDialog> arg0Provider;

      /**
       * This subcomponent's playlist id is a String, separate from the activity's Long
       * playlistIdProvider. The two bindings come from different factories.
       */
      private javax.inject.Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module moduleParam,
          CrossfadeDialog crossfadeDialogParam) {

        initialize(moduleParam, crossfadeDialogParam);
      }

      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        // Reads playlistsDao and analytics from the outer component and the cached String id from
        // this subcomponent, building a new presenter on each call.
        return new CrossfadeDialogPresenter(playlistsDaoProvider.get(), analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      private void initialize(final CrossfadeDialog.Module moduleParam,
          final CrossfadeDialog crossfadeDialogParam) {
        // Assigned first because the next line passes this field to the playlist-id factory.
        this.arg0Provider = InstanceFactory.create(crossfadeDialogParam);
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(moduleParam, arg0Provider));
      }

      /**
       * Delegates to the private injector and drops its result.
       */
      @Override
      public void inject(CrossfadeDialog dialog) {
        injectCrossfadeDialog(dialog);
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog dialog) {
        // The presenter is the only field this dialog receives.
        CrossfadeDialog_MembersInjector.injectPresenter(dialog, getCrossfadeDialogPresenter());
        return dialog;
      }
    }

    private final class SoundEffectDialogSubcomponentFactory implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(SoundEffectDialog instance) {
        Preconditions.checkNotNull(instance);
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), instance);
      }
    }

    /**
     * Mirrors the crossfade subcomponent: it holds the dialog instance and a cached item derived
     * from it.
     */
    private final class SoundEffectDialogSubcomponentImpl implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private javax.inject.Provider<SoundEffectDialog> arg0Provider;

      private javax.inject.Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module moduleParam,
          SoundEffectDialog soundEffectDialogParam) {

        initialize(moduleParam, soundEffectDialogParam);
      }

      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        // Built through the generated factory's newInstance. The playlist item comes from a
        // DoubleCheck provider, so every presenter made by this subcomponent gets the same item.
        return SoundEffectDialogPresenter_Factory.newInstance(soundEffectsDaoProvider.get(), provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), analyticsProvider.get());
      }

      private void initialize(final SoundEffectDialog.Module moduleParam,
          final SoundEffectDialog soundEffectDialogParam) {
        this.arg0Provider = InstanceFactory.create(soundEffectDialogParam);
        // Created after arg0Provider is set, for the same reason as in the crossfade subcomponent.
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(moduleParam, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // DaggerAppComponent.this names the outermost component, whose getImageLoader supplies the
        // loader.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        // The UI scheduler is requested twice, once for the presenter and once for the dialog
        // itself, each by a separate get().
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * A null dialog is rejected by checkNotNull before any subcomponent exists.
     */
    private final class FeedbackDialogSubcomponentFactory implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog instance) {
        Preconditions.checkNotNull(instance);
        return new FeedbackDialogSubcomponentImpl(instance);
      }
    }

    /**
     * Nested in the activity subcomponent, so it can reach both that subcomponent and the outer
     * component.
     */
    private final class FeedbackDialogSubcomponentImpl implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      /**
       * Keeps nothing from the dialog, since none of this subcomponent's bindings depend on the
       * dialog instance.
       */
      private FeedbackDialogSubcomponentImpl(FeedbackDialog feedbackDialogParam) {

      }

      /**
       * Builds a new presenter per call, from the UI scheduler and user DAO providers.
       */
      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(provideUiSchedulerProvider.get(), provideUserDaoProvider.get());
      }

      private AppRatePresenter getAppRatePresenter() {
        // The system clock comes from a static provide method, called again for every presenter.
        // The user DAO and UI scheduler providers are the same ones the feedback presenter reads.
        return new AppRatePresenter(userConfigDaoProvider.get(), provideUserDaoProvider.get(), userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // Takes the dispatching injector from the enclosing activity subcomponent, named through
        // its qualified this.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, PlaylistReorderActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        // Two presenters are built per injection, each with its own get() calls on the shared
        // providers.
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Applies the same null check and creates one subcomponent per fragment.
     */
    private final class MiniPlayerFragmentSubcomponentFactory implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(
          MiniPlayerFragment instance) {
        Preconditions.checkNotNull(instance);
        return new MiniPlayerFragmentSubcomponentImpl(instance);
      }
    }

    private final class MiniPlayerFragmentSubcomponentImpl implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      /**
       * Like the feedback subcomponent, it is given the fragment but keeps nothing from it.
       */
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment miniPlayerFragmentParam) {

      }

      private AudioPlayerPresenter getAudioPlayerPresenter() {
        // getAudioController is a method of the outer component. The audio session, DAOs, context
        // and UI scheduler come from the outer providers.
        return new AudioPlayerPresenter(audioSessionProvider.get(), getAudioController(), musicFavoritesDaoProvider.get(), soundEffectsDaoProvider.get(), provideContextProvider.get(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // Uses the same dispatching injector as the feedback dialog, taken from the activity
        // subcomponent.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, PlaylistReorderActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        // The audio session is fetched again for the fragment by a second get(), separate from the
        // one in getAudioPlayerPresenter.
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }
  }
}
