/*
 * Wires the trim activity, and the dialogs and mini player fragment it can host, to their
 * dependencies with Dagger providers. The outer class keeps the app-wide providers. The trim
 * activity subcomponent injects the activity, and its inner factory classes build one child
 * subcomponent per dialog or fragment instance, each injecting that instance from its own
 * providers plus the outer ones. Children that need data from their dialog wrap it in
 * InstanceFactory and derive values through a module, usually cached with DoubleCheck. The
 * remove-playlist child instead calls its module directly on every request.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_TrimActivity;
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
import com.qualarel.zumba.view.playlist.trim.TrimActivity;
import com.qualarel.zumba.view.playlist.trim.TrimActivity_MembersInjector;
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
 * Same app-level provider fields as the activity-facing code expects. Inner classes here often
 * name them with an explicit DaggerAppComponent.this qualifier, which reaches the same fields as
 * an unqualified name and makes clear they are not a subcomponent's own providers.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  /**
   * In the code here, this provider is read only when an edit-playlist dialog is injected.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<MediaSessionHolder> mediaSessionHolderProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<PlaylistEditAnimationParams> provideAnimationParamsProvider;

  /**
   * Subcomponent for one TrimActivity. Its inner factory and subcomponent classes reach both this
   * object and the outer component through implicit outer references. A child dialog built here
   * therefore injects from the same activity-level and app-level providers as the activity.
   */
  private final class TrimActivitySubcomponentImpl
      implements ActivityModule_TrimActivity.TrimActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * A nested subcomponent that declares a field with this same name shadows this one. The
     * sound-effect dialog below does so, and inside it an unqualified providePlaylistItemProvider
     * means the dialog's item.
     */
    private Provider<PlaylistItem> providePlaylistItemProvider;

    private Provider<TrimActivity> arg0Provider;

    /**
     * Sets fields from the most general class to the most specific: the Android injector, then
     * BaseActivity fields, then WrapperActivity fields, then TrimActivity's own. Each app-level
     * provider's get() runs at injection time, and the argument itself is returned.
     */
    @CanIgnoreReturnValue
    private TrimActivity injectTrimActivity(TrimActivity instance) {
      // Uses this subcomponent's dispatching injector, the same method that the mini player
      // fragment and feedback dialog receive theirs from.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance,
          getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectActivityCallbacks(
          instance, activityCallbacksProvider.get());
      BaseActivity_MembersInjector.injectSwitchDevicesManager(
          instance, DaggerAppComponent.this.firebaseAudioSessionManagerProvider.get());
      BaseActivity_MembersInjector.injectSessionHolder(
          instance, DaggerAppComponent.this.mediaSessionHolderProvider.get());
      BaseActivity_MembersInjector.injectSongsContentObserver(
          instance, DaggerAppComponent.this.mediaStoreUriChangesWatcherProvider.get());
      // Unqualified names such as audioSessionProvider also resolve to the outer fields, because
      // this class declares none of them. The qualified and unqualified forms used in this method
      // are equivalent.
      WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
      WrapperActivity_MembersInjector.injectNetworkStatus(
          instance, networkStatusManagerProvider.get());
      WrapperActivity_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
      WrapperActivity_MembersInjector.injectVisibilityManager(
          instance, miniPlayerVisibilityManagerProvider.get());
      TrimActivity_MembersInjector.injectPresenter(instance, getTrimActivityPresenter());
      TrimActivity_MembersInjector.injectScreenshotUtils(
          instance, getScreenshotUtils());
      // The audio controller comes from a method of the outer class and is called on each
      // injection rather than read from a provider field.
      TrimActivity_MembersInjector.injectAudioController(
          instance, DaggerAppComponent.this.getAudioController());
      TrimActivity_MembersInjector.injectAnimationParams(
          instance, DaggerAppComponent.this.provideAnimationParamsProvider.get());
      TrimActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
      // getImageLoader is likewise called once per injection.
      TrimActivity_MembersInjector.injectImageLoader(
          instance, DaggerAppComponent.this.getImageLoader());
      return instance;
    }

    /**
     * The null check runs before any subcomponent is built. Preconditions.checkNotNull throws
     * NullPointerException, so a null fragment never reaches the constructor.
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

    private final class FeedbackDialogSubcomponentFactory
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new FeedbackDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * A fresh SoundEffectDialog.Module per dialog, so module instances are never shared between
     * dialogs created here.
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

    private final class CrossfadeDialogSubcomponentFactory
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), dialog);
      }
    }

    /**
     * Same null check, then a new EditPlaylistDialog.Module paired with the dialog. The created
     * subcomponent resolves its playlist id, flags and music item through that module.
     */
    private final class EditPlaylistDialogSubcomponentFactory
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(
          EditPlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), dialog);
      }
    }

    /**
     * The remove-playlist subcomponent keeps this module and dialog as final fields instead of
     * wrapping them in providers.
     */
    private final class RemovePlaylistDialogSubcomponentFactory
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(
          RemovePlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), dialog);
      }
    }

    /**
     * Keeps nothing from the fragment. Its presenter and injected values come from the outer
     * providers and the trim activity subcomponent.
     */
    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {}

      /**
       * Built anew for each injection from six app-level dependencies, one of them the outer audio
       * controller method.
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

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // TrimActivitySubcomponentImpl.this selects the enclosing activity subcomponent, so the
        // fragment's injector is the activity's, not a per-fragment one.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance,
            TrimActivitySubcomponentImpl.this
                .getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        // The same outer audio session provider used for the presenter above.
        MiniPlayerFragment_MembersInjector.injectAudioSession(
            instance, DaggerAppComponent.this.audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(
            instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }

    /**
     * Stateless: the dialog argument is dropped, and all values come from outer providers.
     */
    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {}

      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(
            DaggerAppComponent.this.provideUiSchedulerProvider.get(),
            DaggerAppComponent.this.provideUserDaoProvider.get());
      }

      /**
       * The clock is obtained by calling the static
       * DialogModule_ProvideSystemClockFactory.provideSystemClock() each time. The user config
       * DAO, user DAO, preferences and UI scheduler come from app-level providers.
       */
      private AppRatePresenter getAppRatePresenter() {
        return new AppRatePresenter(
            DaggerAppComponent.this.userConfigDaoProvider.get(),
            DaggerAppComponent.this.provideUserDaoProvider.get(),
            DaggerAppComponent.this.userPreferencesProvider.get(),
            DialogModule_ProvideSystemClockFactory.provideSystemClock(),
            DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // The dialog's Android injector belongs to the enclosing trim activity subcomponent.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            instance,
            TrimActivitySubcomponentImpl.this
                .getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Per-dialog subcomponent whose playlist item is read from the dialog through
     * SoundEffectDialog.Module.
     */
    private final class SoundEffectDialogSubcomponentImpl
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> soundEffectDialogProvider;

      /**
       * Shadows TrimActivitySubcomponentImpl's field of the same name, so
       * getSoundEffectDialogPresenter's unqualified use reads this dialog's item. Reaching the
       * activity's item from inside this class would need TrimActivitySubcomponentImpl.this.
       */
      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module, SoundEffectDialog dialog) {

        initialize(module, dialog);
      }

      /**
       * A new presenter per call through the factory's newInstance. The item is the cached
       * per-dialog one, and the other arguments are app-level.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(
            DaggerAppComponent.this.soundEffectsDaoProvider.get(),
            DaggerAppComponent.this.provideUiSchedulerProvider.get(),
            providePlaylistItemProvider.get(),
            DaggerAppComponent.this.analyticsProvider.get());
      }

      /**
       * soundEffectDialogProvider must be set before the item factory is created, because create
       * stores the provider held in the field at that moment. With DoubleCheck around it, the item
       * is read from the dialog on first use only.
       */
      private void initialize(SoundEffectDialog.Module module, SoundEffectDialog dialog) {
        this.soundEffectDialogProvider = InstanceFactory.create(dialog);
        this.providePlaylistItemProvider =
            DoubleCheck.provider(
                SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(
                    module, soundEffectDialogProvider));
      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        SoundEffectDialog_MembersInjector.injectImageLoader(
            instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        // The dialog holds the UI scheduler directly in addition to the presenter's copy from the
        // same provider.
        SoundEffectDialog_MembersInjector.injectUiScheduler(
            instance, DaggerAppComponent.this.provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Per-dialog subcomponent. The playlist id here is a String, separate from the Long id the
     * edit-playlist subcomponent uses.
     */
    private final class CrossfadeDialogSubcomponentImpl
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> crossfadeDialogProvider;

      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog dialog) {

        initialize(module, dialog);
      }

      /**
       * Each injection builds a separate presenter, but the id comes from the cached provider, so
       * every presenter from this subcomponent sees the same id.
       */
      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        return new CrossfadeDialogPresenter(
            DaggerAppComponent.this.playlistsDaoProvider.get(),
            DaggerAppComponent.this.analyticsProvider.get(),
            providePlaylistIdProvider.get());
      }

      /**
       * The dialog is wrapped before the id factory is created, because that factory captures the
       * wrapper at creation. DoubleCheck then reads the id once.
       */
      private void initialize(CrossfadeDialog.Module module, CrossfadeDialog dialog) {
        this.crossfadeDialogProvider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider =
            DoubleCheck.provider(
                CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, crossfadeDialogProvider));
      }

      @Override
      public void inject(CrossfadeDialog dialog) {
        injectCrossfadeDialog(dialog);
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        // Only the presenter is set; this dialog receives no Android injector here.
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    /**
     * Per-dialog subcomponent that derives four inputs from the dialog through
     * EditPlaylistDialog.Module. It feeds them, together with the playlists DAO provider, into a
     * cached presenter provider.
     */
    private final class EditPlaylistDialogSubcomponentImpl
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> editPlaylistDialogProvider;

      private Provider<Long> providePlaylistIdProvider;

      /**
       * The two Provider<Boolean> fields are told apart only by name. Swapping
       * provideCreateProvider and provideUpdateProvider in the presenter factory call still
       * compiles, but it swaps the two flags.
       */
      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private EditPlaylistDialogSubcomponentImpl(
          EditPlaylistDialog.Module module, EditPlaylistDialog dialog) {

        initialize(module, dialog);
      }

      /**
       * Assignment order follows dependencies: the dialog wrapper first, then the four values that
       * read it, then the presenter provider that takes those four. Each create captures the
       * current field values, so moving the presenter assignment above any of them would pass it a
       * null provider.
       */
      private void initialize(EditPlaylistDialog.Module module, EditPlaylistDialog dialog) {
        this.editPlaylistDialogProvider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(
                    module, editPlaylistDialogProvider));
        this.provideCreateProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideCreateFactory.create(
                    module, editPlaylistDialogProvider));
        this.provideUpdateProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideUpdateFactory.create(
                    module, editPlaylistDialogProvider));
        this.provideMusicToAddProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(
                    module, editPlaylistDialogProvider));
        // Receives providers rather than values, so creating this factory reads none of the
        // inputs, including the outer playlists DAO. After the first request, DoubleCheck returns
        // the same presenter. Injecting a dialog twice through this subcomponent therefore reuses
        // one presenter, unlike the crossfade subcomponent, which builds a new one each time.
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
        EditPlaylistDialog_MembersInjector.injectPresenter(
            instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(
            instance, DaggerAppComponent.this.appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Holds the module and dialog directly and calls the module on demand, with no provider
     * wrapping or caching.
     */
    private final class RemovePlaylistDialogSubcomponentImpl
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog.Module module;

      private final RemovePlaylistDialog dialog;

      private RemovePlaylistDialogSubcomponentImpl(
          RemovePlaylistDialog.Module module, RemovePlaylistDialog dialog) {
        this.dialog = dialog;
        this.module = module;
      }

      /**
       * Calls module.providePlaylistWithSongs(dialog) every time it runs and caches nothing, so
       * each presenter build asks the module again. The result is a primitive long, so it cannot
       * be null.
       */
      private long getNamedLong() {
        return module.providePlaylistWithSongs(dialog);
      }

      /**
       * A new presenter per injection, holding the playlists DAO and the id from getNamedLong.
       */
      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        return new RemovePlaylistPresenter(
            DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong());
      }

      /**
       * The parameter shadows the dialog field. Members are written into the instance passed here,
       * while the playlist id is taken from the dialog given to the constructor.
       */
      @Override
      public void inject(RemovePlaylistDialog dialog) {
        injectRemovePlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        // The presenter is set first, then analytics, and both go into the instance passed to
        // inject.
        RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());

        return instance;
      }
    }
  }
}
