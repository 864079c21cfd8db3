/*
 * Wires dependency injection with Dagger for the app's activities and playlist dialogs. The outer
 * component holds app-wide providers for analytics, preferences, the image helper, the UI
 * scheduler and the playlists DAO, and the nested subcomponent classes read those fields directly
 * because they are inner classes. Each dialog goes through the same path: a factory's create
 * checks its argument, builds a fresh module and a subcomponent, and the subcomponent's inject
 * builds or fetches a presenter and passes it, with shared services, to the dialog's members
 * injector. Most subcomponents read the outer providers only when inject runs, but the
 * edit-playlist one captures the DAO provider when it is constructed.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.download.preview.DownloaderActivity;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_DownloaderActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_LoginActivity;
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
import com.qualarel.zumba.view.dialog.CrossfadeDialogPresenter;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_MembersInjector;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_Module_ProvidePlaylistIdFactory;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_Module_ProvidePlaylistSongsFactory;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog_MembersInjector;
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
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Root component; its provider fields are shared by every nested subcomponent below, so each
 * dialog built here gets whatever these providers return rather than its own copies.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Read through get() by the crossfade, edit, remove, add-break and sound-effect injections, so
     * whatever scoping this provider has decides whether those dialogs share one analytics
     * instance.
     */
    private Provider<Analytics> analyticsProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<ImageHelper> provideImageHelperProvider;
    /**
     * Supplies the RxJava scheduler that both the add-break presenter and the dialogs themselves
     * receive, so presenter and view are handed the result of the same provider.
     */
    private Provider<Scheduler> provideUiSchedulerProvider;
    /**
     * Every playlist presenter built in this component takes its DAO from this provider.
     */
    private Provider<PlaylistsDao> playlistsDaoProvider;

    /**
     * Activity-level subcomponent holding one factory provider per dialog type plus the mini
     * player fragment, so each of those can be injected while hosted in this activity.
     */
    private final class DownloaderActivitySubcomponentImpl implements ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent {
        private Provider<ActivityCallbacks> activityCallbacksProvider;

        private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

        private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

        private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

  /**
   * Delegates all provider setup to initialize, so the fields above stay null until that call
   * returns.
   */
  private DownloaderActivitySubcomponentImpl(
            ActivityCallbacksModule activityCallbacksModuleParam,
            DownloaderActivity arg0) {
      initialize(activityCallbacksModuleParam, arg0);
    }
  }

  /**
   * Entry point for injecting a login activity: each create call yields a separate subcomponent
   * with its own callbacks module, so nothing scoped inside it is shared between two activities.
   */
  private final class LoginActivitySubcomponentFactory implements ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public ActivityModule_LoginActivity.LoginActivitySubcomponent create(LoginActivity arg0) {
      // Throws NullPointerException for a null activity, so a bad call fails here instead of later
      // inside a provider.
      Preconditions.checkNotNull(arg0);
      // A fresh ActivityCallbacksModule per activity keeps the callbacks provider tied to this one
      // subcomponent.
      return new LoginActivitySubcomponentImpl(new ActivityCallbacksModule(), arg0);
    }
  }

  /**
   * Login-scoped subcomponent; the dialog subcomponents nested in it can read its
   * activityCallbacksProvider because they are inner classes of it.
   */
  private final class LoginActivitySubcomponentImpl implements ActivityModule_LoginActivity.LoginActivitySubcomponent {
    /**
     * Holds the activity the subcomponent was created for.
     */
    private Provider<LoginActivity> arg0Provider;

    /**
     * Only the pick-image injection reads this, giving that dialog the callbacks of the enclosing
     * login activity.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Takes no module because the pick-image subcomponent keeps no per-dialog bindings.
     */
    private final class PickImageDialogSubcomponentFactory implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new PickImageDialogSubcomponentImpl(arg0);
      }
    }

    /**
     * Like the other dialog factories, it rejects a null dialog and pairs it with a new module so
     * module-provided values come from this dialog instance only.
     */
    private final class RemovePlaylistDialogSubcomponentFactory implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(
          RemovePlaylistDialog arg0) {
        Preconditions.checkNotNull(arg0);
        // The module and dialog are stored as they are and read lazily when the presenter is
        // built.
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), arg0);
      }
    }

    private final class EditPlaylistDialogSubcomponentFactory implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(
          EditPlaylistDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), arg0);
      }
    }

    private final class CrossfadeDialogSubcomponentFactory implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog arg0) {
        Preconditions.checkNotNull(arg0);
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), arg0);
      }
    }

    private final class AddBreakDialogSubcomponentFactory implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog instance) {
        Preconditions.checkNotNull(instance);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), instance);
      }
    }

    private final class SoundEffectDialogSubcomponentFactory implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(
          SoundEffectDialog instance) {
        Preconditions.checkNotNull(instance);
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), instance);
      }
    }

    /**
     * Binds a crossfade dialog to a presenter built for that dialog's playlist.
     */
    private final class CrossfadeDialogSubcomponentImpl implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> arg0Provider;

      /**
       * Wrapped in DoubleCheck, so the id is taken from the dialog once and reused on later gets
       * within this subcomponent.
       */
      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module moduleParam,
          CrossfadeDialog arg0) {
        initialize(moduleParam, arg0);
      }

      /**
       * Builds a new presenter on every call, so each inject gives the dialog a fresh presenter,
       * while the playlist id comes from the cached provider.
       */
      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        return new CrossfadeDialogPresenter(playlistsDaoProvider.get(), analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      private void initialize(final CrossfadeDialog.Module moduleParam,
          final CrossfadeDialog arg0) {
        // Wraps the dialog so the module's id factory can reach it through a Provider.
        this.arg0Provider = InstanceFactory.create(arg0);
        // Depends on arg0Provider, so the line above has to run first or the factory would receive
        // a null provider.
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(moduleParam, arg0Provider));
      }

      @Override
      public void inject(CrossfadeDialog target) {
        injectCrossfadeDialog(target);
      }

      /**
       * The return value lets callers chain, but inject discards it, which this annotation allows
       * without a warning.
       */
      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    /**
     * No per-dialog state: the constructor ignores its argument and injection draws only on the
     * root image helper and the login activity's callbacks.
     */
    private final class PickImageDialogSubcomponentImpl implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      private PickImageDialogSubcomponentImpl(
          PickImageDialog arg0) {
      }

      @Override
      public void inject(PickImageDialog target) {
        injectPickImageDialog(target);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        // The helper comes from the root component, while the callbacks on the next line come from
        // the enclosing login subcomponent, so the dialog mixes both scopes.
        PickImageDialog_MembersInjector.injectImageHelper(instance, provideImageHelperProvider.get());
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }
    }

    /**
     * Every binding here is cached with DoubleCheck, so repeated injects through one subcomponent
     * hand out the same presenter and the same values read from the dialog.
     */
    private final class EditPlaylistDialogSubcomponentImpl implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      /**
       * The id is a Long here, while the remove and add-break subcomponents use a primitive long
       * for theirs.
       */
      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      /**
       * Built from the four providers above plus the root DAO provider and cached, so the
       * presenter is created on the first get only.
       */
      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module moduleParam,
          EditPlaylistDialog arg0) {
        initialize(moduleParam, arg0);
      }

      private void initialize(final EditPlaylistDialog.Module moduleParam,
          final EditPlaylistDialog arg0) {
        this.arg0Provider = InstanceFactory.create(arg0);
        // The dialog-derived providers each take arg0Provider, so it is assigned first in
        // initialize.
        this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(moduleParam, arg0Provider));
        this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(moduleParam, arg0Provider));
        this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(moduleParam, arg0Provider));
        this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(moduleParam, arg0Provider));
        // The factory receives the provider fields as they are at this moment, so all five must
        // already be set above; moving this line earlier would pass nulls into the presenter
        // factory.
        this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(moduleParam, playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      @Override
      public void inject(EditPlaylistDialog target) {
        injectEditPlaylistDialog(target);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // The presenter is the cached one, while preferences and analytics come straight from the
        // root providers.
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Keeps the dialog and module as plain fields rather than providers, so values are recomputed
     * on every call with no caching.
     */
    private final class RemovePlaylistDialogSubcomponentImpl implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog arg0;

      private final RemovePlaylistDialog.Module module;

          private RemovePlaylistDialogSubcomponentImpl(
          RemovePlaylistDialog.Module moduleParam, RemovePlaylistDialog arg0) {
        this.arg0 = arg0;
        this.module = moduleParam;
      }

      /**
       * Calls the module each time; for example, injecting twice asks the module for the playlist
       * value twice.
       */
      private long getNamedLong() {
        return module.providePlaylistWithSongs(arg0);
      }

      /**
       * A new presenter per inject, combining the root DAO with the long taken from the dialog.
       */
      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        return new RemovePlaylistPresenter(playlistsDaoProvider.get(), getNamedLong());
      }

      @Override
      public void inject(RemovePlaylistDialog target) {
        injectRemovePlaylistDialog(target);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Same plain-field approach as the remove subcomponent: the playlist id and item are
     * recomputed through the module on each presenter build.
     */
    private final class AddBreakDialogSubcomponentImpl implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog arg0;

      private final AddBreakDialog.Module module;

          private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module moduleParam,
          AddBreakDialog arg0) {
        this.arg0 = arg0;
        this.module = moduleParam;
      }

      /**
       * Asks the module for the playlist id of this dialog on every call.
       */
      private long getNamedLong() {
        return module.providePlaylistId(arg0);
      }

      /**
       * Goes through the static helper of the songs factory class instead of calling the module
       * directly, so any checks that helper applies to the result also apply here.
       */
      private PlaylistItem getNamedPlaylistItem() {
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
      }

      /**
       * Argument order must match the presenter's constructor: DAO, playlist id, playlist item,
       * analytics, scheduler.
       */
      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        return AddBreakDialogPresenter_Factory.newInstance(playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), analyticsProvider.get(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(AddBreakDialog target) {
        injectAddBreakDialog(target);
      }

      /**
       * Analytics is set before the presenter, and the presenter before the scheduler, so each get
       * runs in that order, including the presenter build inside.
       */
      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        AddBreakDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * The constructor hands its module and dialog to initialize, which prepares whatever the image
     * loader and presenter getters use.
     */
    private final class SoundEffectDialogSubcomponentImpl implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module moduleParam,
          SoundEffectDialog arg0) {
        initialize(moduleParam, arg0);
      }

      /**
       * Sets four members in order: image loader, presenter, analytics and UI scheduler, the last
       * two from the root providers shared with the other dialogs.
       */
      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }
  }
}
