/*
 * Builds and wires the app's dependencies for the music-migration and maintenance activities and
 * the dialogs they show. The outer component holds app-wide providers for analytics, the playlists
 * DAO, the image helper and the UI scheduler. Each activity subcomponent adds its own
 * ActivityCallbacks provider. The dialog subcomponents nested inside read from both levels through
 * qualified `this` references. Control flows from a factory's create, which rejects a null target
 * and builds a subcomponent, to that subcomponent's inject, which pushes the resolved values into
 * the dialog's fields.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_MaintenanceActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_MusicMigrationActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.migration.MusicMigrationActivity;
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
import com.qualarel.zumba.utils.ImageHelper;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_Module_ProvidePlaylistSongsFactory;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * App-level component whose provider fields are shared by every nested subcomponent, which reach
 * them through DaggerAppComponent.this rather than holding copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read with get() at injection time by the dialog subcomponents below, so a dialog receives
   * whatever the provider yields at that moment.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<ImageHelper> provideImageHelperProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * Each create call passes in a fresh ActivityCallbacksModule, so two migration activities never
   * share one callbacks provider.
   */
  private final class MusicMigrationActivitySubcomponentFactory
      implements ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory {
    @Override
    public ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent create(
        MusicMigrationActivity activity) {
      // Throws NullPointerException for a null activity before any subcomponent is built.
      Preconditions.checkNotNull(activity);
      return new MusicMigrationActivitySubcomponentImpl(new ActivityCallbacksModule(), activity);
    }
  }

  /**
   * Holds provider fields for the dialog and mini player subcomponent factories plus an
   * ActivityCallbacks provider, all set up by initialize from the module and activity.
   */
  private final class MaintenanceActivitySubcomponentImpl
      implements ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent {
    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private MaintenanceActivitySubcomponentImpl(ActivityCallbacksModule module,
        MaintenanceActivity activity) {
      initialize(module, activity);
    }

  }

  /**
   * Activity-level scope for the migration screen, whose nested dialog subcomponents read
   * activityCallbacksProvider through MusicMigrationActivitySubcomponentImpl.this.
   */
  private final class MusicMigrationActivitySubcomponentImpl
      implements ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private MusicMigrationActivitySubcomponentImpl(ActivityCallbacksModule module,
        MusicMigrationActivity activity) {
      // DoubleCheck memoizes the result: the first get() creates the ActivityCallbacks and later
      // calls return that same object, so every dialog injected under this activity shares one
      // callbacks instance. The activity argument is not kept.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(module));
    }

    private final class PickImageDialogSubcomponentFactory
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new PickImageDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * A new AddBreakDialog.Module per create call means the module's bindings are computed against
     * that one dialog only.
     */
    private final class AddBreakDialogSubcomponentFactory
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), dialog);
      }
    }

    private final class RemovePlaylistDialogSubcomponentFactory
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(RemovePlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), dialog);
      }
    }

    /**
     * Keeps no state; the dialog passed to the constructor is ignored and all values are fetched
     * during injection.
     */
    private final class PickImageDialogSubcomponentImpl
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      private PickImageDialogSubcomponentImpl(PickImageDialog dialog) {
      }

      @Override
      public void inject(PickImageDialog dialog) {
        injectPickImageDialog(dialog);
      }

      /**
       * Returns the same dialog it was given, so callers may ignore the result, as inject does.
       */
      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog dialog) {
        PickImageDialog_MembersInjector.injectImageHelper(dialog, DaggerAppComponent.this.provideImageHelperProvider.get());
        // Mixes scopes: the image helper comes from the app component, the callbacks from the
        // enclosing activity subcomponent.
        PickImageDialog_MembersInjector.injectActivityCallbacks(dialog, MusicMigrationActivitySubcomponentImpl.this.activityCallbacksProvider.get());
        return dialog;
      }
    }

    /**
     * Stores the module and the dialog given at creation so that the playlist id and item are
     * derived on demand from that dialog, not from the one later passed to inject.
     */
    private final class AddBreakDialogSubcomponentImpl
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog.Module module;

      private final AddBreakDialog arg0;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module, AddBreakDialog arg0) {

        this.arg0 = arg0;
        this.module = module;
      }

      /**
       * Recomputed on every call; nothing is cached, so each presenter reads the id fresh from the
       * dialog.
       */
      private long getNamedLong() {
        return module.providePlaylistId(arg0);
      }

      /**
       * Resolved through the static factory helper, which hands both the module and the dialog to
       * the module's playlist songs binding.
       */
      private PlaylistItem getNamedPlaylistItem() {
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
      }

      /**
       * Builds a new presenter each call; the arguments must follow newInstance's order: DAO,
       * playlist id, playlist item, analytics, UI scheduler.
       */
      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        return AddBreakDialogPresenter_Factory.newInstance(DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), DaggerAppComponent.this.analyticsProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(AddBreakDialog dialog) {
        injectAddBreakDialog(dialog);
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog dialog) {
        AddBreakDialog_MembersInjector.injectAnalytics(dialog, DaggerAppComponent.this.analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(dialog, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(dialog, DaggerAppComponent.this.provideUiSchedulerProvider.get());
        return dialog;
      }
    }

    /**
     * Same pattern as the add-break subcomponent: stores the module and the dialog so the
     * presenter can be built when the dialog is injected.
     */
    private final class RemovePlaylistDialogSubcomponentImpl
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog.Module module;

      private final RemovePlaylistDialog arg0;

      private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module module, RemovePlaylistDialog arg0) {
        this.arg0 = arg0;
        this.module = module;
      }

      /**
       * A new presenter per call, given the playlists DAO and the playlist id.
       */
      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        return new RemovePlaylistPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong());
      }

      @Override
      public void inject(RemovePlaylistDialog dialog) {
        injectRemovePlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog dialog) {
        RemovePlaylistDialog_MembersInjector.injectPresenter(dialog, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(dialog, DaggerAppComponent.this.analyticsProvider.get());
        return dialog;
      }
    }
  }
}
