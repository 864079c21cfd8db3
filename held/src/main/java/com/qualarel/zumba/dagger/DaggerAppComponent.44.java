/*
 * Builds and fills in the dependencies of a forgot-password activity and of the dialogs and
 * mini-player fragment shown under it. App-wide providers held in fields of the outer component
 * are reached by the nested classes through their enclosing instances. Each factory rejects a null
 * target, then pairs it with a fresh module instance to make a subcomponent. A caller then passes
 * the same object to inject, which hands presenters, DAOs, schedulers and analytics to the
 * target's members injector. Some subcomponents memoize per-dialog values in DoubleCheck
 * providers, while others recompute them from the module on every injection.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_ForgotPasswordActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment_MembersInjector;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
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
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.utils.ImageHelper;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.dialog.CrossfadeDialogPresenter;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_MembersInjector;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_Module_ProvidePlaylistIdFactory;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog_MembersInjector;
import com.qualarel.zumba.view.feedback.FeedbackPresenter;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_MembersInjector;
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
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * The subcomponents are inner classes, so each one reads these provider fields from its enclosing
 * DaggerAppComponent instance. Every subcomponent made from one component therefore sees the same
 * provider objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Analytics is injected directly into the feedback, sound-effect, edit, remove and add-break
   * dialogs, and is also handed to the sound-effect, crossfade and add-break presenters.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Read only when an edit-playlist dialog is injected.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Together with the visibility manager below, read only by the mini-player fragment injection.
   */
  private Provider<AudioSession> audioSessionProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  /**
   * The crossfade, remove and add-break presenters resolve this with get(). The edit-playlist
   * presenter factory receives it unresolved and decides for itself when to call it.
   */
  private Provider<PlaylistsDao> playlistsDaoProvider;

  /**
   * Used only for pick-image dialogs.
   */
  private Provider<ImageHelper> provideImageHelperProvider;

  /**
   * The feedback and app-rate presenters, the sound-effect and add-break dialogs and their
   * presenters all call get() here, each call made separately by its consumer.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * The two presenters built for one feedback dialog each call get() on this provider on their
   * own.
   */
  private Provider<UserDao> provideUserDaoProvider;

  /**
   * Read only when a sound-effect presenter is built.
   */
  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  /**
   * Used together with user preferences below, and only for the app-rate presenter.
   */
  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * Every create builds a new subcomponent with its own ActivityCallbacksModule. Subcomponents for
   * different activities therefore hold separate activityCallbacksProvider fields.
   */
  private final class ForgotPasswordActivitySubcomponentFactory
      implements ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory {
    @Override
    public ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent create(
        ForgotPasswordActivity activity) {
      // Preconditions.checkNotNull throws NullPointerException on a null activity, so the failure
      // shows up here rather than later during injection.
      Preconditions.checkNotNull(activity);
      return new ForgotPasswordActivitySubcomponentImpl(new ActivityCallbacksModule(), activity);
    }
  }

  /**
   * Activity-level scope. All dialog and fragment subcomponent classes are inner classes of it, so
   * they can read activityCallbacksProvider as well as the outer app-wide providers.
   */
  private final class ForgotPasswordActivitySubcomponentImpl
      implements ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent {
    /**
     * Read only by the pick-image injection, so pick-image dialogs under one activity subcomponent
     * share this provider.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private ForgotPasswordActivitySubcomponentImpl(ActivityCallbacksModule moduleParam,
        ForgotPasswordActivity activity) {
      // Runs inside the constructor, so the subcomponent is set up before create hands it back.
      initialize(moduleParam, activity);
    }

    /**
     * Passes no module, unlike the add-break, crossfade, sound-effect, edit and remove factories,
     * because the feedback injection reads nothing from the dialog.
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
     * A new AddBreakDialog.Module is made per call, so no module instance is shared between two
     * add-break subcomponents.
     */
    private final class AddBreakDialogSubcomponentFactory
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), dialog);
      }
    }

    /**
     * Passes no module, because the injection needs only the image helper and this activity's
     * callbacks.
     */
    private final class PickImageDialogSubcomponentFactory
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new PickImageDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Gives each crossfade dialog its own module; that module and the dialog feed the memoized
     * playlist-id provider.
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
     * Gives each sound-effect dialog its own module; that module and the dialog feed the memoized
     * playlist-item provider.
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
     * Gives each edit dialog its own module; that module and the dialog feed five memoized
     * providers.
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
     * Gives each remove dialog its own module. The subcomponent stores the module and the dialog
     * directly instead of wrapping them in providers.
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
     * Like the feedback factory, this one passes no module with the fragment.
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
     * Holds no state. Every inject builds a new FeedbackPresenter and a new AppRatePresenter, so
     * two injections never share presenters.
     */
    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {
      }

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // The base-class injector field is set before the dialog's own fields, following the
        // supertype-first order of members injection.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }

      private FeedbackPresenter getFeedbackPresenter() {
        // The UI scheduler and user DAO are resolved afresh on each call.
        return new FeedbackPresenter(provideUiSchedulerProvider.get(), provideUserDaoProvider.get());
      }

      private AppRatePresenter getAppRatePresenter() {
        // Combines five inputs: the user config DAO, the user DAO, user preferences, a clock
        // obtained through a static call each time, and the UI scheduler.
        return new AppRatePresenter(userConfigDaoProvider.get(), provideUserDaoProvider.get(), userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), provideUiSchedulerProvider.get());
      }
    }

    /**
     * The playlist item is memoized once per subcomponent, while the presenter is rebuilt on every
     * inject.
     */
    private final class SoundEffectDialogSubcomponentImpl
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> arg0Provider;

      /**
       * Because this is wrapped in DoubleCheck, the module's provide method runs on the first
       * get() and later calls reuse that PlaylistItem.
       */
      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module moduleParam,
          SoundEffectDialog dialog) {
        initialize(moduleParam, dialog);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final SoundEffectDialog.Module moduleParam,
          final SoundEffectDialog dialog) {
        // Wraps the dialog so the module factory can take it as a Provider. Dagger's
        // InstanceFactory rejects a null instance.
        this.arg0Provider = InstanceFactory.create(dialog);
        // The item is derived from the dialog given to create, not the one later passed to inject.
        // If the two differ, the item still reflects the first.
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(moduleParam, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // The image loader is resolved on the outer component, reached through
        // DaggerAppComponent.this because this class is nested two levels deep.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }

      /**
       * Makes a new presenter per call over the memoized PlaylistItem, so repeated injections get
       * distinct presenters that share one item.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(soundEffectsDaoProvider.get(), provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), analyticsProvider.get());
      }
    }

    /**
     * The playlist id is memoized per subcomponent, while the presenter is rebuilt on every
     * inject.
     */
    private final class CrossfadeDialogSubcomponentImpl
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> arg0Provider;

      /**
       * Typed as String, unlike the Long and long playlist ids used by the edit, remove and
       * add-break subcomponents.
       */
      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module moduleParam,
          CrossfadeDialog dialog) {
        initialize(moduleParam, dialog);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final CrossfadeDialog.Module moduleParam,
          final CrossfadeDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        // DoubleCheck caches the id from the first get(). The id is derived from the dialog given
        // at create time.
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(moduleParam, arg0Provider));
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

      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        // A new presenter per injection; the DAO and analytics come freshly from the outer
        // providers, while the id is the cached one.
        return new CrossfadeDialogPresenter(playlistsDaoProvider.get(), analyticsProvider.get(), providePlaylistIdProvider.get());
      }
    }

    /**
     * Every value here, the presenter included, is memoized, so all injections through one
     * subcomponent receive the same EditPlaylistPresenter.
     */
    private final class EditPlaylistDialogSubcomponentImpl
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module moduleParam,
          EditPlaylistDialog dialog) {
        initialize(moduleParam, dialog);

      }

      @SuppressWarnings("unchecked")
      private void initialize(final EditPlaylistDialog.Module moduleParam,
          final EditPlaylistDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        // The four dialog-derived values are each built from arg0Provider, that is, from the
        // dialog passed to create. DoubleCheck ensures each module method runs at most once.
        this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(moduleParam, arg0Provider));
        this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(moduleParam, arg0Provider));
        this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(moduleParam, arg0Provider));
        this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(moduleParam, arg0Provider));
        // Takes providers rather than values, so the DAO and the four dialog values are resolved
        // only when the presenter is first requested. This line must come after the four above,
        // because it reads those fields and would otherwise capture nulls.
        this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(moduleParam, playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      @Override
      public void inject(EditPlaylistDialog dialog) {
        injectEditPlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // The first call constructs the presenter through its memoized provider; later injections
        // reuse that same instance.
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Uses no providers: the playlist id is read from the module again on every injection, and a
     * new presenter is built each time.
     */
    private final class RemovePlaylistDialogSubcomponentImpl
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog arg0;

      private final RemovePlaylistDialog.Module module;

      private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module moduleParam,
          RemovePlaylistDialog dialog) {
        this.arg0 = dialog;
        this.module = moduleParam;

      }

      @Override
      public void inject(RemovePlaylistDialog dialog) {
        injectRemovePlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }

      private long getNamedLong() {
        // Calls the module with the dialog stored at create time, not the one passed to inject.
        // The long result goes straight into the presenter and is not cached.
        return module.providePlaylistWithSongs(arg0);
      }

      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        return new RemovePlaylistPresenter(playlistsDaoProvider.get(), getNamedLong());
      }
    }

    /**
     * Like the remove subcomponent, this stores the module and the dialog, and recomputes the id
     * and the item for each presenter it builds.
     */
    private final class AddBreakDialogSubcomponentImpl
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog arg0;

      private final AddBreakDialog.Module module;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module moduleParam,
          AddBreakDialog dialog) {
        this.arg0 = dialog;
        this.module = moduleParam;

      }

      @Override
      public void inject(AddBreakDialog dialog) {
        injectAddBreakDialog(dialog);
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        // Analytics is injected before the presenter is built. Building the presenter resolves
        // analytics again, along with the DAO, the id, the item and the scheduler.
        AddBreakDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }

      private long getNamedLong() {
        return module.providePlaylistId(arg0);
      }

      private PlaylistItem getNamedPlaylistItem() {
        // A static helper on the module's factory takes the module and the stored dialog. Nothing
        // is cached, so every presenter triggers a new call.
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
      }

      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        // newInstance receives plain values rather than providers, so every argument is resolved
        // right here, once per injection.
        return AddBreakDialogPresenter_Factory.newInstance(playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), analyticsProvider.get(), provideUiSchedulerProvider.get());
      }
    }

    /**
     * Holds no state. The image helper comes from the app component and the callbacks from the
     * enclosing activity subcomponent.
     */
    private final class PickImageDialogSubcomponentImpl
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      private PickImageDialogSubcomponentImpl(PickImageDialog dialog) {
      }

      @Override
      public void inject(PickImageDialog dialog) {
        injectPickImageDialog(dialog);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        PickImageDialog_MembersInjector.injectImageHelper(instance, provideImageHelperProvider.get());
        // This provider belongs to the enclosing activity subcomponent, so pick-image dialogs
        // under the same activity get it from the same provider.
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }
    }

    /**
     * Holds no state; all of the fragment's values are resolved at inject time.
     */
    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {
      }

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // As with the feedback dialog, the base-class Android injector is set before the
        // fragment's own fields.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // This class declares no presenter method, so getAudioPlayerPresenter resolves on an
        // enclosing class.
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        // The audio session and the visibility manager come straight from the app-wide providers.
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }
  }
}
