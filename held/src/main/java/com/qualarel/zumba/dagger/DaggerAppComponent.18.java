/*
 * Wires dependencies into the playlist-editing activity, its mini player fragment and its dialogs,
 * pulling app-wide services from the outer component's provider fields. The outer component holds
 * one Provider per shared service. The nested activity subcomponent keeps the activity and builds
 * a subcomponent per fragment or dialog, through factories that reject a null target. Each
 * subcomponent's inject method passes the target to a private method that sets its fields through
 * the matching members injector and returns the same instance. Per-dialog values such as playlist
 * ids are read from the dialog itself through its Module, and most are cached so each is computed
 * at most once per subcomponent.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_ModifyPlaylistActivity;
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
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_Module_ProvidePlaylistSongsFactory;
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
import com.qualarel.zumba.view.playlist.edit.ModifyPlaylistActivity;
import com.qualarel.zumba.view.playlist.edit.ModifyPlaylistActivity_MembersInjector;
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
 * Root component whose provider fields are shared by every nested subcomponent below. Nested
 * classes reach them through DaggerAppComponent.this, so all dialogs and fragments draw from the
 * same provider objects, and a provider that returns one instance yields that instance everywhere.
 */
public final class DaggerAppComponent implements AppComponent {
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

  /**
   * Application Context source, passed only into the mini player's AudioPlayerPresenter in this
   * code.
   */
  private Provider<Context> provideContextProvider;

  /**
   * RxJava Scheduler handed to presenters and to SoundEffectDialog. It is always read with get()
   * at injection time, never stored here as a value.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * Subcomponent bound to one ModifyPlaylistActivity. The fragment and dialog subcomponents are
   * inner classes, so they can reach both this activity scope and the outer component's providers.
   */
  private final class ModifyPlaylistActivitySubcomponentImpl
      implements ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * The activity this subcomponent was created for. It is fixed at construction and kept for the
     * subcomponent's lifetime.
     */
    private final ModifyPlaylistActivity arg0;

    private ModifyPlaylistActivitySubcomponentImpl(ModifyPlaylistActivity arg0Param) {
      this.arg0 = arg0Param;
    }

    /**
     * Fills the activity's fields in layers: the Android injector first, then the BaseActivity
     * fields, then the WrapperActivity fields, then the fields declared on ModifyPlaylistActivity
     * itself. Each get() runs at injection time, so the values reflect the providers' state at
     * that moment.
     */
    @CanIgnoreReturnValue
    private ModifyPlaylistActivity injectModifyPlaylistActivity(
        ModifyPlaylistActivity instance) {
      // The activity gets this subcomponent's dispatching injector, which is the lookup its
      // fragments use later to find their own subcomponent factories.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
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
      // Unlike the other fields, the image capture manager comes from a getter on this activity
      // subcomponent rather than from an outer-component provider.
      ModifyPlaylistActivity_MembersInjector.injectImageCaptureManager(
          instance, getImageCaptureManager());
      return instance;
    }

    /**
     * Builds the mini player subcomponent for one fragment.
     */
    private final class MiniPlayerFragmentSubcomponentFactory
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(
          MiniPlayerFragment miniPlayerFragment) {
        // A null fragment throws NullPointerException here, before any subcomponent is built.
        Preconditions.checkNotNull(miniPlayerFragment);
        return new MiniPlayerFragmentSubcomponentImpl(miniPlayerFragment);
      }
    }

    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      /**
       * The fragment argument is discarded, so this subcomponent holds no state. Every dependency
       * is fetched again on each inject call.
       */
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment miniPlayerFragment) {}

      @Override
      public void inject(MiniPlayerFragment miniPlayerFragment) {
        injectMiniPlayerFragment(miniPlayerFragment);
      }

      /**
       * Builds a new AudioPlayerPresenter on every call, with no caching, so each injected
       * fragment gets its own presenter. The session, DAOs, context and scheduler come from the
       * shared outer providers, and the audio controller comes from an outer getter. The
       * constructor arguments are positional, so their order must match AudioPlayerPresenter's
       * constructor.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(DaggerAppComponent.this.audioSessionProvider.get(), DaggerAppComponent.this.getAudioController(), DaggerAppComponent.this.musicFavoritesDaoProvider.get(), DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(
          MiniPlayerFragment instance) {
        // The fragment gets the enclosing activity's dispatching injector, so any further
        // injection requested by this fragment resolves through the activity subcomponent's
        // bindings.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, ModifyPlaylistActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(
            instance, getAudioPlayerPresenter());
        // The presenter and the fragment both take the audio session from the same outer provider.
        MiniPlayerFragment_MembersInjector.injectAudioSession(
            instance, DaggerAppComponent.this.audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(
            instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the feedback dialog subcomponent. Like the others, it rejects a null dialog
     * before building anything.
     */
    private final class FeedbackDialogSubcomponentFactory
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(
          FeedbackDialog feedbackDialog) {
        Preconditions.checkNotNull(feedbackDialog);
        return new FeedbackDialogSubcomponentImpl(feedbackDialog);
      }
    }

    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      /**
       * Stateless like the mini player subcomponent, because the dialog argument is not kept.
       */
      private FeedbackDialogSubcomponentImpl(FeedbackDialog feedbackDialog) {}

      @Override
      public void inject(FeedbackDialog feedbackDialog) {
        injectFeedbackDialog(feedbackDialog);
      }

      /**
       * A new FeedbackPresenter on each call, built from the UI scheduler and the user DAO.
       */
      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(DaggerAppComponent.this.provideUiSchedulerProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get());
      }

      /**
       * Builds a new AppRatePresenter on each call. The clock comes from DialogModule's static
       * provider method, invoked afresh every time rather than read from a Provider field.
       */
      private AppRatePresenter getAppRatePresenter() {
        return new AppRatePresenter(DaggerAppComponent.this.userConfigDaoProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get(), DaggerAppComponent.this.userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // This dialog also receives the activity's dispatching injector, so its own injection
        // requests resolve through the activity subcomponent.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            instance, ModifyPlaylistActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the sound effect dialog subcomponent.
     */
    private final class SoundEffectDialogSubcomponentFactory
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(
          SoundEffectDialog soundEffectDialog) {
        Preconditions.checkNotNull(soundEffectDialog);
        // A new SoundEffectDialog.Module is created for every dialog, so no module instance is
        // shared between two dialogs.
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), soundEffectDialog);
      }
    }

    private final class SoundEffectDialogSubcomponentImpl
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      /**
       * Wraps the dialog instance as a Provider so the module's factory can read values from the
       * dialog.
       */
      private Provider<SoundEffectDialog> arg0Provider;

      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(
          SoundEffectDialog.Module module, SoundEffectDialog dialog) {
        initialize(module, dialog);
      }

      /**
       * arg0Provider must be assigned before the playlist-item factory is created, because that
       * factory captures it. Reversing the two statements would hand the factory a null provider.
       */
      private void initialize(final SoundEffectDialog.Module module, final SoundEffectDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        // DoubleCheck caches the first result, so the PlaylistItem is read from the dialog once.
        // Every later get() in this subcomponent, including later presenter builds, returns that
        // same item.
        this.providePlaylistItemProvider =
            DoubleCheck.provider(
                SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(
                    module, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog soundEffectDialog) {
        injectSoundEffectDialog(soundEffectDialog);
      }

      /**
       * A new presenter on each call, created through its factory's newInstance method. Argument
       * order is: sound effects DAO, UI scheduler, cached playlist item, analytics.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), DaggerAppComponent.this.analyticsProvider.get());
      }

      /**
       * This dialog gets no Android injector. It gets only the image loader, presenter, analytics
       * and UI scheduler, with the image loader taken from an outer-component getter.
       */
      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        SoundEffectDialog_MembersInjector.injectImageLoader(
            instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(
            instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(
            instance, DaggerAppComponent.this.provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the crossfade dialog subcomponent, pairing each dialog with a new
     * CrossfadeDialog.Module.
     */
    private final class CrossfadeDialogSubcomponentFactory
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(
          CrossfadeDialog crossfadeDialog) {
        Preconditions.checkNotNull(crossfadeDialog);
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), crossfadeDialog);
      }
    }

    private final class CrossfadeDialogSubcomponentImpl
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> arg0Provider;

      /**
       * The playlist id for this dialog is typed as String, while the edit dialog uses a Long.
       */
      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(
          CrossfadeDialog.Module module, CrossfadeDialog dialog) {
        initialize(module, dialog);
      }

      /**
       * Same setup order as the sound effect dialog: the dialog provider first, then the cached id
       * provider that reads from it.
       */
      private void initialize(final CrossfadeDialog.Module module, final CrossfadeDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider =
            DoubleCheck.provider(
                CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(CrossfadeDialog crossfadeDialog) {
        injectCrossfadeDialog(crossfadeDialog);
      }

      /**
       * Builds a new presenter per call. The cached playlist id means every presenter built here
       * sees the same id.
       */
      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        return new CrossfadeDialogPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), DaggerAppComponent.this.analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        // The presenter is the only field injected into this dialog.
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    /**
     * Factory for the edit playlist dialog subcomponent, one new EditPlaylistDialog.Module per
     * dialog.
     */
    private final class EditPlaylistDialogSubcomponentFactory
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(
          EditPlaylistDialog editPlaylistDialog) {
        Preconditions.checkNotNull(editPlaylistDialog);
        return new EditPlaylistDialogSubcomponentImpl(
            new EditPlaylistDialog.Module(), editPlaylistDialog);
      }
    }

    private final class EditPlaylistDialogSubcomponentImpl
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      /**
       * Playlist id, create flag, update flag and music-to-add are each read from the dialog once
       * and then cached.
       */
      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      /**
       * Cached presenter, so one subcomponent yields a single EditPlaylistPresenter no matter how
       * many times inject runs.
       */
      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private EditPlaylistDialogSubcomponentImpl(
          EditPlaylistDialog.Module module, EditPlaylistDialog dialog) {
        initialize(module, dialog);
      }

      /**
       * The order of assignments follows the dependencies. The dialog provider comes first. The
       * four value providers capture it. The presenter provider captures all four, so it must be
       * assigned last.
       */
      private void initialize(
          final EditPlaylistDialog.Module module, final EditPlaylistDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
        this.provideCreateProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideCreateFactory.create(module, arg0Provider));
        this.provideUpdateProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, arg0Provider));
        this.provideMusicToAddProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, arg0Provider));
        // The outer playlistsDaoProvider is passed as a Provider, not as a value, so the DAO is
        // not fetched until the presenter is first requested.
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
      public void inject(EditPlaylistDialog editPlaylistDialog) {
        injectEditPlaylistDialog(editPlaylistDialog);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // Calling get() here builds the presenter on the first injection, which in turn reads the
        // id, flags and music item from the dialog. Later calls reuse the cached presenter.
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
     * Factory for the remove playlist dialog subcomponent.
     */
    private final class RemovePlaylistDialogSubcomponentFactory
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(
          RemovePlaylistDialog removePlaylistDialog) {
        Preconditions.checkNotNull(removePlaylistDialog);
        return new RemovePlaylistDialogSubcomponentImpl(
            new RemovePlaylistDialog.Module(), removePlaylistDialog);
      }
    }

    /**
     * Unlike the other dialogs, this subcomponent keeps the module and dialog directly instead of
     * wrapping them in cached providers.
     */
    private final class RemovePlaylistDialogSubcomponentImpl
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog.Module module;

      private final RemovePlaylistDialog arg0;

      private RemovePlaylistDialogSubcomponentImpl(
          RemovePlaylistDialog.Module module, RemovePlaylistDialog removePlaylistDialog) {
        this.arg0 = removePlaylistDialog;
        this.module = module;
      }

      @Override
      public void inject(RemovePlaylistDialog removePlaylistDialog) {
        injectRemovePlaylistDialog(removePlaylistDialog);
      }

      /**
       * Calls the module on every call, with no caching, passing the stored dialog. Each presenter
       * built below therefore triggers a fresh read of the playlist id.
       */
      private long getNamedLong() {
        return module.providePlaylistWithSongs(arg0);
      }

      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        // A new presenter per call, built from the shared playlists DAO and the long returned
        // above.
        return new RemovePlaylistPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong());
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        // The presenter is built at injection time, so the id reflects the dialog's state at that
        // moment.
        RemovePlaylistDialog_MembersInjector.injectPresenter(
            instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(
            instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Keeps the module and dialog and reads values from the dialog on demand.
     */
    private final class AddBreakDialogSubcomponentImpl
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog.Module module;

      private final AddBreakDialog arg0;

      private AddBreakDialogSubcomponentImpl(
          AddBreakDialog.Module module, AddBreakDialog addBreakDialog) {
        this.arg0 = addBreakDialog;
        this.module = module;
      }

      /**
       * Asks the module for the playlist id on each call, passing the stored dialog. Nothing is
       * cached.
       */
      private long getNamedLong() {
        return module.providePlaylistId(arg0);
      }

      /**
       * Returns a PlaylistItem by calling the factory's static method with the module and the
       * stored dialog. The method is invoked again on each call rather than cached.
       */
      private PlaylistItem getNamedPlaylistItem() {
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(
            module, arg0);
      }
    }
  }
}
