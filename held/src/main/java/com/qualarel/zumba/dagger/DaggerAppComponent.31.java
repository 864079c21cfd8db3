/*
 * Builds and injects the objects for the add-to-playlist screen and for the dialogs and mini
 * player fragment shown inside it. The outer component keeps app-wide providers in fields, and
 * every nested class reads those fields whenever it needs a shared dependency. One activity
 * subcomponent is created per activity; it hands out factories, and each factory creates a small
 * subcomponent bound to one dialog or fragment instance. Control runs from a factory's create, to
 * the subcomponent's initialize, to inject, which calls static member injectors to fill the
 * target's fields in a fixed order. Presenters are built again on every injection, while values
 * held by DoubleCheck providers are built once per subcomponent.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_AddToPlaylistActivity;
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
import com.qualarel.zumba.preferences.AppPreferences;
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
import com.qualarel.zumba.shared.interfaces.MusicItem;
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
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity_MembersInjector;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity_Module_ProvideMusicItemFactory;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistPresenter;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistPresenter_Factory;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialogPresenter;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog_Module_ProvidePlaylistItemFactory;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistPresenter;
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
 * Implements AppComponent; its provider fields are the shared state that the nested subcomponents
 * read through the enclosing instance, so whatever a provider returns is what every screen built
 * here receives.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * UI scheduler provider, read by the sound effect, feedback and mini player subcomponents both
   * for presenters and for direct field injection.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<Context> provideContextProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

  private Provider<MediaSessionHolder> mediaSessionHolderProvider;

  private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<NavigationController> navigationControllerProvider;

  /**
   * Graph scoped to one AddToPlaylistActivity: it takes the activity and an
   * ActivityCallbacksModule, adds activity-level bindings on top of the app-wide ones, and is the
   * parent of the dialog and fragment subcomponents declared inside it.
   */
  private final class AddToPlaylistActivitySubcomponentImpl
      implements ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck during initialize, so every injection done through this subcomponent
     * gets the same ActivityCallbacks object.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Supplies the exact activity passed to the constructor; the music item provider depends on
     * it.
     */
    private Provider<AddToPlaylistActivity> arg0Provider;

    /**
     * Music item taken from the activity through its Module factory and cached, so the presenter
     * gets the same item on every call of getAddToPlaylistPresenter.
     */
    private Provider<MusicItem> provideMusicItemProvider;

    /**
     * Each factory provider below returns a new, stateless factory object on every get(); the
     * factories keep no state of their own and reach shared dependencies through the enclosing
     * instances.
     */
    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>
        pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>
        addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>
        removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>
        editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>
        crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>
        soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>
        feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>
        miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * All setup happens in initialize, so every provider field is set before inject can be called
     * on the new subcomponent.
     */
    private AddToPlaylistActivitySubcomponentImpl(
        ActivityCallbacksModule activityCallbacksModule, AddToPlaylistActivity arg0Instance) {
      initialize(activityCallbacksModule, arg0Instance);
    }

    /**
     * Builds a new presenter on every call from the playlists DAO, analytics and the cached music
     * item; the presenter itself is not cached, so each injection gets its own instance.
     */
    private AddToPlaylistPresenter getAddToPlaylistPresenter() {
      return AddToPlaylistPresenter_Factory.newInstance(
          playlistsDaoProvider.get(), analyticsProvider.get(), provideMusicItemProvider.get());
    }

    /**
     * Assignment order matters for the last three fields: the factory create calls take the
     * current value of arg0Provider, so it must be set before provideMusicItemProvider, or the
     * music item factory would hold a null provider.
     */
    private void initialize(
        final ActivityCallbacksModule activityCallbacksModule,
        final AddToPlaylistActivity arg0Instance) {
      // Anonymous providers defer building a factory until it is asked for; nothing is created
      // here.
      this.pickImageDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
              return new PickImageDialogSubcomponentFactory();
            }
          };
      this.addBreakDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
              return new AddBreakDialogSubcomponentFactory();
            }
          };
      this.removePlaylistDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get() {
              return new RemovePlaylistDialogSubcomponentFactory();
            }
          };
      this.editPlaylistDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
              return new EditPlaylistDialogSubcomponentFactory();
            }
          };
      this.crossfadeDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
              return new CrossfadeDialogSubcomponentFactory();
            }
          };
      this.soundEffectDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
              return new SoundEffectDialogSubcomponentFactory();
            }
          };
      this.feedbackDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
              return new FeedbackDialogSubcomponentFactory();
            }
          };
      this.miniPlayerFragmentSubcomponentFactoryProvider =
          new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
            @Override
            public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
              return new MiniPlayerFragmentSubcomponentFactory();
            }
          };
      // DoubleCheck makes the module's ActivityCallbacks factory run at most once for this
      // subcomponent, so later injections reuse that result.
      this.activityCallbacksProvider =
          DoubleCheck.provider(
              ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModule));
      // InstanceFactory wraps the fixed activity object, so get() always returns the same
      // reference.
      this.arg0Provider = InstanceFactory.create(arg0Instance);
      // Cached, so the Module method that derives the music item from the activity runs at most
      // once per subcomponent, even across several presenter builds.
      this.provideMusicItemProvider =
          DoubleCheck.provider(AddToPlaylistActivity_Module_ProvideMusicItemFactory.create(arg0Provider));
    }

    /**
     * Entry point used for the activity; it delegates to the private injector and drops the
     * returned instance.
     */
    @Override
    public void inject(AddToPlaylistActivity activity) {
      injectAddToPlaylistActivity(activity);
    }

    /**
     * Fills fields from the most general type down: the DaggerAppCompatActivity injector, then
     * BaseActivity, WrapperActivity and finally AddToPlaylistActivity's own fields. App-wide
     * values come from the outer providers at call time, and each call builds one new presenter.
     */
    @CanIgnoreReturnValue
    private AddToPlaylistActivity injectAddToPlaylistActivity(AddToPlaylistActivity instance) {
      // The activity gets this subcomponent's dispatching injector, so fragments and dialogs
      // attached to it later resolve through the factories held here.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectActivityCallbacks(
          instance, activityCallbacksProvider.get());
      BaseActivity_MembersInjector.injectSwitchDevicesManager(
          instance, firebaseAudioSessionManagerProvider.get());
      BaseActivity_MembersInjector.injectSessionHolder(instance, mediaSessionHolderProvider.get());
      BaseActivity_MembersInjector.injectSongsContentObserver(
          instance, mediaStoreUriChangesWatcherProvider.get());
      WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
      WrapperActivity_MembersInjector.injectNetworkStatus(
          instance, networkStatusManagerProvider.get());
      WrapperActivity_MembersInjector.injectNavController(
          instance, navigationControllerProvider.get());
      WrapperActivity_MembersInjector.injectVisibilityManager(
          instance, miniPlayerVisibilityManagerProvider.get());
      // A new presenter per injection, built around the cached music item.
      AddToPlaylistActivity_MembersInjector.injectPresenter(
          instance, getAddToPlaylistPresenter());
      AddToPlaylistActivity_MembersInjector.injectAppPreferences(
          instance, appPreferencesProvider.get());
      AddToPlaylistActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // The image loader comes from the outer component's method, not from a provider field.
      AddToPlaylistActivity_MembersInjector.injectImageLoader(
          instance, DaggerAppComponent.this.getImageLoader());
      return instance;
    }

    /**
     * Creates one crossfade subcomponent per dialog, each with a new CrossfadeDialog.Module.
     */
    private final class CrossfadeDialogSubcomponentFactory
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog dialog) {
        // Rejects a null dialog with NullPointerException before any provider is built around it.
        Preconditions.checkNotNull(dialog);
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), dialog);
      }
    }

    /**
     * Dialog-scoped graph whose only extra binding is the playlist id read from the dialog.
     */
    private final class CrossfadeDialogSubcomponentImpl
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> arg0Provider;

      /**
       * The playlist id is a String here, derived through the module from the dialog and cached
       * for this subcomponent's lifetime.
       */
      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog dialog) {
        initialize(module, dialog);
      }

      /**
       * Builds the presenter directly with its constructor from the playlists DAO, analytics and
       * the cached playlist id; a new presenter is made on each injection.
       */
      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        return new CrossfadeDialogPresenter(
            playlistsDaoProvider.get(), analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      /**
       * arg0Provider is set first because the playlist id factory takes it as its argument.
       */
      private void initialize(CrossfadeDialog.Module module, CrossfadeDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        // The module and the dialog provider are combined, so the id is read through the dialog
        // only on the first get() and then reused.
        this.providePlaylistIdProvider =
            DoubleCheck.provider(
                CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(CrossfadeDialog dialog) {
        injectCrossfadeDialog(dialog);
      }

      /**
       * Injects only the presenter; the dialog gets no Android injector from this subcomponent.
       */
      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    /**
     * Same pattern as the crossfade factory: a null check, then a new module paired with the
     * dialog.
     */
    private final class SoundEffectDialogSubcomponentFactory
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(
          SoundEffectDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), dialog);
      }
    }

    /**
     * Dialog-scoped graph that adds a PlaylistItem taken from the SoundEffectDialog.
     */
    private final class SoundEffectDialogSubcomponentImpl
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> arg0Provider;

      /**
       * Cached after the first get(), so the presenter and any later reads in this subcomponent
       * share one PlaylistItem.
       */
      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(
          SoundEffectDialog.Module module, SoundEffectDialog dialog) {
        initialize(module, dialog);
      }

      /**
       * Argument order is sound effects DAO, UI scheduler, playlist item, analytics; the presenter
       * is built through its Factory's newInstance rather than a constructor.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(
            soundEffectsDaoProvider.get(),
            provideUiSchedulerProvider.get(),
            providePlaylistItemProvider.get(),
            analyticsProvider.get());
      }

      /**
       * arg0Provider must be set before the playlist item provider that reads from it.
       */
      private void initialize(SoundEffectDialog.Module module, SoundEffectDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistItemProvider =
            DoubleCheck.provider(
                SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      /**
       * The image loader is injected before the presenter; the UI scheduler is fetched twice, once
       * for the presenter and once for the dialog's own field, so the two match only if the outer
       * provider returns one shared instance.
       */
      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        SoundEffectDialog_MembersInjector.injectImageLoader(
            instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(
            instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * The feedback dialog needs no module, so the factory only checks for null and passes the
     * dialog along.
     */
    private final class FeedbackDialogSubcomponentFactory
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new FeedbackDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Holds no fields: every dependency comes from the outer component or the enclosing activity
     * subcomponent, so nothing specific to the dialog is bound.
     */
    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      /**
       * The dialog argument is accepted to match the factory but is not stored.
       */
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {}

      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(provideUiSchedulerProvider.get(), provideUserDaoProvider.get());
      }

      /**
       * Builds a new AppRatePresenter from the user config DAO, user DAO, user preferences, the
       * system clock from DialogModule and the UI scheduler; it is not shared between dialogs.
       */
      private AppRatePresenter getAppRatePresenter() {
        return new AppRatePresenter(
            userConfigDaoProvider.get(),
            provideUserDaoProvider.get(),
            userPreferencesProvider.get(),
            DialogModule_ProvideSystemClockFactory.provideSystemClock(),
            provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }

      /**
       * The Android injector comes first, then the two presenters and analytics; each presenter is
       * made fresh for this dialog.
       */
      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // Uses the enclosing activity subcomponent's dispatching injector, so anything the dialog
        // injects in turn resolves through the same activity-level factories.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            instance, AddToPlaylistActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Null-checks the fragment and returns a subcomponent that, like the feedback one, binds
     * nothing of its own.
     */
    private final class MiniPlayerFragmentSubcomponentFactory
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(
          MiniPlayerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MiniPlayerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Fragment-scoped graph with no stored state; every dependency is fetched from the outer or
     * activity-level providers.
     */
    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {}

      /**
       * Six dependencies in constructor order: audio session, the audio controller from the outer
       * component's method, music favorites DAO, sound effects DAO, context and UI scheduler.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(
            audioSessionProvider.get(),
            DaggerAppComponent.this.getAudioController(),
            musicFavoritesDaoProvider.get(),
            soundEffectsDaoProvider.get(),
            provideContextProvider.get(),
            provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      /**
       * The fragment's audio session and visibility manager come from the same outer providers
       * that the activity's WrapperActivity fields use.
       */
      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // Shares the activity subcomponent's dispatching injector, so child fragments resolve
        // through the same activity-level factories.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, AddToPlaylistActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(
            instance, miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }

    /**
     * Provider fields scoped to the edit playlist dialog: the dialog instance, its presenter, two
     * Boolean values, the music item to add, and a Long playlist id.
     */
    private final class EditPlaylistDialogSubcomponentImpl
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideUpdateProvider;
    }
  }
}
