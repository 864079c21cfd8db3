/*
 * Dependency wiring for the web view activity's subcomponent and the fragment and dialog
 * subcomponents nested in it, plus provider fields for a forgot-password activity subcomponent.
 * Outer-component providers supply DAOs, preferences, analytics and the UI scheduler, and nested
 * classes read them through DaggerAppComponent.this. A factory validates its argument, makes a
 * fresh module where one is required, and returns an Impl. The caller then invokes inject, which
 * assigns the dialog's fields in a fixed order. Values derived from a dialog are either re-read on
 * each inject (add-break, remove-playlist) or memoised with DoubleCheck (crossfade, edit-playlist,
 * sound-effect). Activity-scoped callbacks live on the web view subcomponent and are reused by
 * every pick-image dialog under it.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_ForgotPasswordActivity;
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
import com.qualarel.zumba.view.webview.WebViewActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Generated Dagger component. Shows the wiring of the web view activity and its dialog and
 * fragment subcomponents.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Analytics binding. Nearly every dialog subcomponent below injects it, directly or through a
   * presenter.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Read only by EditPlaylistDialog injection in this code.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Playlist storage, used by the crossfade, edit-playlist, remove-playlist and add-break
   * presenters.
   */
  private Provider<PlaylistsDao> playlistsDaoProvider;

  /**
   * In this code, consumed only when injecting PickImageDialog.
   */
  private Provider<ImageHelper> provideImageHelperProvider;

  /**
   * UI scheduler. It goes into the feedback, app-rate, sound-effect and add-break presenters and
   * is also injected directly into two dialogs.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * Given to both FeedbackPresenter and AppRatePresenter.
   */
  private Provider<UserDao> provideUserDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  /**
   * Read only when building AppRatePresenter.
   */
  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  /**
   * Parent of every dialog and fragment subcomponent in this section. Inner classes access its
   * state through WebViewActivitySubcomponentImpl.this.
   */
  private final class WebViewActivitySubcomponentImpl implements ActivityModule_WebViewActivity.WebViewActivitySubcomponent {
    /**
     * Activity-scoped callbacks binding, shared by every pick-image dialog injected under this
     * activity.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Setup is delegated to initialize, which receives both the callbacks module and the activity.
     */
    private WebViewActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModule,
        WebViewActivity activity) {
      initialize(activityCallbacksModule, activity);
    }

    /**
     * Builds a mini player fragment subcomponent from the fragment alone, with no module.
     */
    private final class MiniPlayerFragmentSubcomponentFactory implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(
          MiniPlayerFragment fragment) {
        // Rejects null with NullPointerException at creation time.
        Preconditions.checkNotNull(fragment);
        return new MiniPlayerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * No module is needed, because the feedback subcomponent depends only on bindings held by the
     * enclosing components.
     */
    private final class FeedbackDialogSubcomponentFactory implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new FeedbackDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Stateless. Presenters are assembled fresh on each inject from outer-component providers.
     */
    private final class FeedbackDialogSubcomponentImpl implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {}

      /**
       * Argument order is scheduler then user DAO, matching the constructor.
       */
      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(DaggerAppComponent.this.provideUiSchedulerProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get());
      }

      /**
       * The user config DAO, user DAO, user preferences, a system clock and the UI scheduler are
       * passed in that order. The clock comes from a static module call made anew on each build.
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
        // Sets the dialog's injector from the enclosing web view subcomponent, so injections the
        // dialog performs resolve against this activity's graph.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, WebViewActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * A new SoundEffectDialog.Module is created for every dialog instance.
     */
    private final class SoundEffectDialogSubcomponentFactory implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(
          SoundEffectDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), dialog);
      }
    }

    /**
     * The playlist item is memoised per subcomponent, but a new presenter is built on each inject.
     */
    private final class SoundEffectDialogSubcomponentImpl implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> arg0Provider;

      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module,
          SoundEffectDialog dialog) {
        initialize(module, dialog);
      }

      /**
       * The order matches newInstance: sound-effects DAO, scheduler, cached playlist item,
       * analytics.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), DaggerAppComponent.this.analyticsProvider.get());
      }

      /**
       * arg0Provider must be set first, because the module factory captures the field's value at
       * the moment create is called.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SoundEffectDialog.Module module,
          final SoundEffectDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        // Example: if inject runs twice, the module's playlist-item method is still called once,
        // and both presenters share the result.
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      /**
       * Assigns the image loader, presenter, analytics and UI scheduler in that order, each
       * fetched at this point.
       */
      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // The image loader is obtained from the outer component on every call.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Pairs each crossfade dialog with its own fresh module.
     */
    private final class CrossfadeDialogSubcomponentFactory implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), dialog);
      }
    }

    /**
     * Caches the String playlist id after its first lookup; presenters are not cached.
     */
    private final class CrossfadeDialogSubcomponentImpl implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> arg0Provider;

      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module,
          CrossfadeDialog dialog) {
        initialize(module, dialog);
      }

      /**
       * Builds a new presenter per call with the shared cached id. Two injects give two presenters
       * but only one id lookup.
       */
      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        return new CrossfadeDialogPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), DaggerAppComponent.this.analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      /**
       * The dialog is wrapped as a provider before it is passed to the module factory, which
       * expects a Provider argument.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final CrossfadeDialog.Module module,
          final CrossfadeDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        // DoubleCheck makes providePlaylistId run at most once for this subcomponent.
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
    }

    /**
     * A fresh EditPlaylistDialog.Module is created per dialog.
     */
    private final class EditPlaylistDialogSubcomponentFactory implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(
          EditPlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), dialog);
      }
    }

    /**
     * Every binding, including the presenter, is memoised, so repeated injects through one
     * subcomponent reuse one presenter.
     */
    private final class EditPlaylistDialogSubcomponentImpl implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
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
       * Fields must be assigned in dependency order. Each create call receives the current field
       * value, so a provider assigned later would be passed as null.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final EditPlaylistDialog.Module module,
          final EditPlaylistDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
        this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(module, arg0Provider));
        this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, arg0Provider));
        this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, arg0Provider));
        // The presenter factory takes the outer playlists DAO provider and the four cached
        // dialog-derived providers. Example: on the first get(), id, create, update and music are
        // each read once; the second get() returns the stored presenter.
        this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(module, DaggerAppComponent.this.playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      @Override
      public void inject(EditPlaylistDialog dialog) {
        injectEditPlaylistDialog(dialog);
      }

      /**
       * Assigns the presenter first, then app preferences, then analytics.
       */
      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, DaggerAppComponent.this.appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Each remove-playlist dialog gets its own new module.
     */
    private final class RemovePlaylistDialogSubcomponentFactory implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(
          RemovePlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), dialog);
      }
    }

    /**
     * No providers or caching. The playlist id is read from the module on every presenter build.
     */
    private final class RemovePlaylistDialogSubcomponentImpl implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog arg0;

      private final RemovePlaylistDialog.Module module;

      private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module module,
          RemovePlaylistDialog dialog) {
        this.arg0 = dialog;
        this.module = module;
      }

      /**
       * The long from the module's providePlaylistWithSongs method is used as the presenter's
       * second argument, and it is re-read on each call.
       */
      private long getNamedLong() {
        return module.providePlaylistWithSongs(arg0);
      }

      /**
       * A new presenter is created per call, and therefore per inject.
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
        RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Pairs each add-break dialog with a fresh module.
     */
    private final class AddBreakDialogSubcomponentFactory implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), dialog);
      }
    }

    /**
     * Stores the dialog given at creation. Id and item are read from that dialog, not from the
     * instance passed to inject.
     */
    private final class AddBreakDialogSubcomponentImpl implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog arg0;

      private final AddBreakDialog.Module module;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module,
          AddBreakDialog dialog) {
        this.arg0 = dialog;
        this.module = module;
      }

      /**
       * Calls the module directly on each use; nothing is cached.
       */
      private long getNamedLong() {
        return module.providePlaylistId(arg0);
      }

      /**
       * A static module call made again on every invocation.
       */
      private PlaylistItem getNamedPlaylistItem() {
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
      }

      /**
       * Builds a new presenter each time. The order must match newInstance: DAO, id, playlist
       * item, analytics, scheduler. Two injects therefore cause two id lookups and two item
       * lookups.
       */
      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        return AddBreakDialogPresenter_Factory.newInstance(DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), DaggerAppComponent.this.analyticsProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(AddBreakDialog dialog) {
        injectAddBreakDialog(dialog);
      }

      /**
       * Assigns analytics, then the presenter, then the UI scheduler; the presenter is complete
       * before it is set.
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
     * Passes only the dialog, because every dependency of the pick-image dialog comes from the
     * enclosing components.
     */
    private final class PickImageDialogSubcomponentFactory implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new PickImageDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Stateless. Both injected values are fetched during inject.
     */
    private final class PickImageDialogSubcomponentImpl implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      private PickImageDialogSubcomponentImpl(PickImageDialog dialog) {}

      @Override
      public void inject(PickImageDialog dialog) {
        injectPickImageDialog(dialog);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        PickImageDialog_MembersInjector.injectImageHelper(instance, DaggerAppComponent.this.provideImageHelperProvider.get());
        // Reuses the enclosing activity's callbacks provider, so all pick-image dialogs under one
        // web view activity draw from the same binding.
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, WebViewActivitySubcomponentImpl.this.activityCallbacksProvider.get());
        return instance;
      }
    }
  }

  /**
   * Creates one web view subcomponent per activity, each with its own new ActivityCallbacksModule.
   */
  private final class WebViewActivitySubcomponentFactory implements ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory {
    @Override
    public ActivityModule_WebViewActivity.WebViewActivitySubcomponent create(WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      // The null check runs first, so a null activity never reaches the subcomponent constructor.
      return new WebViewActivitySubcomponentImpl(new ActivityCallbacksModule(), activity);
    }
  }

  /**
   * Subcomponent for the forgot-password activity. It holds its callbacks provider and one
   * child-factory provider for each nested fragment and dialog type.
   */
  private final class ForgotPasswordActivitySubcomponentImpl implements ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Each factory provider lets this activity subcomponent build a child subcomponent per
     * fragment or dialog instance.
     */
    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    /**
     * Sound-effect dialog factory provider, one of the child factories this activity can hand out.
     */
    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;
  }
}
