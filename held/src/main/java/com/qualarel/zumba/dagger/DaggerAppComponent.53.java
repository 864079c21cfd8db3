/*
 * Each nested factory null-checks its target and returns a new subcomponent, supplying a fresh
 * module wherever values are read from the target. Inject calls hand off to private helpers, which
 * fetch dependencies and pass them to members injectors. Activity fields are filled from the most
 * general base injector down to AudioPlayerActivity's own. Values tied to one playlist are either
 * memoized with DoubleCheck per subcomponent or recomputed from the module for each presenter. The
 * outer providers are shared by all scopes, while activityCallbacksProvider belongs to the
 * activity scope.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.cast.GoogleCast;
import com.qualarel.zumba.dagger.modules.ActivityModule_AudioPlayerActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.image.ImageLoader;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment_MembersInjector;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.player.AudioPlayerActivity;
import com.qualarel.zumba.player.AudioPlayerActivity_MembersInjector;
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
 * Holds the subcomponent implementations for the audio player activity and its
 * fragments and dialogs, which inject their dependencies from the shared providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers owned by the outer component and shared by the activity, dialog and fragment scopes.
   * Most are read with get at inject time, but imageLoaderProvider is also handed over as a
   * Provider.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

  private Provider<GoogleCast> googleCastProvider;

  /**
   * Given to AudioPlayerActivity as the Provider itself, not as a fetched value.
   */
  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<MediaSessionHolder> mediaSessionHolderProvider;

  private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  /**
   * The same scheduler feeds the feedback, app-rate and sound-effect presenters, and is also
   * injected straight into the sound-effect dialog.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * Audio player activity scope. Its nested classes are inner classes, so they reach both this
   * scope's provider and the outer component's providers.
   */
  private final class AudioPlayerActivitySubcomponentImpl
      implements ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent {
    /**
     * Activity-scoped callbacks. In this scope only the activity's own injection reads this field.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    @Override
    public void inject(AudioPlayerActivity activity) {
      injectAudioPlayerActivity(activity);
    }

    @CanIgnoreReturnValue
    private AudioPlayerActivity injectAudioPlayerActivity(AudioPlayerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
      BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, firebaseAudioSessionManagerProvider.get());
      BaseActivity_MembersInjector.injectSessionHolder(instance, mediaSessionHolderProvider.get());
      BaseActivity_MembersInjector.injectSongsContentObserver(instance, mediaStoreUriChangesWatcherProvider.get());
      WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
      WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusManagerProvider.get());
      WrapperActivity_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
      WrapperActivity_MembersInjector.injectVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
      // The presenter comes from a helper reachable from this inner class, not from a provider
      // field.
      AudioPlayerActivity_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
      // Passes the Provider itself, so the activity can obtain an ImageLoader later, whenever it
      // needs one, instead of only at inject time.
      AudioPlayerActivity_MembersInjector.injectImageLoaderProvider(instance, imageLoaderProvider);
      AudioPlayerActivity_MembersInjector.injectGoogleCast(instance, googleCastProvider.get());
      return instance;
    }

    /**
     * Feedback scope with no state. Both presenters are created again on every inject.
     */
    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      /**
       * The dialog is dropped because nothing injected into it depends on the dialog.
       */
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {
      }

      private FeedbackPresenter getFeedbackPresenter() {
        // Builds a new presenter from the UI scheduler and user DAO on each call.
        return new FeedbackPresenter(
            provideUiSchedulerProvider.get(),
            provideUserDaoProvider.get());
      }

      private AppRatePresenter getAppRatePresenter() {
        // The clock is fetched through a static DialogModule call on each build. The remaining
        // arguments come from outer providers.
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

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // Sets the base-class injector first, then both presenters and analytics.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class FeedbackDialogSubcomponentFactory
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
        // Throws NullPointerException on a null dialog, before any subcomponent exists.
        Preconditions.checkNotNull(dialog);
        return new FeedbackDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Sound-effect scope. The dialog is wrapped once and its playlist item cached for the life of
     * the subcomponent.
     */
    private final class SoundEffectDialogSubcomponentImpl
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> arg0Provider;

      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module, SoundEffectDialog dialog) {

        // Runs initialize during construction, so the memoized providers exist before inject can
        // read them.
        initialize(module, dialog);
      }

      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        // Creates a new presenter on each call but passes the same cached PlaylistItem every time.
        return SoundEffectDialogPresenter_Factory.newInstance(
            soundEffectsDaoProvider.get(),
            provideUiSchedulerProvider.get(),
            providePlaylistItemProvider.get(),
            analyticsProvider.get());
      }

      private void initialize(final SoundEffectDialog.Module module, final SoundEffectDialog dialog) {
        // Must come first, because the next factory captures arg0Provider when it is created.
        this.arg0Provider = InstanceFactory.create(dialog);
        // DoubleCheck makes the module method run at most once per subcomponent, on the first
        // presenter build.
        this.providePlaylistItemProvider =
            DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // The image loader comes from a method on the outer component rather than from
        // imageLoaderProvider.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    private final class SoundEffectDialogSubcomponentFactory
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(
          SoundEffectDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // Each dialog is paired with a new SoundEffectDialog.Module.
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), dialog);
      }
    }

    /**
     * Crossfade scope, with a String playlist id memoized per subcomponent.
     */
    private final class CrossfadeDialogSubcomponentImpl
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> arg0Provider;

      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog dialog) {

        initialize(module, dialog);
      }

      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        // A fresh presenter on each call, reusing the cached id.
        return new CrossfadeDialogPresenter(
            playlistsDaoProvider.get(),
            analyticsProvider.get(),
            providePlaylistIdProvider.get());
      }

      private void initialize(final CrossfadeDialog.Module module, final CrossfadeDialog dialog) {
        // Must precede the id provider, which wraps arg0Provider.
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider =
            DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(CrossfadeDialog dialog) {
        injectCrossfadeDialog(dialog);
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    private final class CrossfadeDialogSubcomponentFactory
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // Binds a new CrossfadeDialog.Module to the checked dialog.
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), dialog);
      }
    }

    /**
     * Edit-playlist scope, in which the id, flags, music item and presenter are all memoized per
     * subcomponent.
     */
    private final class EditPlaylistDialogSubcomponentImpl
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private EditPlaylistDialogSubcomponentImpl(
          EditPlaylistDialog.Module module, EditPlaylistDialog dialog) {

        initialize(module, dialog);
      }

      private void initialize(final EditPlaylistDialog.Module module, final EditPlaylistDialog dialog) {
        // Each provider is built only after the providers it wraps. The presenter provider is last
        // because it takes the other four plus the outer DAO provider.
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider =
            DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
        this.provideCreateProvider =
            DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(module, arg0Provider));
        this.provideUpdateProvider =
            DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, arg0Provider));
        this.provideMusicToAddProvider =
            DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, arg0Provider));
        this.editPlaylistPresenterProvider =
            DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(module, playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      @Override
      public void inject(EditPlaylistDialog dialog) {
        injectEditPlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // The first get creates the presenter, and later injects on this subcomponent receive the
        // same instance.
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class EditPlaylistDialogSubcomponentFactory
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(
          EditPlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // A fresh EditPlaylistDialog.Module per dialog. It is read lazily by the memoized
        // providers.
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), dialog);
      }
    }

    /**
     * Remove-playlist scope. It keeps the dialog and module and computes the long anew for each
     * presenter.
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

      private long getNamedLong() {
        // Calls module.providePlaylistWithSongs every time and caches nothing.
        return module.providePlaylistWithSongs(arg0);
      }

      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        // Builds a new presenter from the DAO and the freshly computed long.
        return new RemovePlaylistPresenter(
            playlistsDaoProvider.get(),
            getNamedLong());
      }

      @Override
      public void inject(RemovePlaylistDialog dialog) {
        injectRemovePlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        // Building the presenter runs the module method before analytics is set.
        RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class RemovePlaylistDialogSubcomponentFactory
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(
          RemovePlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // Rejects a null dialog, then binds it to a new RemovePlaylistDialog.Module.
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), dialog);
      }
    }

    /**
     * Add-break scope that stores the dialog and module directly, with no provider wrappers.
     */
    private final class AddBreakDialogSubcomponentImpl
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog arg0;

      private final AddBreakDialog.Module module;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module, AddBreakDialog arg0) {
        this.arg0 = arg0;
        this.module = module;
      }

      private long getNamedLong() {
        // Runs the module method on each call, so every caller receives a freshly computed long.
        return module.providePlaylistId(arg0);
      }

      private PlaylistItem getNamedPlaylistItem() {
        // Reaches the module through the factory's static helper, which also runs on every call.
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
      }
    }

    private final class MiniPlayerFragmentSubcomponentFactory
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(
          MiniPlayerFragment fragment) {
        // Throws on a null fragment. Otherwise returns a new, stateless subcomponent.
        Preconditions.checkNotNull(fragment);
        return new MiniPlayerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      /**
       * The fragment is not kept because no dependency is derived from it.
       */
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {
      }

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // Sets the base-class injector first, then the presenter, audio session and visibility
        // manager. All three are fetched from their sources on each call.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }
  }
}
