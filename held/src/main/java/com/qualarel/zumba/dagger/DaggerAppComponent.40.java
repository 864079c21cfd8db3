/*
 * Dependency wiring for the maintenance activity and the dialog and fragment subcomponents nested
 * inside it, plus fields for a web view activity subcomponent. App-wide providers are held as
 * fields of the outer component, and every nested class reaches them through
 * DaggerAppComponent.this rather than owning copies. Each factory rejects a null argument, builds
 * a fresh module where one is needed, and returns an Impl whose inject method assigns the dialog's
 * fields one by one. Some Impls read dialog-derived values again on every inject, while others
 * wrap them in DoubleCheck so the first read is reused for that subcomponent's lifetime.
 * Activity-level state, such as the activity callbacks provider, is shared by the dialogs through
 * the enclosing activity subcomponent.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_MaintenanceActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_WebViewActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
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
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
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
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Root component. Its Provider fields are the app-wide bindings that nested subcomponents read.
 * Whether a given get() returns a shared instance or a new one depends on how that provider was
 * built, so callers here never assume either.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * In this code, read only when an AppRatePresenter is built for the feedback dialog.
   */
  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * UI scheduler. It is passed into several presenters and is also injected directly into the
   * add-break and sound-effect dialogs.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<Analytics> analyticsProvider;

  /**
   * Playlist storage. The add-break, crossfade, edit-playlist and remove-playlist presenters all
   * receive it.
   */
  private Provider<PlaylistsDao> playlistsDaoProvider;

  /**
   * Passed to both presenters of the feedback dialog.
   */
  private Provider<UserDao> provideUserDaoProvider;

  /**
   * Within these subcomponents, consumed only by PickImageDialog injection.
   */
  private Provider<ImageHelper> provideImageHelperProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  /**
   * Within these subcomponents, injected only into EditPlaylistDialog.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Read only when building AppRatePresenter, alongside the user DAO and user preferences.
   */
  private Provider<UserConfigDao> userConfigDaoProvider;

  /**
   * Creates one maintenance activity subcomponent per activity instance. Because a new
   * ActivityCallbacksModule is made on each call, two activities never share a callbacks module
   * object.
   */
  private final class MaintenanceActivitySubcomponentFactory
      implements ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory {
    @Override
    public ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent create(
        MaintenanceActivity activity) {
      // Throws NullPointerException here, at creation, instead of leaving a null activity to fail
      // later inside a binding.
      Preconditions.checkNotNull(activity);
      return new MaintenanceActivitySubcomponentImpl(new ActivityCallbacksModule(), activity);
    }
  }

  /**
   * Parent of every dialog subcomponent below. The nested classes are inner, not static, so each
   * one holds a reference to this activity subcomponent and can reach its members through
   * MaintenanceActivitySubcomponentImpl.this.
   */
  private final class MaintenanceActivitySubcomponentImpl
      implements ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent {
    /**
     * Activity-scoped callbacks binding. Every PickImageDialog injected under this activity draws
     * from this one provider.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Builds the mini player fragment subcomponent. It passes only the fragment and no module.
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
     * A new AddBreakDialog.Module is created per dialog, so module state is never carried over
     * between two add-break dialogs.
     */
    private final class AddBreakDialogSubcomponentFactory
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), dialog);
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
     * No module is created, because the feedback subcomponent needs only bindings from the outer
     * component and the enclosing activity subcomponent.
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
     * Like the feedback factory, it passes only the dialog, because every binding the pick-image
     * dialog needs comes from the enclosing components.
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
     * A fresh RemovePlaylistDialog.Module is created per dialog, and the subcomponent reads the
     * playlist id through it.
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
     * A fresh SoundEffectDialog.Module per dialog; the playlist item it provides is cached inside
     * the subcomponent.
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
     * Keeps the dialog and module as plain fields with no providers. Each inject therefore asks
     * the module again for the playlist id and item, and nothing is cached between calls.
     */
    private final class AddBreakDialogSubcomponentImpl
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      /**
       * The dialog passed to the factory. The presenter's id and item are always read from this
       * object, not from the instance handed to inject, so the two should be the same dialog.
       */
      private final AddBreakDialog arg0;

      private final AddBreakDialog.Module module;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module, AddBreakDialog arg0) {
        this.arg0 = arg0;
        this.module = module;
      }

      /**
       * Delegates to the static module method on every call. Example: two calls invoke
       * providePlaylistSongs twice.
       */
      private PlaylistItem getNamedPlaylistItem() {
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
      }

      /**
       * Asks the module directly for the playlist id each time. Nothing is memoised.
       */
      private long getNamedLong() {
        return module.providePlaylistId(arg0);
      }

      /**
       * Builds a new presenter on each call. The arguments must follow newInstance's parameter
       * order: DAO, playlist id, playlist item, analytics, then scheduler. Example: injecting the
       * same dialog twice yields two distinct presenters and two module lookups.
       */
      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        return AddBreakDialogPresenter_Factory.newInstance(DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), DaggerAppComponent.this.analyticsProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(AddBreakDialog dialog) {
        injectAddBreakDialog(dialog);
      }

      /**
       * Assigns analytics, then the presenter, then the UI scheduler. The presenter is fully built
       * before it is assigned, so no field is ever seen half-set by this method.
       */
      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        AddBreakDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Unlike the add-break subcomponent, this one caches the playlist id, which is a String here,
     * after the first read.
     */
    private final class CrossfadeDialogSubcomponentImpl
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> arg0Provider;

      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog dialog) {
        initialize(module, dialog);
      }

      private void initialize(CrossfadeDialog.Module module, CrossfadeDialog dialog) {
        // Wraps the concrete dialog as a Provider, because the module factory accepts a provider
        // rather than the dialog itself.
        this.arg0Provider = InstanceFactory.create(dialog);
        // DoubleCheck memoises the result. The module's playlist-id method runs on the first get()
        // only, and every later get() returns that same String.
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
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

      /**
       * A new presenter is built per call, but all of them share the cached playlist id. Example:
       * inject twice, get two presenters and one id lookup.
       */
      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        return new CrossfadeDialogPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), DaggerAppComponent.this.analyticsProvider.get(), providePlaylistIdProvider.get());
      }
    }

    /**
     * Every binding here is wrapped in DoubleCheck, so the presenter and all of its inputs are
     * created at most once for this subcomponent.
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
        initialize(module, dialog);
      }

      /**
       * Assignment order matters. create receives each field's current value, so arg0Provider must
       * exist before the four module factories, and those four must exist before the presenter
       * factory that takes them.
       */
      private void initialize(EditPlaylistDialog.Module module, EditPlaylistDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
        this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(module, arg0Provider));
        this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, arg0Provider));
        this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, arg0Provider));
        // The presenter is cached. Example: calling inject twice on this subcomponent hands the
        // same EditPlaylistPresenter to both calls, and the id, create, update and music values
        // are each read from the dialog once.
        this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(module, DaggerAppComponent.this.playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      @Override
      public void inject(EditPlaylistDialog dialog) {
        injectEditPlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // The first get() here triggers the chain of module lookups; later injections reuse the
        // stored result.
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, DaggerAppComponent.this.appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Holds no fields. Both presenters are constructed anew on every injection from
     * outer-component bindings.
     */
    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {
      }

      /**
       * Takes the UI scheduler first and the user DAO second, matching FeedbackPresenter's
       * constructor.
       */
      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(DaggerAppComponent.this.provideUiSchedulerProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get());
      }

      /**
       * The system clock comes from a static module method called on every build, so no clock
       * instance is held by this subcomponent.
       */
      private AppRatePresenter getAppRatePresenter() {
        return new AppRatePresenter(DaggerAppComponent.this.userConfigDaoProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get(), DaggerAppComponent.this.userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // Gives the dialog the dispatching injector obtained from the enclosing activity
        // subcomponent. Anything the dialog injects through that field is therefore resolved
        // against this activity's graph.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, MaintenanceActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Holds no state. Both dependencies are fetched at inject time.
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
        PickImageDialog_MembersInjector.injectImageHelper(instance, DaggerAppComponent.this.provideImageHelperProvider.get());
        // Taken from the enclosing activity subcomponent's field, so pick-image dialogs share the
        // activity's callbacks binding instead of getting their own.
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }
    }

    /**
     * Like the add-break subcomponent, it stores the dialog and module directly and caches
     * nothing.
     */
    private final class RemovePlaylistDialogSubcomponentImpl
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog arg0;

      private final RemovePlaylistDialog.Module module;

      private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module module,
          RemovePlaylistDialog arg0) {
        this.arg0 = arg0;
        this.module = module;
      }

      /**
       * The long returned by the module's providePlaylistWithSongs method becomes the presenter's
       * second constructor argument. It is read again on every call.
       */
      private long getNamedLong() {
        return module.providePlaylistWithSongs(arg0);
      }

      /**
       * One new presenter per call, and so one per inject.
       */
      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        return new RemovePlaylistPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong());
      }

      @Override
      public void inject(RemovePlaylistDialog dialog) {
        injectRemovePlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        // The presenter is assigned before analytics; both are obtained fresh at this point.
        RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Caches the playlist item through DoubleCheck; the presenter itself is rebuilt on each
     * inject.
     */
    private final class SoundEffectDialogSubcomponentImpl
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> arg0Provider;

      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module,
          SoundEffectDialog dialog) {
        initialize(module, dialog);
      }

      private void initialize(SoundEffectDialog.Module module, SoundEffectDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        // The module's playlist-item method runs on the first get() only. Later presenters for
        // this subcomponent receive the same PlaylistItem.
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // The image loader is obtained from the outer component on each injection.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.provideUiSchedulerProvider.get());
        return instance;
      }

      /**
       * The arguments must match newInstance's order: sound-effects DAO, scheduler, playlist item,
       * analytics.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), DaggerAppComponent.this.analyticsProvider.get());
      }
    }
  }

  /**
   * Subcomponent for the web view activity. It holds one provider of a child factory per nested
   * fragment or dialog type, plus its own activity callbacks provider.
   */
  private final class WebViewActivitySubcomponentImpl
      implements ActivityModule_WebViewActivity.WebViewActivitySubcomponent {
    /**
     * Factory providers like this one let the activity subcomponent build a child subcomponent on
     * demand for each fragment or dialog instance.
     */
    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    /**
     * Activity-level callbacks binding, to be shared by the dialogs created under this activity.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;
  }
}
