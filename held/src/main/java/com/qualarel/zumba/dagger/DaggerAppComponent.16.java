/*
 * Supplies app-wide services to activities and dialogs through nested subcomponents. The root
 * holds providers for the playlist and sound-effect DAOs, analytics, preferences, a UI scheduler
 * and an image helper. Every nested class is non-static, so each activity and dialog subcomponent
 * reads those same provider fields through its enclosing instance. For a dialog, a factory
 * null-checks it and wraps it with a fresh module in a subcomponent; inject then builds a
 * presenter from the module's per-dialog values plus the shared providers and passes it, with
 * other services, to the dialog's members injector.
 */
package com.qualarel.zumba.dagger;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_ModifyPlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_WhatsNewTipsActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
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
import com.qualarel.zumba.view.playlist.edit.ModifyPlaylistActivity;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistPresenter;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Because the nested subcomponents are inner classes, each one keeps a reference to this instance
 * and calls get() on its provider fields at inject time, so these fields must be set before any
 * screen is injected.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Read by the crossfade, add-break, remove-playlist and edit-playlist dialogs; edit-playlist
   * also captures the provider object itself when its subcomponent is created, so this field must
   * be non-null by then.
   */
  private Provider<PlaylistsDao> playlistsDaoProvider;

  /**
   * Feeds add-break and sound-effect dialogs twice each: once as a presenter constructor argument
   * and once as an injected field, via separate get() calls.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<ImageHelper> provideImageHelperProvider;

  private final class WhatsNewTipsActivitySubcomponentFactory
      implements ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory {

    @Override
    public ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent create(
            WhatsNewTipsActivity activity) {
      // A null activity throws NullPointerException here, before any module or subcomponent is
      // allocated.
      Preconditions.checkNotNull(activity);
      // A new ActivityCallbacksModule is created for each activity subcomponent, not shared
      // between activities.
      return new WhatsNewTipsActivitySubcomponentImpl(new ActivityCallbacksModule(), activity);
    }
  }

  private final class WhatsNewTipsActivitySubcomponentImpl
          implements ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent {

    /**
     * Read by the pick-image dialog subcomponent nested below, so a pick-image dialog gets its
     * callbacks from the activity subcomponent that created it.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<WhatsNewTipsActivity> arg0Provider;

    private final class CrossfadeDialogSubcomponentFactory
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {

      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // Each dialog gets its own module instance, and the module's provider methods read values
        // from the dialog passed here.
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), dialog);
      }
    }

    private final class CrossfadeDialogSubcomponentImpl
            implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {

      /**
       * Wrapped in DoubleCheck, so the playlist id is read from the dialog once per subcomponent
       * and reused by every presenter built afterwards.
       */
      private Provider<String> providePlaylistIdProvider;

      private Provider<CrossfadeDialog> arg0Provider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module crossfadeDialogModule, CrossfadeDialog dialog) {
        initialize(crossfadeDialogModule, dialog);
      }

      /**
       * Builds a new presenter on each call; injecting the same subcomponent twice yields two
       * presenters that share one cached playlist id.
       */
      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        return new CrossfadeDialogPresenter(playlistsDaoProvider.get(), analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      private void initialize(CrossfadeDialog.Module crossfadeDialogModule, CrossfadeDialog dialog) {
        // Must run before the next line: the factory keeps the arg0Provider reference it is given,
        // so if this were still null the factory would hold null.
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(crossfadeDialogModule, arg0Provider));
      }

      @Override
      public void inject(CrossfadeDialog dialog) {
        injectCrossfadeDialog(dialog);
      }

      /**
       * Returns the instance only for chaining; inject discards it, which the annotation marks as
       * intended.
       */
      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        // Presenter is created here, at inject time, so the module reads the dialog's playlist id
        // only once the dialog is being injected.
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    private final class AddBreakDialogSubcomponentFactory
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {

      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), dialog);
      }
    }

    private final class AddBreakDialogSubcomponentImpl
            implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {

      /**
       * The dialog and module are kept as plain fields rather than providers, so nothing here is
       * cached between calls.
       */
      private final AddBreakDialog arg0;

      private final AddBreakDialog.Module module;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module addBreakDialogModule, AddBreakDialog dialog) {
        this.arg0 = dialog;
        this.module = addBreakDialogModule;
      }

      private long getNamedLong() {
        // Asks the module for the playlist id on every call; unlike the crossfade dialog, each
        // presenter build repeats this lookup.
        return module.providePlaylistId(arg0);
      }

      private PlaylistItem getNamedPlaylistItem() {
        // Goes through the factory's static helper rather than the module directly, and likewise
        // is recomputed each time a presenter is built.
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
      }

      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        // Argument order must match the presenter constructor: DAO, playlist id, playlist item,
        // analytics, UI scheduler.
        return AddBreakDialogPresenter_Factory.newInstance(playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), analyticsProvider.get(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(AddBreakDialog dialog) {
        injectAddBreakDialog(dialog);
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        // Injection order is analytics, then presenter, then scheduler; the presenter build in
        // between is what triggers the module lookups for id and item.
        AddBreakDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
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

    private final class RemovePlaylistDialogSubcomponentImpl
            implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {

      /**
       * Stored directly, like the add-break subcomponent, so the module is queried anew for each
       * presenter.
       */
      private final RemovePlaylistDialog arg0;

      private final RemovePlaylistDialog.Module module;

      private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module removePlaylistDialogModule, RemovePlaylistDialog dialog) {
        this.arg0 = dialog;
        this.module = removePlaylistDialogModule;
      }

      private long getNamedLong() {
        // The module method named providePlaylistWithSongs supplies a long here, which the
        // presenter below receives as its second argument.
        return module.providePlaylistWithSongs(arg0);
      }

      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        // Fresh presenter per inject, built from the shared playlists DAO and the id just read.
        return new RemovePlaylistPresenter(playlistsDaoProvider.get(), getNamedLong());
      }

      @Override
      public void inject(RemovePlaylistDialog dialog) {
        injectRemovePlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        // Presenter goes in before analytics; both reads happen at inject time.
        RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class SoundEffectDialogSubcomponentFactory
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {

      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(SoundEffectDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), dialog);
      }
    }

    private final class SoundEffectDialogSubcomponentImpl
            implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {

      /**
       * Memoized by DoubleCheck, so the playlist item is read from the dialog once and shared by
       * all presenters this subcomponent builds.
       */
      private Provider<PlaylistItem> providePlaylistItemProvider;

      private Provider<SoundEffectDialog> arg0Provider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module soundEffectDialogModule, SoundEffectDialog dialog) {
        initialize(soundEffectDialogModule, dialog);
      }

      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        // Argument order must match the presenter factory: sound-effects DAO, UI scheduler,
        // playlist item, analytics.
        return SoundEffectDialogPresenter_Factory.newInstance(soundEffectsDaoProvider.get(), provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), analyticsProvider.get());
      }

      private void initialize(SoundEffectDialog.Module soundEffectDialogModule, SoundEffectDialog dialog) {
        // Set before the item provider for the same reason as in the crossfade subcomponent: the
        // factory keeps this reference.
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(soundEffectDialogModule, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // Four members are injected in turn: image loader, presenter, analytics, scheduler; the
        // presenter is new on each call while its playlist item stays cached.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    private final class EditPlaylistDialogSubcomponentFactory
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {

      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(EditPlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), dialog);
      }
    }

    private final class EditPlaylistDialogSubcomponentImpl
            implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {

      /**
       * All five values below, including the presenter, are memoized per subcomponent, so a second
       * inject on the same subcomponent hands over the same presenter.
       */
      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<EditPlaylistDialog> arg0Provider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module editPlaylistDialogModule, EditPlaylistDialog dialog) {
        initialize(editPlaylistDialogModule, dialog);
      }

      /**
       * Order matters: arg0Provider first, then the four dialog-derived providers, then the
       * presenter provider, because each factory keeps the provider references it is given and any
       * still-null one would stay null inside it.
       */
      private void initialize(EditPlaylistDialog.Module editPlaylistDialogModule, EditPlaylistDialog dialog) {
        this.arg0Provider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(editPlaylistDialogModule, arg0Provider));
        this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(editPlaylistDialogModule, arg0Provider));
        this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(editPlaylistDialogModule, arg0Provider));
        this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(editPlaylistDialogModule, arg0Provider));
        // Receives providers rather than values, so the DAO, id, create flag, update flag and
        // music-to-add item are fetched only when the presenter is first requested.
        this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(editPlaylistDialogModule, playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      @Override
      public void inject(EditPlaylistDialog dialog) {
        injectEditPlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // First call builds and caches the presenter, which in turn pulls the id, both flags and
        // the music item through the module from the dialog.
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class FeedbackDialogSubcomponentFactory
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {

      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // No module is built for the feedback dialog; only the dialog itself is passed along.
        return new FeedbackDialogSubcomponentImpl(dialog);
      }
    }

    private final class PickImageDialogSubcomponentFactory
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {

      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new PickImageDialogSubcomponentImpl(dialog);
      }
    }

    private final class PickImageDialogSubcomponentImpl
            implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {

      /**
       * The dialog argument is not stored, since everything injected comes from providers of the
       * enclosing activity and root components.
       */
      private PickImageDialogSubcomponentImpl(PickImageDialog dialog) {
      }

      @Override
      public void inject(PickImageDialog dialog) {
        injectPickImageDialog(dialog);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        // Image helper comes from the root component's provider.
        PickImageDialog_MembersInjector.injectImageHelper(instance, provideImageHelperProvider.get());
        // Callbacks come from the enclosing activity subcomponent, tying this dialog to the
        // activity that opened it.
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }
    }
  }

  /**
   * Holds the modify-playlist activity plus one provider per child factory, covering the
   * mini-player fragment and seven dialogs: remove, edit, add-break, sound effect, crossfade,
   * feedback and pick-image.
   */
  private final class ModifyPlaylistActivitySubcomponentImpl
          implements ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent {

    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private final ModifyPlaylistActivity arg0;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private ModifyPlaylistActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModule, ModifyPlaylistActivity activity) {
      // Assigned before initialize runs, so initialize and anything it builds can already read the
      // activity.
      this.arg0 = activity;
      initialize(activityCallbacksModule, activity);
    }

  }
}
