/*
 * Builds the object graph for the playlist-sharing screen and for the dialogs and mini player
 * fragment it can host, following Dagger's provider pattern. The outer component keeps app-wide
 * providers for context, preferences, DAOs, audio session, analytics and the UI scheduler. The
 * nested activity subcomponent sets up one factory provider per child screen and, on inject, fills
 * the activity's fields. When a child asks to be injected, its factory checks the instance for
 * null and builds a subcomponent. Dialogs with a Module wrap themselves as a provider, their
 * argument values are memoized with DoubleCheck, and presenters are then assembled from those
 * values plus the outer providers.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_SharePlaylistActivity;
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
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.dialog.CrossfadeDialogPresenter;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_MembersInjector;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_Module_ProvidePlaylistIdFactory;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog_MembersInjector;
import com.qualarel.zumba.view.feedback.FeedbackPresenter;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialogPresenter;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog_Module_ProvidePlaylistItemFactory;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog_Module_EditPlaylistPresenterFactory;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog_Module_ProvideCreateFactory;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog_Module_ProvideMusicToAddFactory;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog_Module_ProvidePlaylistIdFactory;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog_Module_ProvideUpdateFactory;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistPresenter;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog;
import com.qualarel.zumba.view.playlist.share.SharePlaylistActivity;
import com.qualarel.zumba.view.playlist.share.SharePlaylistActivity_MembersInjector;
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
 * Root component; every nested subcomponent is a non-static inner class, so it reads these
 * provider fields through the enclosing instance rather than receiving copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Consumed when each AudioPlayerPresenter is built for the mini player.
   */
  private Provider<Context> provideContextProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Shared UI scheduler handed to the feedback, app-rate, sound-effect and audio-player
   * presenters, and injected straight into SoundEffectDialog as well.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * Read by both FeedbackPresenter and AppRatePresenter, so both see whatever instance this
   * provider yields.
   */
  private Provider<UserDao> provideUserDaoProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<AudioSession> audioSessionProvider;

  /**
   * Analytics goes into the activity and into most of the dialogs below, either as a field or
   * through their presenters.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  /**
   * Only the mini player fragment receives this manager here.
   */
  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  /**
   * Per-activity scope: holds one factory provider per dialog or fragment the activity can host,
   * plus a memoized ActivityCallbacks built from the supplied module.
   */
  private final class SharePlaylistActivitySubcomponentImpl implements ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent {
    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * Wrapped in DoubleCheck, so the callbacks object is created once per subcomponent instance
     * however often get() is called.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private SharePlaylistActivitySubcomponentImpl(ActivityCallbacksModule module,
        SharePlaylistActivity activity) {

      // All providers must be assigned here, before inject can run, because the inject paths
      // dereference them and would otherwise hit null fields.
      initialize(module, activity);

    }

    private void initialize(ActivityCallbacksModule module, SharePlaylistActivity activity) {
      // Each get() returns a new factory instead of a cached one; the factory classes below carry
      // no fields, so a fresh instance behaves the same as a reused one.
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
      // The mini player is a fragment, not a dialog, but it is wired through the same
      // factory-provider scheme as the dialogs.
      this.miniPlayerFragmentSubcomponentFactoryProvider = new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
          return new MiniPlayerFragmentSubcomponentFactory();
        }
      };
      // The module's callbacks method runs at most once: two get() calls give the same object,
      // because DoubleCheck stores the first result under a lock.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(module));
    }

    @Override
    public void inject(SharePlaylistActivity instance) {
      // Entry point for the activity; the private helper returns the instance only so it can be
      // chained, and that value is ignored here.
      injectSharePlaylistActivity(instance);
    }

    @CanIgnoreReturnValue
    private SharePlaylistActivity injectSharePlaylistActivity(SharePlaylistActivity instance) {
      // The activity gets its dispatching injector first; dagger.android fragments request
      // injection through their host activity, so the dialogs and mini player rely on this field
      // being set.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      SharePlaylistActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * The fragment instance passed to the constructor is not stored; every dependency comes from
     * the enclosing components' providers.
     */
    private final class MiniPlayerFragmentSubcomponentImpl implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment instance) {
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // A new presenter is built for each injection, while the audio session and visibility
        // manager come from shared outer providers.
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
        return instance;
      }

      /**
       * Combines the audio session, an audio controller, both favorites and sound-effect DAOs,
       * context and UI scheduler; nothing here is cached, so each call creates a separate
       * presenter.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(audioSessionProvider.get(), getAudioController(), musicFavoritesDaoProvider.get(), soundEffectsDaoProvider.get(), provideContextProvider.get(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(MiniPlayerFragment instance) {
        injectMiniPlayerFragment(instance);
      }
    }

    private final class MiniPlayerFragmentSubcomponentFactory implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment instance) {
        // Fails immediately with a NullPointerException on a null fragment, rather than later
        // inside inject.
        Preconditions.checkNotNull(instance);
        return new MiniPlayerFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Like the mini player, this subcomponent ignores its dialog argument and builds everything
     * from outer providers.
     */
    private final class FeedbackDialogSubcomponentImpl implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog instance) {
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        // The app-rate presenter is created per injection alongside the feedback presenter; both
        // share the user DAO and UI scheduler instances from the outer providers.
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }

      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(provideUiSchedulerProvider.get(), provideUserDaoProvider.get());
      }

      private AppRatePresenter getAppRatePresenter() {
        // The clock comes from a static provider method on DialogModule rather than a field, so no
        // provider object is kept for it.
        return new AppRatePresenter(userConfigDaoProvider.get(), provideUserDaoProvider.get(), userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(FeedbackDialog instance) {
        injectFeedbackDialog(instance);
      }
    }

    private final class FeedbackDialogSubcomponentFactory implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog instance) {
        // Null check keeps the contract that every subcomponent wraps a real dialog.
        Preconditions.checkNotNull(instance);
        return new FeedbackDialogSubcomponentImpl(instance);
      }
    }

    /**
     * Scoped to one SoundEffectDialog: the playlist item is derived from that dialog and then
     * reused by its presenter.
     */
    private final class SoundEffectDialogSubcomponentImpl implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> arg0Provider;

      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module,
          SoundEffectDialog arg0) {

        initialize(module, arg0);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final SoundEffectDialog.Module module, SoundEffectDialog arg0) {
        // Wraps the dialog itself as a provider so the module's factory can take it as input when
        // computing the playlist item.
        this.arg0Provider = InstanceFactory.create(arg0);
        // Memoized: if the presenter were built twice for this subcomponent, the module method
        // would still run once and both presenters would get the same PlaylistItem.
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, arg0Provider));
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, getImageLoader());
        // A new presenter is built on each inject call, but the playlist item inside it comes from
        // the memoized provider above.
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }

      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        // newInstance on the presenter factory constructs the presenter directly from the four
        // resolved values without creating an intermediate provider.
        return SoundEffectDialogPresenter_Factory.newInstance(soundEffectsDaoProvider.get(), provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), analyticsProvider.get());
      }

      @Override
      public void inject(SoundEffectDialog instance) {
        injectSoundEffectDialog(instance);
      }
    }

    private final class SoundEffectDialogSubcomponentFactory implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(SoundEffectDialog instance) {
        Preconditions.checkNotNull(instance);
        // A fresh Module is created per dialog, so module state never leaks between two
        // sound-effect dialogs.
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), instance);
      }
    }

    /**
     * Scoped to one CrossfadeDialog; the playlist id it carries is derived once from that dialog.
     */
    private final class CrossfadeDialogSubcomponentImpl implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<String> providePlaylistIdProvider;

      /**
       * Declared after the id provider but must be assigned before it, since the id factory
       * captures this provider when it is created.
       */
      private Provider<CrossfadeDialog> arg0Provider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog arg0) {


        initialize(module, arg0);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final CrossfadeDialog.Module module, CrossfadeDialog arg0) {
        this.arg0Provider = InstanceFactory.create(arg0);
        // create() stores the provider reference it is given, so swapping these two lines would
        // hand it a null provider and fail when the id is first read.
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }

      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        // Resolves the id string at presenter creation time, so the presenter holds the value
        // rather than the provider.
        return new CrossfadeDialogPresenter(playlistsDaoProvider.get(), analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      @Override
      public void inject(CrossfadeDialog instance) {
        injectCrossfadeDialog(instance);
      }
    }

    private final class CrossfadeDialogSubcomponentFactory implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog instance) {
        Preconditions.checkNotNull(instance);
        // Each crossfade dialog gets its own Module instance.
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), instance);
      }
    }

    /**
     * Scoped to one EditPlaylistDialog: the playlist id, create and update flags and the music
     * item to add are each read from the dialog once and shared by a single presenter.
     */
    private final class EditPlaylistDialogSubcomponentImpl implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      /**
       * Boxed Long rather than long because Dagger providers carry object types.
       */
      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module module,
          EditPlaylistDialog arg0) {

        initialize(module, arg0);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final EditPlaylistDialog.Module module, EditPlaylistDialog arg0) {
        // Order matters: each factory below stores the provider references passed to it, so every
        // provider must be assigned before a later line captures it, otherwise a null reference is
        // kept.
        this.arg0Provider = InstanceFactory.create(arg0);
        this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
        this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(module, arg0Provider));
        this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, arg0Provider));
        this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, arg0Provider));
        // The presenter is memoized too, so injecting the same subcomponent twice yields one
        // presenter; it reads the outer playlists DAO provider and the four memoized values above.
        this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(module, playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // Unlike the crossfade and sound-effect dialogs, the presenter here comes from the
        // memoized provider instead of being built per call.
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }

      @Override
      public void inject(EditPlaylistDialog instance) {
        injectEditPlaylistDialog(instance);
      }
    }

    private final class EditPlaylistDialogSubcomponentFactory implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(EditPlaylistDialog instance) {
        Preconditions.checkNotNull(instance);
        // A new Module per dialog keeps argument extraction tied to that single dialog instance.
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), instance);
      }
    }

    /**
     * Holds its module and dialog as final fields instead of wrapping them in providers.
     */
    private final class RemovePlaylistDialogSubcomponentImpl implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog.Module module;

      private final RemovePlaylistDialog arg0;

      private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module module,
          RemovePlaylistDialog arg0) {
        // Both references are kept for the lifetime of this subcomponent.
        this.arg0 = arg0;
        this.module = module;
      }
    }
  }
}
