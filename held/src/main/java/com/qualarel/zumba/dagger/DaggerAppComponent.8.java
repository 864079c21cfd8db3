/*
 * Injects dependencies into the playlist-volume screen and into the mini player and dialogs shown
 * inside it. The outer class holds one Provider per shared service. The nested activity
 * subcomponent fills the activity's fields from those providers. Its inner factories reject a null
 * dialog or fragment and build a per-view subcomponent. Each subcomponent reads values such as a
 * playlist id, playlist item or flags from its own dialog through module methods, combines them
 * with the outer providers to build presenters, and then sets them on the view's fields. Values
 * wrapped in DoubleCheck are computed once per subcomponent, while presenters built by plain
 * constructor calls are new on every injection.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistVolumeActivity;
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
import com.qualarel.zumba.shared.DialogModule_ProvideSystemClockFactory;
import com.qualarel.zumba.shared.DialogModule_RemovePlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_SoundEffectDialog;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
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
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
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
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity;
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity_MembersInjector;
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
 * Root component whose provider fields are read both by its nested subcomponents, through
 * DaggerAppComponent.this, and by the activity injection directly.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each Provider field below is read through get() at injection time rather than at construction.
   * Whether a caller receives a shared or a fresh object depends on how each provider is created.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

  private Provider<MediaSessionHolder> mediaSessionHolderProvider;

  private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private final class PlaylistVolumeActivitySubcomponentImpl
      implements ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent {
    private Provider<PlaylistVolumeActivity> arg0Provider;

    /**
     * Supplies the ActivityCallbacks placed into BaseActivity's field when the activity is
     * injected.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    @Override
    public void inject(PlaylistVolumeActivity arg0) {
      injectPlaylistVolumeActivity(arg0);
    }

    /**
     * Fields are set from the outermost base class inward: first the DaggerAppCompatActivity
     * injector, then BaseActivity, then WrapperActivity, then PlaylistVolumeActivity's own fields.
     * Each provider's get() is called once per injection.
     */
    @CanIgnoreReturnValue
    private PlaylistVolumeActivity injectPlaylistVolumeActivity(PlaylistVolumeActivity instance) {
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
      // The presenter is requested from getPlaylistVolumePresenter on every injection, so
      // injecting the same activity twice replaces the field with whatever a second call returns.
      PlaylistVolumeActivity_MembersInjector.injectPresenter(
          instance, getPlaylistVolumePresenter());
      PlaylistVolumeActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      return instance;
    }

    /**
     * Factory for the feedback dialog's subcomponent. checkNotNull throws a NullPointerException
     * for a null dialog before any subcomponent is built.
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
     * Each create call passes a new RemovePlaylistDialog.Module, so two dialogs never share module
     * state.
     */
    private final class RemovePlaylistDialogSubcomponentFactory
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(RemovePlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), dialog);
      }
    }

    /**
     * Builds a sound-effect subcomponent with its own new Module. The dialog is passed through to
     * be wrapped as a provider during initialization.
     */
    private final class SoundEffectDialogSubcomponentFactory
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(SoundEffectDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), dialog);
      }
    }

    /**
     * Creates a fresh Module per edit dialog, so every cached value in the new subcomponent is
     * tied to that single dialog.
     */
    private final class EditPlaylistDialogSubcomponentFactory
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(EditPlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), dialog);
      }
    }

    /**
     * Rejects a null crossfade dialog, then builds a subcomponent that reads its playlist id from
     * that dialog.
     */
    private final class CrossfadeDialogSubcomponentFactory
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), dialog);
      }
    }

    /**
     * Factory for the mini player's subcomponent; a null fragment fails in checkNotNull before
     * construction.
     */
    private final class MiniPlayerFragmentSubcomponentFactory
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MiniPlayerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * The constructor ignores the fragment argument and keeps no state of its own. Every
     * dependency comes from the outer component or the enclosing activity subcomponent.
     */
    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {
      }

      /**
       * Builds a new AudioPlayerPresenter on each call. Arguments are passed positionally: audio
       * session, audio controller, favorites DAO, sound-effects DAO, context, UI scheduler.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(DaggerAppComponent.this.audioSessionProvider.get(), DaggerAppComponent.this.getAudioController(), DaggerAppComponent.this.musicFavoritesDaoProvider.get(), DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // The qualified PlaylistVolumeActivitySubcomponentImpl.this call reaches the enclosing
        // activity subcomponent's dispatching injector, since this inner class has no such method.
        // That injector is stored in the fragment's injector field.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, PlaylistVolumeActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, DaggerAppComponent.this.audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }

    /**
     * Holds no fields; the dialog passed to the constructor is not kept.
     */
    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {
      }

      private FeedbackPresenter getFeedbackPresenter() {
        // A new FeedbackPresenter is created per injection, using the UI scheduler and the user
        // DAO from the outer component.
        return new FeedbackPresenter(DaggerAppComponent.this.provideUiSchedulerProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get());
      }

      private AppRatePresenter getAppRatePresenter() {
        // The clock comes from a static factory call rather than a provider, so it is obtained
        // again each time this presenter is built.
        return new AppRatePresenter(DaggerAppComponent.this.userConfigDaoProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get(), DaggerAppComponent.this.userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // The dialog fragment's injector field is set first, from the enclosing activity
        // subcomponent, before the presenters and analytics.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, PlaylistVolumeActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Sound-effect dialog subcomponent. Its playlist item is read from the dialog once and cached,
     * while the presenter that uses it is rebuilt per injection.
     */
    private final class SoundEffectDialogSubcomponentImpl
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> arg0Provider;

      private Provider<PlaylistItem> providePlaylistItemProvider;

      /**
       * The constructor runs initialize immediately, so both providers are set before inject can
       * call getSoundEffectDialogPresenter.
       */
      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module, SoundEffectDialog dialog) {
        initialize(module, dialog);
      }

      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        // Passes the cached playlist item alongside the outer DAO, scheduler and analytics. A
        // second injection gets a new presenter that holds the same PlaylistItem.
        return SoundEffectDialogPresenter_Factory.newInstance(DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), DaggerAppComponent.this.analyticsProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SoundEffectDialog.Module module, final SoundEffectDialog dialog) {
        // Wraps the concrete dialog as a Provider, because the module factory below takes the
        // dialog as a provider rather than as a value.
        this.arg0Provider = InstanceFactory.create(dialog);
        // With DoubleCheck, the first get() calls the module with the dialog and every later get()
        // returns that same item. This means the dialog is read at most once per subcomponent.
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // Unlike the feedback dialog, no AndroidInjector field is set here. Only the image loader,
        // presenter, analytics and UI scheduler are set, in that order.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Stores the module and the dialog directly instead of wrapping them in providers. Its long
     * value is therefore recomputed on every request rather than cached.
     */
    private final class RemovePlaylistDialogSubcomponentImpl
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog.Module module;

      private final RemovePlaylistDialog arg0;

      private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module module, RemovePlaylistDialog dialog) {
        this.arg0 = dialog;
        this.module = module;
      }

      /**
       * Calls the module with the stored dialog on every invocation, with no caching. If the
       * dialog's data changes between injections, the next presenter sees the new value.
       */
      private long getNamedLong() {
        return module.providePlaylistWithSongs(arg0);
      }

      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        // A new RemovePlaylistPresenter is created per injection from the playlists DAO and the
        // long read from the dialog just before.
        return new RemovePlaylistPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong());
      }

      @Override
      public void inject(RemovePlaylistDialog dialog) {
        injectRemovePlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Edit-playlist subcomponent. All values read from the dialog, and the presenter itself, are
     * cached once per subcomponent through DoubleCheck.
     */
    private final class EditPlaylistDialogSubcomponentImpl
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module module,
          EditPlaylistDialog dialog) {
        // Providers are created in the constructor, so they exist before inject reads
        // editPlaylistPresenterProvider.
        initialize(module, dialog);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final EditPlaylistDialog.Module module, final EditPlaylistDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        // Each of these four providers reads one value from the dialog on first use and then
        // returns that cached value: the playlist id, the create flag, the update flag, and the
        // music item to add.
        this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
        this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(module, arg0Provider));
        this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, arg0Provider));
        this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, arg0Provider));
        // The presenter factory receives the providers themselves rather than their values, so the
        // dialog is not read until the presenter is first requested. The four value providers must
        // be assigned before this line; otherwise null providers would be captured.
        this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(module, DaggerAppComponent.this.playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      @Override
      public void inject(EditPlaylistDialog dialog) {
        injectEditPlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // Because the presenter provider is double-checked, repeated injections of this
        // subcomponent hand out the same EditPlaylistPresenter instance.
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, DaggerAppComponent.this.appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Crossfade dialog subcomponent. Here the playlist id is a String, while the edit and remove
     * dialogs use a Long and a long.
     */
    private final class CrossfadeDialogSubcomponentImpl
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> arg0Provider;

      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog dialog) {
        initialize(module, dialog);
      }

      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        // Builds a new presenter per call, using the cached String playlist id read once from the
        // dialog.
        return new CrossfadeDialogPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), DaggerAppComponent.this.analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CrossfadeDialog.Module module, final CrossfadeDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        // The playlist id is read from the dialog on the first get() and then reused for the life
        // of this subcomponent.
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(CrossfadeDialog dialog) {
        injectCrossfadeDialog(dialog);
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        // The presenter is the only field set on the crossfade dialog.
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    /**
     * Holds the module and dialog directly, like the remove-playlist subcomponent, with no cached
     * providers.
     */
    private final class AddBreakDialogSubcomponentImpl
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog.Module module;

      private final AddBreakDialog arg0;

      private AddBreakDialogSubcomponentImpl(
          AddBreakDialog.Module module,
          AddBreakDialog dialog) {
        this.arg0 = dialog;
        this.module = module;
      }

      /**
       * Asks the module for the playlist id from the stored dialog on every call; the result is
       * never cached.
       */
      private long getNamedLong() {
        return module.providePlaylistId(arg0);
      }
    }
  }
}
