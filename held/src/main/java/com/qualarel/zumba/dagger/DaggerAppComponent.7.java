/*
 * Builds the injection graph for a PdfViewerActivity and for the dialogs and mini player fragment
 * shown inside it, using Dagger subcomponents. Each nested Factory rejects a null argument and
 * creates the matching SubcomponentImpl, whose inject method fills the fragment's fields through
 * its MembersInjector. Shared dependencies come from the outermost class's Provider fields and
 * from the activity's ActivityCallbacks provider, which the inner classes reach through their
 * enclosing instances. Per-dialog values are read from the dialog through its Module: some are
 * cached once per subcomponent with DoubleCheck, and others are recomputed on every request.
 */
package com.qualarel.zumba.dagger;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_PdfViewerActivity;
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
import com.qualarel.zumba.view.webview.PdfViewerActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Holds the application-wide providers. Every nested subcomponent, however deep, reads them
 * through the implicit outer reference, so they must be set before any inject call reaches them.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<ImageHelper> provideImageHelperProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * Entry point for building an activity-level subcomponent. Each create call yields a separate
   * subcomponent with its own ActivityCallbacksModule.
   */
  private final class PdfViewerActivitySubcomponentFactory implements ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory {
    @Override
    public ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent create(PdfViewerActivity activity) {
      // Preconditions.checkNotNull throws a NullPointerException on a null activity, so a
      // subcomponent never holds a null arg0.
      Preconditions.checkNotNull(activity);
      return new PdfViewerActivitySubcomponentImpl(new ActivityCallbacksModule(), activity);
    }
  }

  private final class PdfViewerActivitySubcomponentImpl implements ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent {
    private final PdfViewerActivity arg0;

    /**
     * Filled in by initialize during construction. PickImageDialogSubcomponentImpl reads it, so
     * every pick-image dialog under this activity draws ActivityCallbacks from this one provider.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private PdfViewerActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModule, PdfViewerActivity arg0Param) {
      // arg0 is stored before initialize runs, so anything initialize sets up can already read the
      // activity through the field as well as through the parameter.
      this.arg0 = arg0Param;
      initialize(activityCallbacksModule, arg0Param);
    }

    /**
     * Each nested factory follows the same pattern: reject null, then build the dialog's
     * subcomponent. Those that take a Module create a new Module for every dialog.
     */
    private final class PickImageDialogSubcomponentFactory implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new PickImageDialogSubcomponentImpl(dialog);
      }
    }

    private final class CrossfadeDialogSubcomponentFactory implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), dialog);
      }
    }

    private final class PickImageDialogSubcomponentImpl implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      /**
       * The dialog argument is accepted but not kept; the instance to fill arrives later through
       * inject.
       */
      private PickImageDialogSubcomponentImpl(PickImageDialog dialog) {
      }

      @Override
      public void inject(PickImageDialog dialog) {
        injectPickImageDialog(dialog);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        // The image helper comes from the application-level provider, while the activity callbacks
        // come from the enclosing activity subcomponent, so dialogs under different activities can
        // receive different callbacks.
        PickImageDialog_MembersInjector.injectImageHelper(instance, provideImageHelperProvider.get());
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }
    }

    /**
     * Reads the playlist id from the dialog once and caches it for the lifetime of this
     * subcomponent; the presenter itself is rebuilt on each request.
     */
    private final class CrossfadeDialogSubcomponentImpl implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> dialogProvider;

      /**
       * The crossfade playlist id is a String, whereas EditPlaylistDialogSubcomponentImpl binds
       * its playlist id as a Long.
       */
      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog dialogParam) {
        initialize(module, dialogParam);

      }

      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        // Builds a new presenter on each call, but providePlaylistIdProvider is wrapped in
        // DoubleCheck, so every presenter from this subcomponent receives the same id value.
        return new CrossfadeDialogPresenter(playlistsDaoProvider.get(), analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      private void initialize(final CrossfadeDialog.Module module, final CrossfadeDialog dialogParam) {
        // This must come first: the factory on the next line receives the dialogProvider field's
        // current value, and if the lines were swapped it would be handed null.
        this.dialogProvider = InstanceFactory.create(dialogParam);
        // DoubleCheck runs the module factory on the first get() and returns the cached result
        // afterwards, so the id is read from the dialog at most once per subcomponent.
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, dialogProvider));
      }

      @Override
      public void inject(CrossfadeDialog crossfadeDialog) {
        injectCrossfadeDialog(crossfadeDialog);
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    private final class EditPlaylistDialogSubcomponentFactory implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(EditPlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), dialog);
      }
    }

    /**
     * Unlike the crossfade and remove dialogs, this subcomponent caches the presenter itself, so
     * repeated inject calls on one subcomponent share one EditPlaylistPresenter.
     */
    private final class EditPlaylistDialogSubcomponentImpl implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> dialogProvider;

      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module module, EditPlaylistDialog dialogParam) {
        initialize(module, dialogParam);

      }

      private void initialize(final EditPlaylistDialog.Module module, final EditPlaylistDialog dialogParam) {
        // InstanceFactory wraps the given dialog so module factories can take it as a Provider.
        // Dagger's InstanceFactory.create rejects a null instance.
        this.dialogProvider = InstanceFactory.create(dialogParam);
        // Each factory captures the provider fields as they stand when it is created, so the four
        // dialog-derived providers must be assigned before the presenter factory that takes them.
        this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, dialogProvider));
        this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(module, dialogProvider));
        this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, dialogProvider));
        this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, dialogProvider));
        // Assigned last because it depends on the four providers above. Wrapped in DoubleCheck, so
        // the module builds the presenter once on first use, and the id, create flag, update flag
        // and music item are all resolved at that point.
        this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(module, playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      @Override
      public void inject(EditPlaylistDialog editPlaylistDialog) {
        injectEditPlaylistDialog(editPlaylistDialog);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // editPlaylistPresenterProvider is memoized, so injecting the same subcomponent twice
        // hands both dialogs one presenter, while app preferences and analytics are asked of their
        // providers each time.
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class RemovePlaylistDialogSubcomponentFactory implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(RemovePlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), dialog);
      }
    }

    /**
     * Keeps the dialog and module as plain fields rather than providers, so each value derived
     * from them is recomputed whenever it is requested.
     */
    private final class RemovePlaylistDialogSubcomponentImpl implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog dialog;

      private final RemovePlaylistDialog.Module module;

      private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module module, RemovePlaylistDialog dialogParam) {
        this.dialog = dialogParam;
        this.module = module;
      }

      private long getNamedLong() {
        // Despite its method name, this module call returns a long that is passed to the presenter
        // as its playlist identifier, and it runs on every call with nothing cached.
        return module.providePlaylistWithSongs(dialog);
      }

      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        // Builds a new presenter per call; combined with getNamedLong, each inject reads the long
        // from the dialog again.
        return new RemovePlaylistPresenter(playlistsDaoProvider.get(), getNamedLong());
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
    }

    private final class AddBreakDialogSubcomponentFactory implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), dialog);
      }
    }

    /**
     * Follows the same uncached pattern as the remove dialog: each value is read from the dialog
     * through the module every time a presenter is built.
     */
    private final class AddBreakDialogSubcomponentImpl implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog dialog;

      private final AddBreakDialog.Module module;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module, AddBreakDialog dialogParam) {
        this.dialog = dialogParam;
        this.module = module;
      }

      private long getNamedLong() {
        // Recomputed on every call. getAddBreakDialogPresenter calls it once per presenter, so one
        // injection reads the id once.
        return module.providePlaylistId(dialog);
      }

      private PlaylistItem getNamedPlaylistItem() {
        // Reaches the module through its static factory method rather than calling the module
        // directly, but it still runs on each call without caching.
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, dialog);
      }

      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        // Arguments are positional: the playlist dao, the playlist id, the item, analytics, and
        // then the UI scheduler.
        return AddBreakDialogPresenter_Factory.newInstance(playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), analyticsProvider.get(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(AddBreakDialog dialog) {
        injectAddBreakDialog(dialog);
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        // The dialog gets analytics and the UI scheduler directly as well as through its
        // presenter; each value comes from a separate get() on the same provider.
        AddBreakDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    private final class SoundEffectDialogSubcomponentFactory implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(SoundEffectDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), dialog);
      }
    }

    /**
     * Caches the playlist item per subcomponent with DoubleCheck, in the same way the crossfade
     * subcomponent caches its id, while the presenter is rebuilt on each request.
     */
    private final class SoundEffectDialogSubcomponentImpl implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> dialogProvider;

      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module, SoundEffectDialog dialogParam) {
        initialize(module, dialogParam);

      }

      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        // DaggerAppComponent.this names the outer component explicitly; it reaches the same fields
        // that the other subcomponents reach without qualification.
        return SoundEffectDialogPresenter_Factory.newInstance(DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), DaggerAppComponent.this.analyticsProvider.get());
      }

      private void initialize(final SoundEffectDialog.Module module, final SoundEffectDialog dialogParam) {
        // Set before the item provider on the next line for the same reason as in the crossfade
        // subcomponent: the factory captures the field's value at creation time.
        this.dialogProvider = InstanceFactory.create(dialogParam);
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, dialogProvider));
      }

      @Override
      public void inject(SoundEffectDialog sfxDialog) {
        injectSoundEffectDialog(sfxDialog);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // The image loader is resolved through a method of an enclosing class, since this
        // subcomponent does not declare one itself.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.provideUiSchedulerProvider.get());
        return instance;
      }
    }

    private final class MiniPlayerFragmentSubcomponentFactory implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MiniPlayerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Has no module or provider fields of its own; everything it injects comes from the enclosing
     * activity subcomponent or the application component.
     */
    private final class MiniPlayerFragmentSubcomponentImpl implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {
      }

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // Gives the fragment a dispatching injector from an enclosing scope, so fragments nested
        // inside the mini player can be injected through the same graph.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // The presenter comes from a getter of an enclosing class, while the audio session and
        // visibility manager come from application-level providers.
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, DaggerAppComponent.this.audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }

    private final class FeedbackDialogSubcomponentFactory implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new FeedbackDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Builds its two presenters afresh on every injection, with nothing cached per subcomponent.
     */
    private final class FeedbackDialogSubcomponentImpl implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {
      }

      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(provideUiSchedulerProvider.get(), provideUserDaoProvider.get());
      }

      /**
       * Constructed the same way as the app rate presenter in the navigation activity
       * subcomponent: user config dao, user dao, user preferences, a system clock taken straight
       * from the dialog module's static method, and the UI scheduler.
       */
      private AppRatePresenter getAppRatePresenter() {
        return new AppRatePresenter(userConfigDaoProvider.get(), provideUserDaoProvider.get(), userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(FeedbackDialog feedbackDialog) {
        injectFeedbackDialog(feedbackDialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // The dialog fragment also receives a dispatching injector, so dialogs or fragments it
        // hosts can be injected in turn.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }
  }
}
