/*
 * Builds the object graph for the app-update activity and for the mini player fragment and dialogs
 * opened inside it, filling each screen's fields from providers held by the outer component. Each
 * nested Factory rejects a null target and then builds a subcomponent bound to that target,
 * supplying a fresh module instance where values are read from the target. A subcomponent's inject
 * method hands off to a private helper, which fetches each dependency and passes it to the
 * matching members injector. Values tied to one dialog come from one of two places. Some are
 * providers memoized with DoubleCheck, built once per subcomponent. Others come from helper
 * methods that call the module again every time a presenter is built.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_AppUpdateActivity;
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
import com.qualarel.zumba.update.AppUpdateActivity;
import com.qualarel.zumba.utils.ImageHelper;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.dialog.CrossfadeDialogPresenter;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_MembersInjector;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_Module_ProvidePlaylistIdFactory;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog_MembersInjector;
import com.qualarel.zumba.view.feedback.FeedbackPresenter;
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers owned by the outer component and read by every nested subcomponent, either directly
   * or through DaggerAppComponent.this. Whether get returns one shared instance or a new one each
   * time depends on how each provider was built.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * One Scheduler provider feeds the feedback, app-rate, sound-effect and add-break presenters. It
   * is also injected straight into the sound-effect and add-break dialogs.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  /**
   * In this scope only the pick-image dialog reads this provider.
   */
  private Provider<ImageHelper> provideImageHelperProvider;

  /**
   * Read only when injecting the mini player fragment, through DaggerAppComponent.this.
   */
  private Provider<AudioSession> audioSessionProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  /**
   * Entry point for the activity scope. A null activity makes Preconditions.checkNotNull throw a
   * NullPointerException before anything is built. Each call creates its own
   * ActivityCallbacksModule, so two activities never share a module instance.
   */
  private final class AppUpdateActivitySubcomponentFactory implements ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory {
    @Override
    public ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent create(AppUpdateActivity appUpdateActivity) {
      Preconditions.checkNotNull(appUpdateActivity);
      return new AppUpdateActivitySubcomponentImpl(new ActivityCallbacksModule(), appUpdateActivity);
    }
  }

  /**
   * Activity-level scope. Its nested classes are inner classes, so they can read this scope's
   * activityCallbacksProvider as well as the outer component's providers.
   */
  private final class AppUpdateActivitySubcomponentImpl implements ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent {
    /**
     * Activity-scoped callbacks. In this scope only the pick-image dialog reads this field.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private AppUpdateActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam,
        AppUpdateActivity arg0Param) {
      // The module and activity are handed to initialize during construction, so whatever it sets
      // is in place before any inject call.
      initialize(activityCallbacksModuleParam, arg0Param);
    }

    private final class MiniPlayerFragmentSubcomponentFactory implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment miniPlayerFragment) {
        // Fails fast on a null fragment. Otherwise each call returns a new, stateless
        // subcomponent.
        Preconditions.checkNotNull(miniPlayerFragment);
        return new MiniPlayerFragmentSubcomponentImpl(miniPlayerFragment);
      }
    }

    private final class MiniPlayerFragmentSubcomponentImpl implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      /**
       * The fragment argument is not stored, because none of the fragment's dependencies are
       * derived from it.
       */
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment arg0) {

      }

      @Override
      public void inject(MiniPlayerFragment arg0) {
        injectMiniPlayerFragment(arg0);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, DaggerAppComponent.this.audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }

    /**
     * Feedback scope keeps no state, so every inject call builds both presenters anew.
     */
    private final class FeedbackDialogSubcomponentImpl implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackPresenter getFeedbackPresenter() {
        // Returns a new FeedbackPresenter on each call, built from the UI scheduler and the user
        // DAO.
        return new FeedbackPresenter(provideUiSchedulerProvider.get(), provideUserDaoProvider.get());
      }

      private AppRatePresenter getAppRatePresenter() {
        // The clock comes from a static DialogModule call on every build, so this scope caches no
        // clock. The other four arguments come from outer providers, in the order the constructor
        // expects.
        return new AppRatePresenter(userConfigDaoProvider.get(), provideUserDaoProvider.get(), userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), provideUiSchedulerProvider.get());
      }

      /**
       * The dialog is ignored because nothing injected into it is derived from the dialog itself.
       */
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {
      }

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Sound-effect scope. The playlist item is read from the dialog through the module and cached
     * for the life of this subcomponent.
     */
    private final class SoundEffectDialogSubcomponentImpl implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      /**
       * Wraps the dialog given to create. Values derived from it stay tied to that dialog, even if
       * inject is later called with a different instance.
       */
      private Provider<SoundEffectDialog> arg0Provider;

      /**
       * Memoized with DoubleCheck, so the module method runs at most once per subcomponent and
       * every later presenter build reuses the same PlaylistItem.
       */
      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        // Builds a new presenter on each call but reuses the cached item. For example, two inject
        // calls give two presenters that share one PlaylistItem.
        return SoundEffectDialogPresenter_Factory.newInstance(soundEffectsDaoProvider.get(), provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), analyticsProvider.get());
      }

      private void initialize(final SoundEffectDialog.Module module,
          final SoundEffectDialog dialog) {
        // This must come before the next line, because the playlist-item factory captures
        // arg0Provider when it is created. Swapping the two lines would give that factory a null
        // provider.
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, arg0Provider));
      }

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module,
          SoundEffectDialog dialog) {
        initialize(module, dialog);

      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // The image loader comes from a method on the outer component, not from a provider field.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Pick-image scope stores nothing. The dialog's two fields come from an outer provider and the
     * activity-scoped callbacks.
     */
    private final class PickImageDialogSubcomponentImpl implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      private PickImageDialogSubcomponentImpl(PickImageDialog dialog) {
      }

      @Override
      public void inject(PickImageDialog dialog) {
        injectPickImageDialog(dialog);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        PickImageDialog_MembersInjector.injectImageHelper(instance, provideImageHelperProvider.get());
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }
    }

    /**
     * Add-break scope keeps the dialog and module as plain fields, with no memoized providers.
     * Each presenter build therefore asks the module again.
     */
    private final class AddBreakDialogSubcomponentImpl implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog arg0;

      private final AddBreakDialog.Module module;

      private long getNamedLong() {
        // Runs the module method on every call and caches nothing. Each presenter build triggers
        // one call here.
        return module.providePlaylistId(arg0);
      }

      private PlaylistItem getNamedPlaylistItem() {
        // Goes through the factory's static method instead of calling the module directly. Like
        // the id, the result is recomputed for each presenter.
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
      }

      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        // Arguments follow the factory's order: DAO, playlist id, playlist item, analytics,
        // scheduler. Swapping the id and item would not compile, since one is a long and the other
        // a PlaylistItem.
        return AddBreakDialogPresenter_Factory.newInstance(playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), analyticsProvider.get(), provideUiSchedulerProvider.get());
      }

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module moduleParam,
          AddBreakDialog arg0Param) {
        // Plain assignment is enough here, because the helpers above read these fields directly
        // instead of through providers.
        this.arg0 = arg0Param;
        this.module = moduleParam;

      }

      @Override
      public void inject(AddBreakDialog dialog) {
        injectAddBreakDialog(dialog);
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        // Analytics is set before the presenter. Building the presenter calls the module twice,
        // through getNamedLong and getNamedPlaylistItem.
        AddBreakDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Edit-playlist scope. Every value derived from the dialog, and the presenter itself, is
     * memoized. Repeated inject calls on one subcomponent therefore share a single
     * EditPlaylistPresenter.
     */
    private final class EditPlaylistDialogSubcomponentImpl implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private void initialize(final EditPlaylistDialog.Module module,
          final EditPlaylistDialog dialog) {
        // Order matters here. The four module-backed providers wrap arg0Provider, and the
        // presenter factory takes those four plus the outer playlist DAO provider. Moving a line
        // above the one that sets its input would hand a null provider to a factory.
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
        this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(module, arg0Provider));
        this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, arg0Provider));
        this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, arg0Provider));
        // Only providers are passed in, so no module method runs until the presenter is first
        // requested.
        this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(module, playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module module,
          EditPlaylistDialog dialog) {
        initialize(module, dialog);

      }

      @Override
      public void inject(EditPlaylistDialog dialog) {
        injectEditPlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // The first get creates the presenter and resolves the id, create flag, update flag and
        // music item. Later calls return that same presenter.
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        // App preferences come from the outer component, qualified explicitly through
        // DaggerAppComponent.this.
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, DaggerAppComponent.this.appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class SoundEffectDialogSubcomponentFactory implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(SoundEffectDialog soundEffectDialog) {
        Preconditions.checkNotNull(soundEffectDialog);
        // Every dialog gets a new SoundEffectDialog.Module instance, and a null dialog is rejected
        // before either object is built.
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), soundEffectDialog);
      }
    }

    private final class PickImageDialogSubcomponentFactory implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog pickImageDialog) {
        Preconditions.checkNotNull(pickImageDialog);
        // The dialog is checked but not kept, since nothing in this scope is derived from it.
        return new PickImageDialogSubcomponentImpl(pickImageDialog);
      }
    }

    private final class AddBreakDialogSubcomponentFactory implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog addBreakDialog) {
        Preconditions.checkNotNull(addBreakDialog);
        // Pairs a fresh AddBreakDialog.Module with this dialog. The module is later called once
        // per presenter build.
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), addBreakDialog);
      }
    }

    private final class CrossfadeDialogSubcomponentFactory implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog crossfadeDialog) {
        Preconditions.checkNotNull(crossfadeDialog);
        // Pairs a fresh CrossfadeDialog.Module with this dialog, from which a String playlist id
        // is later derived.
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), crossfadeDialog);
      }
    }

    private final class EditPlaylistDialogSubcomponentFactory implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(EditPlaylistDialog editPlaylistDialog) {
        Preconditions.checkNotNull(editPlaylistDialog);
        // Pairs a fresh module with the dialog. The module is read lazily through the memoized
        // providers set up in initialize.
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), editPlaylistDialog);
      }
    }

    /**
     * Crossfade scope. Its playlist id is a String, unlike the long used by the add-break and
     * remove dialogs, and it is memoized per subcomponent.
     */
    private final class CrossfadeDialogSubcomponentImpl implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> arg0Provider;

      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        // Builds a new presenter on each call and reuses the id cached in
        // providePlaylistIdProvider.
        return new CrossfadeDialogPresenter(playlistsDaoProvider.get(), analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      private void initialize(final CrossfadeDialog.Module module,
          final CrossfadeDialog dialog) {
        // This must precede the id provider, which captures arg0Provider when it is created.
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
      }

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module,
          CrossfadeDialog dialog) {
        initialize(module, dialog);

      }

      @Override
      public void inject(CrossfadeDialog dialog) {
        injectCrossfadeDialog(dialog);
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        // The presenter is the only field this dialog receives in this scope.
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    /**
     * Remove-playlist scope. It keeps the dialog and module directly and recomputes the long on
     * each presenter build.
     */
    private final class RemovePlaylistDialogSubcomponentImpl implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog arg0;

      private final RemovePlaylistDialog.Module module;

      private long getNamedLong() {
        // The long comes from module.providePlaylistWithSongs, which is called again every time
        // the presenter is built.
        return module.providePlaylistWithSongs(arg0);
      }

      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        // Builds a new presenter on each call, from the playlist DAO and the freshly computed
        // long.
        return new RemovePlaylistPresenter(playlistsDaoProvider.get(), getNamedLong());
      }

      private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module moduleParam,
          RemovePlaylistDialog arg0Param) {
        this.arg0 = arg0Param;
        this.module = moduleParam;

      }

      @Override
      public void inject(RemovePlaylistDialog dialog) {
        injectRemovePlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        // The presenter is set before analytics, and building it runs the module method once.
        RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class RemovePlaylistDialogSubcomponentFactory implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(RemovePlaylistDialog removePlaylistDialog) {
        Preconditions.checkNotNull(removePlaylistDialog);
        // A null dialog is rejected. Otherwise the dialog is bound to its own new module.
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), removePlaylistDialog);
      }
    }

    private final class FeedbackDialogSubcomponentFactory implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog feedbackDialog) {
        Preconditions.checkNotNull(feedbackDialog);
        // Checks the dialog but does not keep it, because both feedback presenters are built
        // without it.
        return new FeedbackDialogSubcomponentImpl(feedbackDialog);
      }
    }
  }
}
