/*
 * Builds and fills in the objects for a mini player fragment and seven dialog types hosted by the
 * other-device-playing activity. Each type has a Factory that null-checks the instance, creates a
 * fresh module where the type uses one, and returns a subcomponent. That subcomponent's inject
 * method sets the instance's fields through the matching members injector. Subcomponents are inner
 * classes, so they read the outer component's app-wide providers directly. The mini player and
 * feedback dialog also take the enclosing activity's dispatching Android injector. Per-dialog
 * values such as a playlist id or item are read from the dialog given at creation, either cached
 * once through DoubleCheck or recomputed on each call.
 */
package com.qualarel.zumba.dagger;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_OtherDevicePlayingActivity;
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
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * App-wide providers shared by every nested subcomponent. Values are pulled with get() at inject
 * time rather than copied in, so whether two screens share one object depends on how each provider
 * is set up.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<ImageHelper> provideImageHelperProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  /**
   * Activity-level subcomponent whose nested dialog and fragment subcomponents share its
   * ActivityCallbacks provider and dispatching Android injector. As inner classes, all of them
   * also reach the outer component's providers without any extra wiring.
   */
  private final class OtherDevicePlayingActivitySubcomponentImpl
      implements ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent {
    /**
     * Read by the pick-image dialog's subcomponent, so every pick-image dialog built under this
     * activity draws callbacks from this one provider.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      /**
       * The fragment argument is discarded. Only the instance later handed to inject receives
       * fields, so nothing here is tied to a particular fragment.
       */
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {}

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // The Android injector is set first and comes from the enclosing activity subcomponent, so
        // anything this fragment injects in turn resolves within the same activity graph.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, OtherDevicePlayingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        // The audio session and visibility manager come straight from app-wide providers. Whether
        // this fragment shares them with other screens depends on whether those providers cache.
        MiniPlayerFragment_MembersInjector.injectAudioSession(
            instance, audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(
            instance, miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }

    private final class MiniPlayerFragmentSubcomponentFactory
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment fragment) {
        // Throws NullPointerException on a null fragment before any subcomponent is constructed.
        Preconditions.checkNotNull(fragment);
        return new MiniPlayerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      /**
       * The dialog is not stored. Both presenters below are built anew on every inject, so nothing
       * is carried from one injection to the next.
       */
      private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {}

      private FeedbackPresenter getFeedbackPresenter() {
        // Combines the UI scheduler and user DAO from the app component. Each call yields a
        // separate presenter.
        return new FeedbackPresenter(
            provideUiSchedulerProvider.get(),
            provideUserDaoProvider.get());
      }

      private AppRatePresenter getAppRatePresenter() {
        // Takes config, user DAO and preferences from the app component, plus a clock from the
        // static provider method. A new presenter and a new clock lookup happen on each call.
        return new AppRatePresenter(
            DaggerAppComponent.this.userConfigDaoProvider.get(),
            DaggerAppComponent.this.provideUserDaoProvider.get(),
            DaggerAppComponent.this.userPreferencesProvider.get(),
            DialogModule_ProvideSystemClockFactory.provideSystemClock(),
            DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // Sets the dispatching injector before the presenters, so the dialog's own child
        // injections go through the enclosing activity's graph.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
            instance, OtherDevicePlayingActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(
            instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class FeedbackDialogSubcomponentFactory
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
        // A null dialog fails here with NullPointerException, before a subcomponent or presenter
        // exists.
        Preconditions.checkNotNull(dialog);
        return new FeedbackDialogSubcomponentImpl(dialog);
      }
    }

    private final class SoundEffectDialogSubcomponentImpl
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      /**
       * Wraps the dialog passed at creation, not the one later passed to inject. The playlist item
       * is always derived from this creation-time instance.
       */
      private Provider<SoundEffectDialog> dialogProvider;

      /**
       * DoubleCheck caches the first item the module factory returns, so every later get() from
       * this subcomponent yields that same PlaylistItem.
       */
      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module, SoundEffectDialog dialog) {
        initialize(module, dialog);
      }

      /**
       * Not cached. Two injects through one subcomponent produce two presenters that share one
       * cached playlist item.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(
            soundEffectsDaoProvider.get(),
            provideUiSchedulerProvider.get(),
            providePlaylistItemProvider.get(),
            analyticsProvider.get());
      }

      /**
       * dialogProvider must be assigned first, because the item factory receives the field's
       * current value. Creating the factory earlier would hand it a null provider that fails on
       * first get().
       */
      private void initialize(final SoundEffectDialog.Module module, final SoundEffectDialog dialog) {
        this.dialogProvider = InstanceFactory.create(dialog);
        this.providePlaylistItemProvider =
            DoubleCheck.provider(
                SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, dialogProvider));
      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // The image loader comes from an outer-component method rather than a provider field, so
        // it is resolved again on each inject.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(
            instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(
            instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    private final class SoundEffectDialogSubcomponentFactory
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(SoundEffectDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // Each subcomponent gets its own new SoundEffectDialog.Module, so no two dialogs share a
        // module instance.
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), dialog);
      }
    }

    private final class CrossfadeDialogSubcomponentImpl
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> dialogProvider;

      /**
       * Cached by DoubleCheck, so the playlist id is computed from the creation-time dialog at
       * most once per subcomponent.
       */
      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog dialog) {
        initialize(module, dialog);
      }

      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        // A new presenter per call. The DAO and analytics are fetched from app-wide providers, and
        // the id from the cached provider above.
        return new CrossfadeDialogPresenter(
            playlistsDaoProvider.get(),
            analyticsProvider.get(),
            providePlaylistIdProvider.get());
      }

      /**
       * dialogProvider is set before the id factory is created, because that factory keeps the
       * provider it is given and would otherwise hold null.
       */
      private void initialize(final CrossfadeDialog.Module module, final CrossfadeDialog dialog) {
        this.dialogProvider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider =
            DoubleCheck.provider(
                CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, dialogProvider));
      }

      @Override
      public void inject(CrossfadeDialog dialog) {
        injectCrossfadeDialog(dialog);
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        // Only the presenter is injected. Analytics reaches this dialog only through the
        // presenter's constructor.
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    private final class CrossfadeDialogSubcomponentFactory
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // A fresh CrossfadeDialog.Module per dialog keeps module instances separate between
        // subcomponents.
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), dialog);
      }
    }

    private final class EditPlaylistDialogSubcomponentImpl
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> dialogProvider;

      /**
       * These four values are each read from the creation-time dialog through a module factory and
       * cached. The presenter therefore sees values fixed on first use and not re-read later.
       */
      private Provider<Long> providePlaylistIdProvider;

      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      /**
       * Also cached, so every inject through this subcomponent receives the same
       * EditPlaylistPresenter. By contrast, the other dialogs in this file rebuild their
       * presenters per call.
       */
      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module module, EditPlaylistDialog dialog) {
        initialize(module, dialog);
      }

      /**
       * Order matters, because each factory receives provider references as they stand when it is
       * created. dialogProvider comes first, then the four value providers, then the presenter
       * factory. Any other order would pass null providers that fail on first get().
       */
      private void initialize(final EditPlaylistDialog.Module module, final EditPlaylistDialog dialog) {
        this.dialogProvider = InstanceFactory.create(dialog);
        this.providePlaylistIdProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, dialogProvider));
        this.provideCreateProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideCreateFactory.create(module, dialogProvider));
        this.provideUpdateProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, dialogProvider));
        this.provideMusicToAddProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, dialogProvider));
        // The presenter factory takes providers rather than values. The DAO, id, flags and music
        // item are therefore pulled only when the presenter is first built, and DoubleCheck keeps
        // that single build.
        this.editPlaylistPresenterProvider =
            DoubleCheck.provider(
                EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(
                    module,
                    playlistsDaoProvider,
                    providePlaylistIdProvider,
                    provideCreateProvider,
                    provideUpdateProvider,
                    provideMusicToAddProvider));
      }

      @Override
      public void inject(EditPlaylistDialog dialog) {
        injectEditPlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // Returns the same presenter on repeated calls because of the DoubleCheck wrapping in
        // initialize.
        EditPlaylistDialog_MembersInjector.injectPresenter(
            instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(
            instance, appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class EditPlaylistDialogSubcomponentFactory
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(EditPlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // Each edit dialog gets its own EditPlaylistDialog.Module instance.
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), dialog);
      }
    }

    private final class RemovePlaylistDialogSubcomponentImpl
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      /**
       * Held as plain fields because the values below are computed on demand rather than through
       * cached providers.
       */
      private final RemovePlaylistDialog dialog;

      private final RemovePlaylistDialog.Module module;

      private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module module, RemovePlaylistDialog dialog) {
        this.dialog = dialog;
        this.module = module;
      }

      /**
       * Recomputed from the stored creation-time dialog on every call. Nothing is cached, so each
       * presenter gets whatever the module returns at that moment.
       */
      private long getNamedLong() {
        return module.providePlaylistWithSongs(dialog);
      }

      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        // A new presenter per inject, built from the playlists DAO and the long value just
        // computed from the module.
        return new RemovePlaylistPresenter(
            playlistsDaoProvider.get(),
            getNamedLong());
      }

      @Override
      public void inject(RemovePlaylistDialog dialog) {
        injectRemovePlaylistDialog(dialog);
      }

      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        RemovePlaylistDialog_MembersInjector.injectPresenter(
            instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class RemovePlaylistDialogSubcomponentFactory
        implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(RemovePlaylistDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // A fresh module per dialog, paired with the null check above, before the subcomponent
        // stores both.
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), dialog);
      }
    }

    private final class AddBreakDialogSubcomponentImpl
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      /**
       * Kept so the id and playlist item can be recomputed from the creation-time dialog each time
       * a presenter is built.
       */
      private final AddBreakDialog dialog;

      private final AddBreakDialog.Module module;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module, AddBreakDialog dialog) {
        this.dialog = dialog;
        this.module = module;
      }

      private long getNamedLong() {
        // Read through the module on every call, with no caching, unlike the DoubleCheck-backed
        // values of the other dialogs.
        return module.providePlaylistId(dialog);
      }

      private PlaylistItem getNamedPlaylistItem() {
        // Produced by the module factory's static method from the stored module and dialog. A new
        // lookup happens per call.
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory
            .providePlaylistSongs(module, dialog);
      }

      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        // A new presenter on each inject, built with a freshly computed id and item plus the DAO,
        // analytics and UI scheduler from the app component.
        return AddBreakDialogPresenter_Factory.newInstance(
            playlistsDaoProvider.get(),
            getNamedLong(),
            getNamedPlaylistItem(),
            analyticsProvider.get(),
            provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(AddBreakDialog dialog) {
        injectAddBreakDialog(dialog);
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        // Analytics and the UI scheduler are also injected directly, alongside the copies the
        // presenter received.
        AddBreakDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(
            instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    private final class AddBreakDialogSubcomponentFactory
        implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // Each add-break dialog gets a separate AddBreakDialog.Module.
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), dialog);
      }
    }

    private final class PickImageDialogSubcomponentImpl
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      /**
       * No state is kept, and every field value is fetched at inject time.
       */
      private PickImageDialogSubcomponentImpl(PickImageDialog dialog) {}

      @Override
      public void inject(PickImageDialog dialog) {
        injectPickImageDialog(dialog);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        // The image helper comes from the app component. The callbacks come from the enclosing
        // activity subcomponent's provider, so all pick-image dialogs under one activity share
        // that provider.
        PickImageDialog_MembersInjector.injectImageHelper(
            instance, provideImageHelperProvider.get());
        PickImageDialog_MembersInjector.injectActivityCallbacks(
            instance, activityCallbacksProvider.get());
        return instance;
      }
    }

    private final class PickImageDialogSubcomponentFactory
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog dialog) {
        // Throws NullPointerException on a null dialog before a subcomponent is built.
        Preconditions.checkNotNull(dialog);
        return new PickImageDialogSubcomponentImpl(dialog);
      }
    }
  }
}
