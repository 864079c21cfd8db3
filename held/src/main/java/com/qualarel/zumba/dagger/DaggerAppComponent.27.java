/*
 * Builds the app's dependency graph with Dagger and injects fields into activities and dialogs.
 * The top-level component holds shared providers for analytics, preferences, the playlists DAO, a
 * UI scheduler and an image helper. Activity subcomponents are created by factories from an
 * activity instance, and dialog subcomponents are created by factories nested inside the activity
 * subcomponent, each getting the dialog and a fresh module. Nested classes are non-static, so they
 * read the enclosing providers directly. Calling inject() on a dialog subcomponent pulls values
 * from these providers and writes them into the dialog's fields.
 */
package com.qualarel.zumba.dagger;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_AdjustTempoActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_TrimActivity;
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
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.utils.ImageHelper;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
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
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity;
import com.qualarel.zumba.view.playlist.trim.TrimActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Component root; its provider fields are read by every nested subcomponent, so they must be
 * assigned before any subcomponent calls get() on them.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Analytics> analyticsProvider;

  private Provider<AppPreferences> appPreferencesProvider;
  private Provider<PlaylistsDao> playlistsDaoProvider;

  /**
   * Supplies the RxJava scheduler handed to the add-break presenter and dialog.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<ImageHelper> provideImageHelperProvider;

  /**
   * Subcomponent scoped to one AdjustTempoActivity; its nested factories build the per-dialog
   * subcomponents, which can reach both this class's providers and the root's.
   */
  private final class AdjustTempoActivitySubcomponentImpl implements ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent {
    /**
     * Wraps the activity instance this subcomponent was created for.
     */
    private Provider<AdjustTempoActivity> arg0Provider;

    /**
     * Read by the pick-image subcomponent when it injects activity callbacks into the dialog.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private final class CrossfadeDialogSubcomponentFactory implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(final CrossfadeDialog arg0) {
        // Dagger's checkNotNull throws NullPointerException here, so a null dialog fails before
        // any subcomponent is built.
        Preconditions.checkNotNull(arg0);
        // A new CrossfadeDialog.Module is built on every create call, so no module state carries
        // over from one dialog to the next.
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), arg0);
      }
    }

    private final class EditPlaylistDialogSubcomponentFactory implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(final EditPlaylistDialog arg0) {
        Preconditions.checkNotNull(arg0);
        // Each call yields a separate subcomponent, so memoized values such as the presenter are
        // shared only by dialogs injected through that same subcomponent.
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), arg0);
      }
    }

    private final class RemovePlaylistDialogSubcomponentFactory implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(final RemovePlaylistDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), arg0);
      }
    }

    private final class AddBreakDialogSubcomponentFactory implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(final AddBreakDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), arg0);
      }
    }

    private final class PickImageDialogSubcomponentFactory implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(final PickImageDialog arg0) {
        Preconditions.checkNotNull(arg0);
        // Unlike the other dialog factories, this one passes no module because the pick-image
        // injections come only from existing providers.
        return new PickImageDialogSubcomponentImpl(arg0);
      }
    }

    /**
     * Builds memoized providers once in initialize, so repeated get() calls within this
     * subcomponent return the same presenter and arguments.
     */
    private final class EditPlaylistDialogSubcomponentImpl implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      /**
       * Each of these values is derived by the module from the dialog instance held in
       * arg0Provider.
       */
      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      @SuppressWarnings("unchecked")
      private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module moduleParam,
          final EditPlaylistDialog arg0Param) {
        initialize(moduleParam, arg0Param);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final EditPlaylistDialog.Module moduleParam,
          final EditPlaylistDialog arg0Param) {
        // Must be assigned first: the factories on the next lines capture arg0Provider's current
        // value, and a null captured here would later fail inside them.
        this.arg0Provider = InstanceFactory.create(arg0Param);
        // DoubleCheck caches the first result, so the module method runs at most once per
        // subcomponent even if get() is called repeatedly.
        this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(moduleParam, arg0Provider));
        this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(moduleParam, arg0Provider));
        this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(moduleParam, arg0Provider));
        this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(moduleParam, arg0Provider));
        // Created last because it takes the four providers assigned above plus the root's DAO
        // provider; moving it earlier would hand it null providers.
        this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(moduleParam, playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      @Override
      public void inject(final EditPlaylistDialog dialog) {
        injectEditPlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(final EditPlaylistDialog instance) {
        // The presenter is the cached one, so injecting two dialogs through this subcomponent
        // gives both the same presenter, while preferences and analytics come straight from the
        // root providers.
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class RemovePlaylistDialogSubcomponentImpl implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      /**
       * Keeps the raw dialog and module instead of providers; values are computed on demand in the
       * getters below.
       */
      private final RemovePlaylistDialog arg0;

      private final RemovePlaylistDialog.Module module;

      private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module moduleParam,
          final RemovePlaylistDialog arg0Param) {
        this.arg0 = arg0Param;
        this.module = moduleParam;
      }

      /**
       * Not cached: each call asks the module again, using the dialog passed to the factory rather
       * than the one passed to inject.
       */
      private long getNamedLong() {
        return module.providePlaylistWithSongs(arg0);
      }

      /**
       * Builds a new presenter per call, pairing the root DAO with the long from getNamedLong.
       */
      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        return new RemovePlaylistPresenter(playlistsDaoProvider.get(), getNamedLong());
      }

      @Override
      public void inject(final RemovePlaylistDialog dialog) {
        injectRemovePlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(final RemovePlaylistDialog instance) {
        // Two inject calls on this subcomponent give two distinct presenters and two calls into
        // the module, unlike the edit dialog's cached presenter.
        RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class AddBreakDialogSubcomponentImpl implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog arg0;

      private final AddBreakDialog.Module module;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module moduleParam,
          final AddBreakDialog arg0Param) {
        this.arg0 = arg0Param;
        this.module = moduleParam;
      }

      /**
       * Reads the long from the dialog given at creation time, not the instance later passed to
       * inject.
       */
      private long getNamedLong() {
        return module.providePlaylistId(arg0);
      }

      /**
       * Goes through the module factory's static helper rather than calling the module directly;
       * the module and dialog are the same ones as in getNamedLong.
       */
      private PlaylistItem getNamedPlaylistItem() {
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
      }

      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        // Argument order matters for newInstance: DAO, the long, the playlist item, analytics,
        // then the UI scheduler.
        return AddBreakDialogPresenter_Factory.newInstance(playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), analyticsProvider.get(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(final AddBreakDialog dialog) {
        injectAddBreakDialog(dialog);
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(final AddBreakDialog instance) {
        // Analytics and the UI scheduler are fetched from the root providers here and again inside
        // getAddBreakDialogPresenter, so whether dialog and presenter share one instance depends
        // on those providers' scoping.
        AddBreakDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Holds no state; injection uses only the root image helper and the enclosing activity
     * subcomponent's callbacks.
     */
    private final class PickImageDialogSubcomponentImpl implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      @SuppressWarnings("unchecked")
      private PickImageDialogSubcomponentImpl(PickImageDialog arg0Param) {
      }

      @Override
      public void inject(final PickImageDialog dialog) {
        injectPickImageDialog(dialog);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(final PickImageDialog instance) {
        // Both values come from providers outside this class, so they must already be set when
        // inject runs.
        PickImageDialog_MembersInjector.injectImageHelper(instance, provideImageHelperProvider.get());
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }
    }
  }

  /**
   * Entry point for building an AdjustTempoActivity subcomponent; rejects a null activity the same
   * way the dialog factories do.
   */
  private final class AdjustTempoActivitySubcomponentFactory implements ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory {
    @Override
    public ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent create(final AdjustTempoActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Each activity gets its own ActivityCallbacksModule, so callback state is not shared across
      // activity subcomponents.
      return new AdjustTempoActivitySubcomponentImpl(new ActivityCallbacksModule(), arg0);
    }
  }

  /**
   * Subcomponent for TrimActivity; it keeps a provider per dialog and fragment subcomponent
   * factory so it can hand out the matching factory for each dialog type.
   */
  private final class TrimActivitySubcomponentImpl implements ActivityModule_TrimActivity.TrimActivitySubcomponent {
    private Provider<TrimActivity> arg0Provider;

    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<Long> provideSongIdProvider;

    private Provider<PlaylistItem> providePlaylistItemProvider;

    /**
     * Each of these factory providers yields the builder for one dialog or fragment type within
     * this activity's scope.
     */
    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * All provider fields start null and are assigned only through initialize, so the subcomponent
     * can't be used before the constructor returns.
     */
    @SuppressWarnings("unchecked")
    private TrimActivitySubcomponentImpl(final ActivityCallbacksModule activityCallbacksModule,
        final TrimActivity arg0Param) {
      // Receives the module built by the caller and the TrimActivity instance from which the song
      // id and playlist item providers are derived.
      initialize(activityCallbacksModule, arg0Param);
    }
  }
}
