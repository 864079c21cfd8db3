/*
 * Builds the object graph for the sound-effect activity and the mini player and dialogs it hosts.
 * Shared services live as provider fields on the outer component. A nested activity subcomponent
 * fills the activity's fields. Each dialog or fragment type has a factory that rejects a null
 * target and wraps it in a child subcomponent, whose inject method sets fields through the
 * matching members injector. Values taken from a dialog, such as a playlist id, flag or item, are
 * read through that dialog's Module and cached for the life of the child subcomponent. Most
 * presenters are built anew on each inject call; the edit-playlist presenter is the exception and
 * is cached.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_SoundEffectActivity;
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
import com.qualarel.zumba.shared.DialogModule_CrossfadeDialog;
import com.qualarel.zumba.shared.DialogModule_EditPlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_FeedbackDialog;
import com.qualarel.zumba.shared.DialogModule_ProvideSystemClockFactory;
import com.qualarel.zumba.shared.DialogModule_RemovePlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_SoundEffectDialog;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.singleton.PlaylistEditAnimationParams;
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
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity_MembersInjector;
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
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistPresenter;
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
 * Inner classes are non-static, so every subcomponent is tied to one outer instance and reaches
 * app-wide providers through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each provider is read with get() only when an inject method runs. Whether two reads return the
   * same object depends on how the provider was assigned, so code that needs one shared instance
   * should not assume it.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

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
   * The Context given to AudioPlayerPresenter when the mini player is injected.
   */
  private Provider<Context> provideContextProvider;

  /**
   * An rx Scheduler shared by the audio, sound-effect, feedback and app-rate presenters and by the
   * sound-effect dialog itself.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * One of these is created for each SoundEffectActivity injection. Its child factories build
   * subcomponents that can use both this activity-level graph (for the dispatching injector) and
   * the app-level providers.
   */
  private final class SoundEffectActivitySubcomponentImpl
      implements ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent {
    /**
     * Read in injectSoundEffectActivity to set the BaseActivity callbacks field.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<SoundEffectActivity> arg0Provider;

    private Provider<PlaylistItem> providePlaylistItemProvider;

    /**
     * Builds the mini player subcomponent. Preconditions.checkNotNull throws NullPointerException
     * on a null fragment, so nothing is built for it.
     */
    private final class MiniPlayerFragmentSubcomponentFactory
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(
          MiniPlayerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SoundEffectActivitySubcomponentImpl.MiniPlayerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      /**
       * The constructor keeps no reference to the fragment. Only the instance later passed to
       * inject gets its fields set.
       */
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {}

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      /**
       * Sets the framework injector first, then the presenter, audio session and visibility
       * manager. Each call writes one field on the instance.
       */
      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // Gives the fragment the activity subcomponent's dispatching injector, so anything the
        // fragment injects is resolved against this activity's graph.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            SoundEffectActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // A new AudioPlayerPresenter is made on each inject. Two injections of the same fragment
        // therefore get different presenters.
        MiniPlayerFragment_MembersInjector.injectPresenter(
            instance, getAudioPlayerPresenter());
        MiniPlayerFragment_MembersInjector.injectAudioSession(
            instance, DaggerAppComponent.this.audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(
            instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
        return instance;
      }

      /**
       * Takes six dependencies in constructor order. It calls audioSessionProvider.get()
       * separately from injectMiniPlayerFragment, so the fragment and its presenter share one
       * AudioSession only if that provider returns the same instance each time.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(
            DaggerAppComponent.this.audioSessionProvider.get(),
            DaggerAppComponent.this.getAudioController(),
            DaggerAppComponent.this.musicFavoritesDaoProvider.get(),
            DaggerAppComponent.this.soundEffectsDaoProvider.get(),
            DaggerAppComponent.this.provideContextProvider.get(),
            DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }
    }

    /**
     * A new EditPlaylistDialog.Module is made for every dialog, so no cached value carries over
     * from one dialog to the next.
     */
    private final class EditPlaylistDialogSubcomponentFactory
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(
          EditPlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SoundEffectActivitySubcomponentImpl.EditPlaylistDialogSubcomponentImpl(
            new EditPlaylistDialog.Module(), dialog);
      }
    }

    private final class EditPlaylistDialogSubcomponentImpl
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      /**
       * Wraps the dialog itself so the module factories below can read arguments from it.
       */
      private Provider<EditPlaylistDialog> arg0Provider;

      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      /**
       * Memoized, so repeated inject calls on one subcomponent hand out the same presenter.
       */
      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private EditPlaylistDialogSubcomponentImpl(
          EditPlaylistDialog.Module module, EditPlaylistDialog dialog) {
        initialize(module, dialog);
      }

      /**
       * Order matters. arg0Provider must be set before the four module factories that take it, and
       * the presenter factory comes last because it takes those four providers. Moving a line up
       * would hand a factory a field that is still null.
       */
      private void initialize(final EditPlaylistDialog.Module module, final EditPlaylistDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        // DoubleCheck runs the module method at most once per subcomponent. The first get() reads
        // the id from the dialog, and every later get() returns that same value, even if the
        // dialog's data changes afterwards.
        this.providePlaylistIdProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(
                    module, arg0Provider));
        this.provideCreateProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideCreateFactory.create(
                    module, arg0Provider));
        this.provideUpdateProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideUpdateFactory.create(
                    module, arg0Provider));
        this.provideMusicToAddProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(
                    module, arg0Provider));
        // The DAO and the four values are passed as providers, not values. Nothing is fetched
        // until the presenter is first requested in injectEditPlaylistDialog.
        this.editPlaylistPresenterProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(
                    module,
                    DaggerAppComponent.this.playlistsDaoProvider,
                    providePlaylistIdProvider,
                    provideCreateProvider,
                    provideUpdateProvider,
                    provideMusicToAddProvider));
      }

      @Override
      public void inject(EditPlaylistDialog dialog) {
        injectEditPlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // The first call here triggers the whole memoized chain: presenter, then id, create and
        // update flags, and music item.
        EditPlaylistDialog_MembersInjector.injectPresenter(
            instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(
            instance, DaggerAppComponent.this.appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Same null check as the other factories, then a fresh RemovePlaylistDialog.Module paired with
     * the dialog.
     */
    private final class RemovePlaylistDialogSubcomponentFactory
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(
          RemovePlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SoundEffectActivitySubcomponentImpl.RemovePlaylistDialogSubcomponentImpl(
            new RemovePlaylistDialog.Module(), dialog);
      }
    }

    /**
     * Keeps the dialog and module as plain fields rather than providers. Nothing is cached, so
     * each presenter build asks the module again.
     */
    private final class RemovePlaylistDialogSubcomponentImpl
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog arg0;

      private final RemovePlaylistDialog.Module module;

      private RemovePlaylistDialogSubcomponentImpl(
          RemovePlaylistDialog.Module module, RemovePlaylistDialog arg0) {
        this.arg0 = arg0;
        this.module = module;
      }

      // Id of the playlist to remove, provided by the dialog's module
      private long getNamedLong() {
        return module.providePlaylistWithSongs(arg0);
      }

      @Override
      public void inject(RemovePlaylistDialog dialog) {
        injectRemovePlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        // The presenter is built at this moment, so it receives the playlist id the module returns
        // for the dialog right now.
        RemovePlaylistDialog_MembersInjector.injectPresenter(
            instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }

      /**
       * Made anew on every inject, pairing the shared playlists DAO with the id from getNamedLong.
       */
      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        return new RemovePlaylistPresenter(
            DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong());
      }
    }

    private final class CrossfadeDialogSubcomponentFactory
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(
          CrossfadeDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SoundEffectActivitySubcomponentImpl.CrossfadeDialogSubcomponentImpl(
            new CrossfadeDialog.Module(), dialog);
      }
    }

    /**
     * Unlike the edit dialog's Long id, the playlist id here is a String, produced by the module
     * from the dialog.
     */
    private final class CrossfadeDialogSubcomponentImpl
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> arg0Provider;

      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog dialog) {
        initialize(module, dialog);
      }

      /**
       * arg0Provider is set before the id factory because that factory is given it.
       */
      private void initialize(final CrossfadeDialog.Module module, final CrossfadeDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider =
            DoubleCheck.provider(
                CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(
                    module, arg0Provider));
      }

      @Override
      public void inject(CrossfadeDialog dialog) {
        injectCrossfadeDialog(dialog);
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        // The only field injected into this dialog is its presenter.
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }

      /**
       * A new presenter on each call, but the id comes from the memoized provider. Two injections
       * of one subcomponent therefore pass the same id string.
       */
      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        return new CrossfadeDialogPresenter(
            DaggerAppComponent.this.playlistsDaoProvider.get(),
            DaggerAppComponent.this.analyticsProvider.get(),
            providePlaylistIdProvider.get());
      }
    }

    private final class SoundEffectDialogSubcomponentFactory
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(
          SoundEffectDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SoundEffectActivitySubcomponentImpl.SoundEffectDialogSubcomponentImpl(
            new SoundEffectDialog.Module(), dialog);
      }
    }

    /**
     * Caches the PlaylistItem read from the dialog through its module, once per subcomponent.
     */
    private final class SoundEffectDialogSubcomponentImpl
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> arg0Provider;

      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(
          SoundEffectDialog.Module module, SoundEffectDialog dialog) {
        initialize(module, dialog);
      }

      private void initialize(final SoundEffectDialog.Module module, final SoundEffectDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistItemProvider =
            DoubleCheck.provider(
                SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(
                    module, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // Sets the image loader, presenter, analytics and UI scheduler, in that order. Each comes
        // from the app-level graph except the presenter.
        SoundEffectDialog_MembersInjector.injectImageLoader(
            instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(
            instance, DaggerAppComponent.this.provideUiSchedulerProvider.get());
        return instance;
      }

      /**
       * Uses the presenter factory's newInstance with resolved values, so the DAO, scheduler,
       * cached item and analytics are fetched each time a presenter is made.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(
            DaggerAppComponent.this.soundEffectsDaoProvider.get(),
            DaggerAppComponent.this.provideUiSchedulerProvider.get(),
            providePlaylistItemProvider.get(),
            DaggerAppComponent.this.analyticsProvider.get());
      }
    }

    /**
     * The feedback dialog has no module. Its subcomponent is built from the dialog alone after the
     * null check.
     */
    private final class FeedbackDialogSubcomponentFactory
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SoundEffectActivitySubcomponentImpl.FeedbackDialogSubcomponentImpl(dialog);
      }
    }

    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      /**
       * The constructor keeps nothing, so every dependency below comes from app-level providers.
       */
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {}

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // Sets the dialog fragment's own framework injector to the activity's dispatching
        // injector, as the mini player does.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            SoundEffectActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        // The app-rate presenter is built separately from the feedback presenter, and both read
        // the same user DAO provider.
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }

      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(
            DaggerAppComponent.this.provideUiSchedulerProvider.get(),
            DaggerAppComponent.this.provideUserDaoProvider.get());
      }

      /**
       * A new presenter per inject. The clock is obtained through DialogModule's static
       * provideSystemClock on each call, not from a cached field.
       */
      private AppRatePresenter getAppRatePresenter() {
        return new AppRatePresenter(
            DaggerAppComponent.this.userConfigDaoProvider.get(),
            DaggerAppComponent.this.provideUserDaoProvider.get(),
            DaggerAppComponent.this.userPreferencesProvider.get(),
            DialogModule_ProvideSystemClockFactory.provideSystemClock(),
            DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }
    }

    /**
     * The entry point for the activity. The subcomponent itself is what callers use; the returned
     * instance is ignored.
     */
    @Override
    public void inject(SoundEffectActivity arg0) {
      injectSoundEffectActivity(arg0);
    }

    /**
     * Fields are set superclass-first: the framework injector, then BaseActivity fields, then
     * WrapperActivity fields, then SoundEffectActivity's own.
     */
    @CanIgnoreReturnValue
    private SoundEffectActivity injectSoundEffectActivity(SoundEffectActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      // activityCallbacksProvider is a field of this subcomponent; the other BaseActivity values
      // come from the outer component.
      BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
      BaseActivity_MembersInjector.injectSwitchDevicesManager(
          instance, DaggerAppComponent.this.firebaseAudioSessionManagerProvider.get());
      BaseActivity_MembersInjector.injectSessionHolder(
          instance, DaggerAppComponent.this.mediaSessionHolderProvider.get());
      BaseActivity_MembersInjector.injectSongsContentObserver(
          instance, DaggerAppComponent.this.mediaStoreUriChangesWatcherProvider.get());
      WrapperActivity_MembersInjector.injectAudioSession(
          instance, DaggerAppComponent.this.audioSessionProvider.get());
      WrapperActivity_MembersInjector.injectNetworkStatus(
          instance, DaggerAppComponent.this.networkStatusManagerProvider.get());
      WrapperActivity_MembersInjector.injectNavController(
          instance, DaggerAppComponent.this.navigationControllerProvider.get());
      WrapperActivity_MembersInjector.injectVisibilityManager(
          instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
      SoundEffectActivity_MembersInjector.injectPresenter(
          instance, getSoundEffectActivityPresenter());
      SoundEffectActivity_MembersInjector.injectScreenshotUtils(instance, getScreenshotUtils());
      // Uses the same app-level getAudioController that supplies AudioPlayerPresenter, so both go
      // through one method.
      SoundEffectActivity_MembersInjector.injectAudioController(
          instance, DaggerAppComponent.this.getAudioController());
      SoundEffectActivity_MembersInjector.injectAnimationParams(
          instance, DaggerAppComponent.this.provideAnimationParamsProvider.get());
      SoundEffectActivity_MembersInjector.injectImageLoader(
          instance, DaggerAppComponent.this.getImageLoader());
      SoundEffectActivity_MembersInjector.injectAnalytics(
          instance, DaggerAppComponent.this.analyticsProvider.get());
      return instance;
    }
  }
}
