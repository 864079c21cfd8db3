/*
 * Builds the object graphs that supply dependencies to the add-to-playlist and tip screens and to
 * the playlist dialogs opened from the add-to-playlist screen, using Dagger's javax.inject
 * Provider wiring. The outer component holds app-wide providers for analytics, preferences, the
 * playlist DAO, image helper and UI scheduler. Non-static inner subcomponents read those providers
 * directly and add their own per-screen values. A factory's create checks its argument for null
 * and builds a subcomponent with a fresh module. Calling inject on that subcomponent then hands
 * the dialog its presenter and services through the matching MembersInjector helpers.
 */
package com.qualarel.zumba.dagger;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_AddToPlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_TipActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.shared.DialogModule_AddBreakDialog;
import com.qualarel.zumba.shared.DialogModule_CrossfadeDialog;
import com.qualarel.zumba.shared.DialogModule_EditPlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_FeedbackDialog;
import com.qualarel.zumba.shared.DialogModule_PickImageDialog;
import com.qualarel.zumba.shared.DialogModule_RemovePlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_SoundEffectDialog;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule_ActivityCallbacksFactory;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.utils.ImageHelper;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_Module_ProvidePlaylistSongsFactory;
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
import com.qualarel.zumba.view.settings.tips.TipActivity;
import com.qualarel.zumba.view.settings.tips.TipActivity_Module_TipBreakFragment;
import com.qualarel.zumba.view.settings.tips.TipActivity_Module_TipOfflineFragment;
import com.qualarel.zumba.view.settings.tips.TipActivity_Module_TipQuickActionsFragment;
import com.qualarel.zumba.view.settings.tips.TipActivity_Module_TipReorderFragment;
import com.qualarel.zumba.view.settings.tips.TipActivity_Module_TipSoundEffectFragment;
import com.qualarel.zumba.view.settings.tips.TipActivity_Module_TipTrimFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Implements AppComponent by holding shared providers and nesting one subcomponent class per
 * screen or dialog, so each nested graph reaches app-wide objects through the outer instance.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The outer providers below are read by every nested subcomponent that needs them, so they must
   * hold a value before any dialog is created or injected; a null here surfaces as a
   * NullPointerException at get().
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<ImageHelper> provideImageHelperProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * Graph for one AddToPlaylistActivity; its nested dialog subcomponents are inner classes, so
   * they also see this activity's ActivityCallbacks provider as well as the app-wide providers.
   */
  private final class AddToPlaylistActivitySubcomponentImpl
      implements ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<AddToPlaylistActivity> arg0Provider;

    /**
     * Wrapping the callbacks factory in DoubleCheck memoizes it, so all dialogs injected under
     * this activity graph share one ActivityCallbacks instance instead of creating a new one per
     * get().
     */
    private AddToPlaylistActivitySubcomponentImpl(final ActivityCallbacksModule module,
        final AddToPlaylistActivity activity) {
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(module));
      // InstanceFactory turns the already-built activity into a Provider that returns that same
      // object on each get().
      this.arg0Provider = InstanceFactory.create(activity);
    }

    /**
     * Each create call yields a separate EditPlaylistDialog graph with its own new module, so
     * cached values in one dialog's graph never leak into another dialog's graph.
     */
    private final class EditPlaylistDialogSubcomponentFactory
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(
          final EditPlaylistDialog arg0) {
        // Rejects a null dialog up front with a NullPointerException rather than failing later
        // inside a module method.
        Preconditions.checkNotNull(arg0);
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), arg0);
      }
    }

    /**
     * Holds memoized providers for the values read from one EditPlaylistDialog (playlist id,
     * create and update flags, music to add) and for the presenter built from them.
     */
    private final class EditPlaylistDialogSubcomponentImpl
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      /**
       * Cached by DoubleCheck, so repeated get() calls within this subcomponent return one
       * presenter, built from the DAO and the four dialog-derived values.
       */
      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideUpdateProvider;

      /**
       * All provider wiring happens once in initialize, before inject can run, so inject only
       * reads finished providers.
       */
      private EditPlaylistDialogSubcomponentImpl(final EditPlaylistDialog.Module moduleParam,
          final EditPlaylistDialog editPlaylistDialogParam) {
        initialize(moduleParam, editPlaylistDialogParam);
      }

      /**
       * Assignment order matters: the presenter factory receives the four value providers as
       * arguments, so they must be assigned first or it would capture null references.
       */
      private void initialize(final EditPlaylistDialog.Module moduleParam,
          final EditPlaylistDialog editPlaylistDialogParam) {

        // This dialog provider feeds each of the four value factories below, which read their
        // values from the dialog through the module.
        this.arg0Provider =
            InstanceFactory.create(editPlaylistDialogParam);
        // Each DoubleCheck wrapper makes its module method run at most once per subcomponent, so
        // the presenter and any later reader see the same playlist id and flags.
        this.providePlaylistIdProvider = DoubleCheck
            .provider(
                EditPlaylistDialog_Module_ProvidePlaylistIdFactory
                    .create(moduleParam,
                        arg0Provider));
        this.provideCreateProvider = DoubleCheck
            .provider(
                EditPlaylistDialog_Module_ProvideCreateFactory
                    .create(moduleParam,
                        arg0Provider));
        this.provideUpdateProvider = DoubleCheck
            .provider(
                EditPlaylistDialog_Module_ProvideUpdateFactory
                    .create(moduleParam,
                        arg0Provider));
        this.provideMusicToAddProvider = DoubleCheck
            .provider(
                EditPlaylistDialog_Module_ProvideMusicToAddFactory
                    .create(moduleParam,
                        arg0Provider));
        // The DAO provider comes from the enclosing AppComponent and is shared across dialogs; the
        // other four inputs are specific to this dialog's graph.
        this.editPlaylistPresenterProvider = DoubleCheck
            .provider(
                EditPlaylistDialog_Module_EditPlaylistPresenterFactory
                    .create(moduleParam,
                        playlistsDaoProvider,
                        providePlaylistIdProvider,
                        provideCreateProvider,
                        provideUpdateProvider,
                        provideMusicToAddProvider));
      }

      @Override
      public void inject(final EditPlaylistDialog editPlaylistDialog) {
        injectEditPlaylistDialog(editPlaylistDialog);
      }

      /**
       * Sets the presenter first, then preferences and analytics; the presenter's get() is the
       * point where the cached value providers first call into the module.
       */
      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(
          final EditPlaylistDialog instance) {
        EditPlaylistDialog_MembersInjector.injectPresenter(
            instance,
            editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(
            instance,
            (AppPreferences) appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(
            instance,
            (Analytics) analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Like the edit factory: rejects null and gives each RemovePlaylistDialog a fresh module and
     * graph.
     */
    private final class RemovePlaylistDialogSubcomponentFactory
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(
          final RemovePlaylistDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), arg0);
      }
    }

    /**
     * Keeps the module and dialog directly instead of providers, because its values are computed
     * on demand each time inject runs.
     */
    private final class RemovePlaylistDialogSubcomponentImpl
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog.Module module;

      private final RemovePlaylistDialog arg0;

      private RemovePlaylistDialogSubcomponentImpl(final RemovePlaylistDialog.Module moduleParam,
          final RemovePlaylistDialog removePlaylistDialogParam) {
        this.arg0 = removePlaylistDialogParam;
        this.module = moduleParam;
      }

      /**
       * Asks the module, with the dialog as input, for the long id handed to the presenter;
       * nothing is cached, so each call queries the module again.
       */
      private long getNamedLong() {
        return module
            .providePlaylistWithSongs(arg0);
      }

      /**
       * Builds a new RemovePlaylistPresenter on each call from the shared DAO and the id above, so
       * injecting the same dialog twice gives it two separate presenters.
       */
      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        return new RemovePlaylistPresenter(
            (PlaylistsDao) playlistsDaoProvider.get(), getNamedLong());
      }

      @Override
      public void inject(final RemovePlaylistDialog dialog) {
        injectRemovePlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(final RemovePlaylistDialog instance) {
        // The presenter is built here at injection time, which is when the module reads its long
        // value from the dialog.
        RemovePlaylistDialog_MembersInjector.injectPresenter(
            instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(
            instance,
            (Analytics) analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Rejects a null dialog and pairs it with a new AddBreakDialog.Module in a new graph.
     */
    private final class AddBreakDialogSubcomponentFactory
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(
          final AddBreakDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), arg0);
      }
    }

    /**
     * Like the remove-dialog graph, it stores the module and dialog and builds the presenter's
     * inputs afresh on each request.
     */
    private final class AddBreakDialogSubcomponentImpl
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog.Module module;

      private final AddBreakDialog arg0;

      private AddBreakDialogSubcomponentImpl(final AddBreakDialog.Module moduleParam,
          final AddBreakDialog addBreakDialogParam) {
        this.arg0 = addBreakDialogParam;
        this.module = moduleParam;
      }

      /**
       * Playlist id obtained from the module using the dialog; evaluated on each presenter build.
       */
      private long getNamedLong() {
        return module
            .providePlaylistId(arg0);
      }

      /**
       * Goes through the module's static factory helper, which calls the module method for the
       * dialog's PlaylistItem.
       */
      private PlaylistItem getNamedPlaylistItem() {
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory
            .providePlaylistSongs(module, arg0);
      }

      /**
       * Creates a new presenter per call from the shared DAO, the dialog's id and item, analytics
       * and the UI scheduler, in the argument order newInstance expects.
       */
      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        return AddBreakDialogPresenter_Factory
            .newInstance((PlaylistsDao) playlistsDaoProvider.get(), getNamedLong(),
                getNamedPlaylistItem(),
                (Analytics) analyticsProvider.get(),
                (Scheduler) provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(final AddBreakDialog dialog) {
        injectAddBreakDialog(dialog);
      }

      /**
       * Injects analytics, then a newly built presenter, then the UI scheduler; each outer
       * provider is queried at this moment, not when the subcomponent was created.
       */
      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(final AddBreakDialog instance) {
        AddBreakDialog_MembersInjector.injectAnalytics(
            instance,
            (Analytics) analyticsProvider.get());
        // Building the presenter here calls the module for the id and item, so the dialog must
        // already hold whatever state those module methods read.
        AddBreakDialog_MembersInjector.injectPresenter(
            instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(
            instance,
            (Scheduler) provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Rejects null and wraps the dialog in its own subcomponent; no module is needed because every
     * dependency comes from enclosing providers.
     */
    private final class PickImageDialogSubcomponentFactory
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(
          final PickImageDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new PickImageDialogSubcomponentImpl(arg0);
      }
    }

    /**
     * Has no state of its own; injection reads only the app-wide image helper and the enclosing
     * activity's callbacks provider.
     */
    private final class PickImageDialogSubcomponentImpl
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      private PickImageDialogSubcomponentImpl(final PickImageDialog instanceParam) {
      }

      @Override
      public void inject(final PickImageDialog dialog) {
        injectPickImageDialog(dialog);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(final PickImageDialog instance) {
        PickImageDialog_MembersInjector.injectImageHelper(
            instance,
            (ImageHelper) provideImageHelperProvider
                .get());
        // Since the activity's callbacks provider is memoized, this dialog gets the same
        // ActivityCallbacks object as any other dialog injected under this AddToPlaylistActivity
        // graph.
        PickImageDialog_MembersInjector.injectActivityCallbacks(
            instance,
            (ActivityCallbacks) activityCallbacksProvider.get());
        return instance;
      }
    }
  }

  /**
   * Entry point for building an AddToPlaylistActivity graph; each call makes a new
   * ActivityCallbacksModule, so callbacks are shared inside one activity's graph but not across
   * activity graphs.
   */
  private final class AddToPlaylistActivitySubcomponentFactory
      implements ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory {
    @Override
    public ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent create(
        final AddToPlaylistActivity activity) {
      Preconditions.checkNotNull(activity);
      // The null check above guarantees the activity passed to the InstanceFactory inside the
      // subcomponent is non-null.
      return new AddToPlaylistActivitySubcomponentImpl(new ActivityCallbacksModule(), activity);
    }
  }

  /**
   * Graph for one TipActivity; it holds providers of factories rather than finished objects, so a
   * dialog or fragment subcomponent is built only when its factory is requested.
   */
  private final class TipActivitySubcomponentImpl implements ActivityModule_TipActivity.TipActivitySubcomponent {
    /**
     * Callbacks provider for this TipActivity graph, separate from the one held by any
     * AddToPlaylistActivity graph.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Each factory provider here yields a factory whose create call builds one subcomponent for a
     * dialog or fragment attached to this activity.
     */
    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    /**
     * The six tip-fragment factory providers give each tip page its own subcomponent built on this
     * activity's graph.
     */
    private Provider<TipActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent.Factory> tipBreakFragmentSubcomponentFactoryProvider;

    private Provider<TipActivity_Module_TipOfflineFragment.TipOfflineFragmentSubcomponent.Factory> tipOfflineFragmentSubcomponentFactoryProvider;

    private Provider<TipActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent.Factory> tipQuickActionsFragmentSubcomponentFactoryProvider;

    private Provider<TipActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent.Factory> tipReorderFragmentSubcomponentFactoryProvider;

    private Provider<TipActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent.Factory> tipSoundEffectFragmentSubcomponentFactoryProvider;

    private Provider<TipActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent.Factory> tipTrimFragmentSubcomponentFactoryProvider;

    /**
     * Wiring is done in initialize using the given callbacks module and activity, so the factory
     * providers are set before anything asks for them.
     */
    private TipActivitySubcomponentImpl(final ActivityCallbacksModule module, final TipActivity activity) {
      initialize(module, activity);
    }
  }
}
