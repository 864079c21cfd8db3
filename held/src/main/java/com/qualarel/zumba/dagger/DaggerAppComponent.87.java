/*
 * Wires the app's object graph as nested scopes: a root component holds providers for app-wide
 * services, a subcomponent for the navigation activity sits inside it, and each dialog shown from
 * that activity gets its own subcomponent made by a matching factory class. A dialog factory
 * rejects a null dialog, pairs the dialog with a fresh module and returns an implementation whose
 * inject method fills the dialog's fields. The dialog implementations are inner classes that call
 * get() on the root's provider fields directly, so those fields must be set before any dialog is
 * injected. Some dialog scopes cache their values through DoubleCheck, while others rebuild
 * presenters on each call.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.App;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dagger.modules.AndroidModule;
import com.qualarel.zumba.dagger.modules.ApiServiceModule;
import com.qualarel.zumba.dagger.modules.AppModule;
import com.qualarel.zumba.dagger.modules.AudioPlayerModule;
import com.qualarel.zumba.dagger.modules.DaoModule;
import com.qualarel.zumba.dagger.modules.DatabaseModule;
import com.qualarel.zumba.dagger.modules.MediaModule;
import com.qualarel.zumba.dagger.modules.NetworkModule;
import com.qualarel.zumba.dagger.modules.NetworkUtilsModule;
import com.qualarel.zumba.dagger.modules.SchedulersModule;
import com.qualarel.zumba.dagger.modules.UtilsModule;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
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
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog_MembersInjector;
import com.qualarel.zumba.view.navigation.NavigationActivity;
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
 * Root component whose provider fields are read by the inner activity and dialog classes through
 * the enclosing instance, so each of those objects is tied to exactly one root component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Analytics source used by every dialog subcomponent below except the pick-image one, whether
   * set on the dialog itself, passed to its presenter, or both.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Playlist data access shared by the edit, remove, add-break and crossfade presenters; each
   * get() result goes straight into a presenter factory or constructor.
   */
  private Provider<PlaylistsDao> playlistsDaoProvider;

  /**
   * Read only when building the sound-effect presenter.
   */
  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  /**
   * Read only when injecting the edit-playlist dialog.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Scheduler handed both to the add-break and sound-effect dialogs and to their presenters, each
   * through its own get() call.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * Read only when injecting the pick-image dialog.
   */
  private Provider<ImageHelper> provideImageHelperProvider;

  /**
   * Scope for one navigation activity; the dialog classes nested here are inner classes, so they
   * also reach this scope's activityCallbacksProvider and its
   * getDispatchingAndroidInjectorOfObject and getAppRatePresenter methods.
   */
  private final class NavigationActivitySubcomponentImpl
      implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent {
    /**
     * Among the code here, read only by the pick-image dialog's injection, so that dialog receives
     * the callbacks object of the activity scope it was created in.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<NavigationActivity> arg0Provider;

    private final NavigationActivity arg0;

    private final class EditPlaylistDialogSubcomponentFactory
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(
          EditPlaylistDialog instance) {
        // Fails fast on a null dialog, before any module or subcomponent is built around it; every
        // dialog factory below opens with the same guard.
        Preconditions.checkNotNull(instance);
        // Each subcomponent gets its own new module instance, never shared with another dialog.
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), instance);
      }
    }

    /**
     * Per-dialog graph in which every derived value is memoized, so repeated get() calls within
     * one subcomponent return the same playlist id, flags, music item and presenter.
     */
    private final class EditPlaylistDialogSubcomponentImpl
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> editPlaylistDialogProvider;

      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      /**
       * All provider wiring happens in initialize, so the fields are complete before inject can be
       * called.
       */
      private EditPlaylistDialogSubcomponentImpl(
          EditPlaylistDialog.Module module, EditPlaylistDialog instance) {
        initialize(module, instance);
      }

      @SuppressWarnings("unchecked")
      private void initialize(
          final EditPlaylistDialog.Module module, final EditPlaylistDialog instance) {
        // Wraps the dialog in a provider so the module's provide methods can read from it; each
        // provider built below takes this one as its source.
        this.editPlaylistDialogProvider = InstanceFactory.<EditPlaylistDialog>create(instance);
        // DoubleCheck computes the playlist id from the dialog on the first get() and returns that
        // same value afterward, so later changes on the dialog are not seen.
        this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, editPlaylistDialogProvider));
        this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(module, editPlaylistDialogProvider));
        this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, editPlaylistDialogProvider));
        this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, editPlaylistDialogProvider));
        // Must come last because it takes the four providers above, plus the root's playlists DAO,
        // as inputs; being memoized, the presenter is created on the first get() and the same
        // object is returned on later ones.
        this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(module, playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      @Override
      public void inject(EditPlaylistDialog instance) {
        injectEditPlaylistDialog(instance);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // The first presenter get() here runs the chained providers; a second inject on this
        // subcomponent would hand the same presenter to whatever dialog is passed in.
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class RemovePlaylistDialogSubcomponentFactory
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(
          RemovePlaylistDialog instance) {
        Preconditions.checkNotNull(instance);
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), instance);
      }
    }

    /**
     * Unlike the edit scope, this one caches nothing: it keeps the dialog and module and
     * recomputes each value on every call.
     */
    private final class RemovePlaylistDialogSubcomponentImpl
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog instance;

      private final RemovePlaylistDialog.Module module;

      private RemovePlaylistDialogSubcomponentImpl(
          RemovePlaylistDialog.Module module, RemovePlaylistDialog instance) {
        this.instance = instance;
        this.module = module;
      }

      /**
       * Reads the playlist long through the module's providePlaylistWithSongs, using the dialog
       * given to the factory, not the one later passed to inject.
       */
      private long getNamedLong() {
        return module.providePlaylistWithSongs(instance);
      }

      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        // Builds a new presenter on each call, rereading the playlist long each time; two inject
        // calls yield two presenters.
        return new RemovePlaylistPresenter(playlistsDaoProvider.get(), getNamedLong());
      }

      @Override
      public void inject(RemovePlaylistDialog instance) {
        injectRemovePlaylistDialog(instance);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        // The presenter is created at this point, so the playlist long is read from the stored
        // dialog during injection.
        RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class AddBreakDialogSubcomponentFactory
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(
          AddBreakDialog instance) {
        Preconditions.checkNotNull(instance);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), instance);
      }
    }

    /**
     * No memoization here either; the playlist id, playlist item and presenter are all rebuilt
     * from the stored dialog and module whenever asked for.
     */
    private final class AddBreakDialogSubcomponentImpl
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog instance;

      private final AddBreakDialog.Module module;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module, AddBreakDialog instance) {
        this.instance = instance;
        this.module = module;
      }

      private long getNamedLong() {
        return module.providePlaylistId(instance);
      }

      private PlaylistItem getNamedPlaylistItem() {
        // Routed through the factory's static helper with the stored dialog, and like the id it is
        // recomputed on every call.
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, instance);
      }

      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        // A new presenter per call; it gets its own analytics and scheduler via separate get()
        // calls from the ones injectAddBreakDialog sets on the dialog.
        return AddBreakDialogPresenter_Factory.newInstance(playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), analyticsProvider.get(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(AddBreakDialog instance) {
        injectAddBreakDialog(instance);
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        // Three fields are set here: analytics, then the freshly built presenter, then the
        // scheduler.
        AddBreakDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    private final class SoundEffectDialogSubcomponentFactory
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(
          SoundEffectDialog instance) {
        Preconditions.checkNotNull(instance);
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), instance);
      }
    }

    /**
     * Mixes both styles: the playlist item is memoized, while the presenter is rebuilt on each
     * request.
     */
    private final class SoundEffectDialogSubcomponentImpl
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> soundEffectDialogProvider;

      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(
          SoundEffectDialog.Module module, SoundEffectDialog instance) {
        initialize(module, instance);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SoundEffectDialog.Module module, final SoundEffectDialog instance) {
        this.soundEffectDialogProvider = InstanceFactory.<SoundEffectDialog>create(instance);
        // Memoized, so every presenter built by getSoundEffectDialogPresenter in this scope
        // receives the same playlist item object, taken from the dialog on the first get().
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, soundEffectDialogProvider));
      }

      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        // The presenter's argument order differs from the add-break one: DAO, scheduler, playlist
        // item, analytics.
        return SoundEffectDialogPresenter_Factory.newInstance(soundEffectsDaoProvider.get(), provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), analyticsProvider.get());
      }

      @Override
      public void inject(SoundEffectDialog instance) {
        injectSoundEffectDialog(instance);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // The image loader comes from the root component's getImageLoader method rather than from
        // one of its provider fields.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    private final class CrossfadeDialogSubcomponentFactory
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(
          CrossfadeDialog instance) {
        Preconditions.checkNotNull(instance);
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), instance);
      }
    }

    /**
     * Carries the playlist id as a String, unlike the long used by the edit, remove and add-break
     * scopes.
     */
    private final class CrossfadeDialogSubcomponentImpl
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> crossfadeDialogProvider;

      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(
          CrossfadeDialog.Module module, CrossfadeDialog instance) {
        initialize(module, instance);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final CrossfadeDialog.Module module, final CrossfadeDialog instance) {
        this.crossfadeDialogProvider = InstanceFactory.<CrossfadeDialog>create(instance);
        // Memoized, so the id string is taken from the dialog once and reused for every presenter
        // built in this scope.
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, crossfadeDialogProvider));
      }

      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        // A new presenter per call; analytics reaches only this presenter, since
        // injectCrossfadeDialog sets nothing else on the dialog.
        return new CrossfadeDialogPresenter(playlistsDaoProvider.get(), analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      @Override
      public void inject(CrossfadeDialog instance) {
        injectCrossfadeDialog(instance);
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    private final class FeedbackDialogSubcomponentFactory
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog instance) {
        Preconditions.checkNotNull(instance);
        // The dialog passes the null check but is not stored; the implementation needs nothing
        // from it until inject.
        return new FeedbackDialogSubcomponentImpl(instance);
      }
    }

    /**
     * Holds no state of its own, so injection depends only on the enclosing activity scope and the
     * root component.
     */
    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      @Override
      public void inject(FeedbackDialog instance) {
        injectFeedbackDialog(instance);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // Fills the field inherited from DaggerAppCompatDialogFragment with the activity scope's
        // dispatching injector, qualified with the enclosing this so the call resolves to that
        // class.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, NavigationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        // Also taken from the activity scope, so dialogs injected within one activity scope draw
        // on the same source for this presenter.
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, NavigationActivitySubcomponentImpl.this.getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class PickImageDialogSubcomponentFactory
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog instance) {
        Preconditions.checkNotNull(instance);
        // Same pattern as feedback: the dialog is checked and passed in, but nothing is kept of
        // it.
        return new PickImageDialogSubcomponentImpl(instance);
      }
    }

    private final class PickImageDialogSubcomponentImpl
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      /**
       * The dialog argument is ignored; the subcomponent keeps no fields.
       */
      private PickImageDialogSubcomponentImpl(PickImageDialog instance) {}

      @Override
      public void inject(PickImageDialog instance) {
        injectPickImageDialog(instance);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        PickImageDialog_MembersInjector.injectImageHelper(instance, provideImageHelperProvider.get());
        // The activity scope's callbacks provider is what links this dialog to its host activity's
        // callbacks object.
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }
    }
  }

  /**
   * Builds one activity scope per NavigationActivity; the dialog factories above can only exist
   * inside the scope this creates.
   */
  private final class NavigationActivitySubcomponentFactory
      implements ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory {
    @Override
    public ActivityModule_NavigationActivity.NavigationActivitySubcomponent create(
        NavigationActivity instance) {
      Preconditions.checkNotNull(instance);
      // Each activity gets a new ActivityCallbacksModule, so two activities never share that
      // module instance.
      return new NavigationActivitySubcomponentImpl(new ActivityCallbacksModule(), instance);
    }
  }

  /**
   * Static, unlike the other factories, because it must work before any component exists; it is
   * the entry point that builds the root.
   */
  private static final class Factory implements AppComponent.Factory {
    @Override
    public AppComponent create(App application) {
      // A null application fails here, before any of the modules below are constructed.
      Preconditions.checkNotNull(application);
      // Twelve modules are created fresh on every call and passed with the application, so each
      // call yields an independent root component with its own module instances.
      return new DaggerAppComponent(
          new ApiServiceModule(),
          new NetworkUtilsModule(),
          new SchedulersModule(),
          new DatabaseModule(),
          new NetworkModule(),
          new AndroidModule(),
          new DaoModule(),
          new AppModule(),
          new UtilsModule(),
          new AudioPlayerModule(),
          new MediaModule(),
          new MusicDownloadManagerModule(),
          application);
    }
  }
}
