/*
 * Wires the app's object graph as nested components: app-wide providers for analytics,
 * preferences, the playlists DAO, the image helper and the UI scheduler sit at the top, activity
 * subcomponents sit inside them, and dialog subcomponents sit inside the playlist-reorder activity
 * subcomponent. Each dialog factory rejects a null dialog, builds a fresh module and subcomponent
 * for it, and that subcomponent's inject call fills the dialog's fields through its
 * MembersInjector. Inner classes reach outward through DaggerAppComponent.this and the enclosing
 * subcomponent's this, so one dialog can receive app-wide objects and the activity's
 * ActivityCallbacks together. The edit-playlist dialog caches its bindings per subcomponent, while
 * the remove and add-break dialogs build a new presenter on every inject.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_OtherDevicePlayingActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistReorderActivity;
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
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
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
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

public final class DaggerAppComponent implements AppComponent {
  /**
   * App-wide providers read by the nested subcomponents through DaggerAppComponent.this; whether
   * repeated get() calls return one shared object depends on how each provider was built.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<ImageHelper> provideImageHelperProvider;

  /**
   * Supplies the rx Scheduler that goes both into AddBreakDialogPresenter and directly into
   * AddBreakDialog.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * Subcomponent for one OtherDevicePlayingActivity; it holds one factory provider per child
   * dialog or mini-player fragment subcomponent it can create, plus the activity's
   * ActivityCallbacks provider.
   */
  private final class OtherDevicePlayingActivitySubcomponentImpl
      implements ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>
        feedbackDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>
        crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>
        editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>
        addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>
        pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>
        removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>
        soundEffectDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>
        miniPlayerFragmentSubcomponentFactoryProvider;

    private OtherDevicePlayingActivitySubcomponentImpl(
        ActivityCallbacksModule activityCallbacksModuleParam, OtherDevicePlayingActivity arg0) {

      // All provider wiring is delegated to initialize, which receives the callbacks module and
      // the activity this subcomponent belongs to.
      initialize(activityCallbacksModuleParam, arg0);
    }

  }

  private final class PlaylistReorderActivitySubcomponentFactory
      implements ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory {
    @Override
    public ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent create(
        PlaylistReorderActivity arg0) {
      // Preconditions.checkNotNull throws NullPointerException for a null activity, so a
      // subcomponent is never built around null.
      Preconditions.checkNotNull(arg0);
      // A new ActivityCallbacksModule is made per call, so two reorder activities never share
      // module state.
      return new PlaylistReorderActivitySubcomponentImpl(new ActivityCallbacksModule(), arg0);
    }
  }

  /**
   * Subcomponent for one PlaylistReorderActivity; every dialog subcomponent nested below reads
   * this instance's activityCallbacksProvider, so those dialogs see the callbacks of the activity
   * they were opened from.
   */
  private final class PlaylistReorderActivitySubcomponentImpl
      implements ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<PlaylistReorderActivity> arg0Provider;

    private final class PickImageDialogSubcomponentFactory
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(
          PickImageDialog arg0) {
        Preconditions.checkNotNull(arg0);
        // No module is passed because every binding this dialog needs comes from the enclosing
        // activity subcomponent or the app component.
        return new PickImageDialogSubcomponentImpl(arg0);
      }
    }

    private final class PickImageDialogSubcomponentImpl
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      /**
       * The dialog argument is not stored, since none of this subcomponent's bindings depend on
       * the dialog instance.
       */
      private PickImageDialogSubcomponentImpl(PickImageDialog arg0) {}

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        PickImageDialog_MembersInjector.injectImageHelper(
            instance,
            DaggerAppComponent.this.provideImageHelperProvider.get());
        PickImageDialog_MembersInjector.injectActivityCallbacks(
            instance,
            PlaylistReorderActivitySubcomponentImpl.this.activityCallbacksProvider.get());
        return instance;
      }

      @Override
      public void inject(PickImageDialog PickImageDialog) {
        injectPickImageDialog(PickImageDialog);
      }
    }

    private final class EditPlaylistDialogSubcomponentFactory
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(
          EditPlaylistDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), arg0);
      }
    }

    /**
     * Per-dialog subcomponent whose bindings are all read lazily from the dialog through its
     * Module and cached for the life of this subcomponent.
     */
    private final class EditPlaylistDialogSubcomponentImpl
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private EditPlaylistDialogSubcomponentImpl(
          EditPlaylistDialog.Module moduleParam, EditPlaylistDialog arg0) {

        initialize(moduleParam, arg0);
      }

      /**
       * Order matters here: each factory receives the provider fields as they are at that moment,
       * so the presenter provider must be built last; moved earlier, it would capture null
       * providers and fail on first use.
       */
      private void initialize(
          final EditPlaylistDialog.Module moduleParam, final EditPlaylistDialog arg0) {
        // Wraps the concrete dialog so the module factories can fetch it through the same Provider
        // interface as every other dependency.
        this.arg0Provider = InstanceFactory.create(arg0);
        // DoubleCheck memoizes: the first get() asks the module for the playlist id and later
        // calls return that same value, so the id is read from the dialog at most once per
        // subcomponent.
        this.providePlaylistIdProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(
                    moduleParam, arg0Provider));
        this.provideCreateProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideCreateFactory.create(moduleParam, arg0Provider));
        this.provideUpdateProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideUpdateFactory.create(moduleParam, arg0Provider));
        this.provideMusicToAddProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(
                    moduleParam, arg0Provider));
        // The presenter factory is given providers, not values, so nothing is computed until the
        // presenter is first requested; one presenter is then shared by every later get() on this
        // subcomponent.
        this.editPlaylistPresenterProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(
                    moduleParam,
                    DaggerAppComponent.this.playlistsDaoProvider,
                    providePlaylistIdProvider,
                    provideCreateProvider,
                    provideUpdateProvider,
                    provideMusicToAddProvider));
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // The first get() here resolves the whole chain: playlist id, create flag, update flag and
        // music-to-add are each pulled from the module before the presenter is built.
        EditPlaylistDialog_MembersInjector.injectPresenter(
            instance,
            editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(
            instance,
            DaggerAppComponent.this.appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(
            instance,
            DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }

      @Override
      public void inject(EditPlaylistDialog EditPlaylistDialog) {
        injectEditPlaylistDialog(EditPlaylistDialog);
      }
    }

    private final class RemovePlaylistDialogSubcomponentFactory
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(
          RemovePlaylistDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), arg0);
      }
    }

    private final class RemovePlaylistDialogSubcomponentImpl
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      /**
       * Module and dialog are kept directly instead of behind providers because each value is
       * recomputed on demand rather than cached.
       */
      private final RemovePlaylistDialog.Module module;

      private final RemovePlaylistDialog arg0;

      private RemovePlaylistDialogSubcomponentImpl(
          RemovePlaylistDialog.Module moduleParam, RemovePlaylistDialog arg0) {
        this.arg0 = arg0;
        this.module = moduleParam;
      }

      /**
       * Calls module.providePlaylistWithSongs with the dialog on every call; nothing is cached, so
       * the result reflects the dialog's state at injection time.
       */
      private long getNamedLong() {
        return module.providePlaylistWithSongs(arg0);
      }

      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        // Builds a fresh RemovePlaylistPresenter on each call; injecting the same dialog twice
        // yields two separate presenters.
        return new RemovePlaylistPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong());
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        RemovePlaylistDialog_MembersInjector.injectPresenter(
            instance,
            getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(
            instance,
            DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }

      @Override
      public void inject(RemovePlaylistDialog RemovePlaylistDialog) {
        injectRemovePlaylistDialog(RemovePlaylistDialog);
      }
    }

    private final class AddBreakDialogSubcomponentFactory
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), arg0);
      }
    }

    private final class AddBreakDialogSubcomponentImpl
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog.Module module;

      private final AddBreakDialog arg0;

      private AddBreakDialogSubcomponentImpl(
          AddBreakDialog.Module moduleParam, AddBreakDialog arg0) {
        this.arg0 = arg0;
        this.module = moduleParam;
      }

      /**
       * Asks the module for the playlist id on every call, using the dialog held by this
       * subcomponent.
       */
      private long getNamedLong() {
        return module.providePlaylistId(arg0);
      }

      /**
       * Goes through the factory class's static helper instead of calling the module directly,
       * passing the same module and dialog.
       */
      private PlaylistItem getNamedPlaylistItem() {
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(
            module, arg0);
      }

      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        // Arguments must keep the order of newInstance's parameters: DAO, playlist id, playlist
        // item, analytics, scheduler; swapping the two provider-backed service arguments would not
        // compile, but the two dialog-derived values are distinct types too.
        return AddBreakDialogPresenter_Factory.newInstance(
            DaggerAppComponent.this.playlistsDaoProvider.get(),
            getNamedLong(),
            getNamedPlaylistItem(),
            DaggerAppComponent.this.analyticsProvider.get(),
            DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        // Analytics is set first, then the presenter, then the scheduler; building the presenter
        // calls analyticsProvider.get() and provideUiSchedulerProvider.get() again, so dialog and
        // presenter share those objects only if the providers return shared instances.
        AddBreakDialog_MembersInjector.injectAnalytics(
            instance,
            DaggerAppComponent.this.analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(
            instance,
            getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(
            instance,
            DaggerAppComponent.this.provideUiSchedulerProvider.get());
        return instance;
      }

      /**
       * The instance returned by injectAddBreakDialog is discarded, since the fields are set on
       * the caller's own dialog.
       */
      @Override
      public void inject(AddBreakDialog AddBreakDialog) {
        injectAddBreakDialog(AddBreakDialog);
      }
    }
  }
}
