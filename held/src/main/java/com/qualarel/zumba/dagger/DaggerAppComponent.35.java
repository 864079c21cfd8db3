/*
 * Wires the dependency graph for one activity scope and the fragments and dialogs it hosts, using
 * Dagger's Provider, DoubleCheck and InstanceFactory types. App-wide providers live on the outer
 * component, and each nested subcomponent reaches them through DaggerAppComponent.this. For each
 * screen, a Factory null-checks the fragment or dialog and builds its Impl with a new module. The
 * Impl's inject call then builds presenters and pushes them, with shared services, into the
 * target's fields through its members injector. Values read from a dialog's own arguments come
 * from the instance passed to create, because that instance is wrapped or stored when the
 * subcomponent is built.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_TipActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment_MembersInjector;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.player.AudioPlayerPresenter;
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
 * Root component whose provider fields are shared by the nested subcomponents below, so one
 * Provider per type serves the whole graph under it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Nested classes call get() on these providers each time a dependency is needed, so whether an
   * object is reused depends on how each provider was built, not on the caller.
   */
  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<Context> provideContextProvider;

  private Provider<ImageHelper> provideImageHelperProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  /**
   * Activity-level subcomponent. The fragment and dialog subcomponents below are inner classes, so
   * they can read both this object's providers and the root's.
   */
  private final class TipActivitySubcomponentImpl implements ActivityModule_TipActivity.TipActivitySubcomponent {
    /**
     * Only the pick-image dialog reads this provider, which hands it activity callbacks held at
     * this activity subcomponent's level.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Mini player subcomponent with no state of its own. Each inject call builds a new
     * AudioPlayerPresenter.
     */
    private final class MiniPlayerFragmentSubcomponentImpl implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment instance) {

      }

      /**
       * Builds a new presenter on each call from the session, audio controller, favorites and
       * sound effect DAOs, context and UI scheduler. Nothing caches it, so injecting twice gives
       * the fragment a different presenter.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(DaggerAppComponent.this.audioSessionProvider.get(), DaggerAppComponent.this.getAudioController(), DaggerAppComponent.this.musicFavoritesDaoProvider.get(), DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(MiniPlayerFragment instance) {
        injectMiniPlayerFragment(instance);
      }

      /**
       * Returns the instance only so calls can chain, and inject above ignores that value. Fields
       * are set in order: the Android injector first, then the presenter, the audio session and
       * the visibility manager.
       */
      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // The fragment receives the activity's dispatching injector so that it can in turn inject
        // its own child fragments.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, TipActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the mini player. Create rejects a null fragment, then makes one subcomponent per
     * fragment instance.
     */
    private final class MiniPlayerFragmentSubcomponentFactory implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment instance) {
        // Preconditions.checkNotNull throws NullPointerException for a null fragment, so a missing
        // instance fails here rather than later during injection.
        Preconditions.checkNotNull(instance);
        return new MiniPlayerFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * Feedback dialog graph. Both presenters are built from root providers and are rebuilt on
     * every injection.
     */
    private final class FeedbackDialogSubcomponentImpl implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog instance) {

      }

      /**
       * Built from the UI scheduler and the user DAO, with a new instance on each call.
       */
      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(DaggerAppComponent.this.provideUiSchedulerProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get());
      }

      /**
       * The rate presenter takes user config, the user DAO, user preferences, a clock and the UI
       * scheduler. The clock is returned by a static module method called on each build, not held
       * in a provider.
       */
      private AppRatePresenter getAppRatePresenter() {
        return new AppRatePresenter(DaggerAppComponent.this.userConfigDaoProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get(), DaggerAppComponent.this.userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(FeedbackDialog instance) {
        injectFeedbackDialog(instance);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // Dialog fragments get the same activity-level dispatching injector as the mini player
        // fragment.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, TipActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Same null check and construction as the other factories. No module is passed, because the
     * feedback graph reads nothing from the dialog itself.
     */
    private final class FeedbackDialogSubcomponentFactory implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog instance) {
        Preconditions.checkNotNull(instance);
        return new FeedbackDialogSubcomponentImpl(instance);
      }
    }

    /**
     * Sound effect dialog graph. The playlist item it works on is read from the dialog through its
     * module.
     */
    private final class SoundEffectDialogSubcomponentImpl implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      /**
       * Wraps the dialog instance itself, so module factories can read values from it.
       */
      private Provider<SoundEffectDialog> arg0Provider;

      /**
       * Memoized per subcomponent: the first get() asks the module for the item, and later calls
       * return that same object, so every presenter built here shares one PlaylistItem.
       */
      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module,
          SoundEffectDialog instance) {
        initialize(module, instance);
      }

      /**
       * The presenter is not memoized, so each call builds a new one. The playlist item passed in
       * stays the same because it comes from the memoized provider.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), DaggerAppComponent.this.analyticsProvider.get());
      }

      /**
       * arg0Provider must be assigned before the item provider, because the module factory
       * captures the provider reference at creation. With the two lines swapped, the factory would
       * be handed null instead of the dialog.
       */
      private void initialize(final SoundEffectDialog.Module module, SoundEffectDialog instance) {
        this.arg0Provider = InstanceFactory.create(instance);
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog instance) {
        injectSoundEffectDialog(instance);
      }

      /**
       * The image loader comes from the root component. The unqualified provider names below also
       * resolve to root fields, since inner classes see their enclosing instances' members.
       */
      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Each subcomponent gets its own new SoundEffectDialog.Module, so no module state is shared
     * between dialogs.
     */
    private final class SoundEffectDialogSubcomponentFactory implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(SoundEffectDialog instance) {
        Preconditions.checkNotNull(instance);
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), instance);
      }
    }

    /**
     * Crossfade dialog graph, keyed by a String playlist id read from the dialog.
     */
    private final class CrossfadeDialogSubcomponentImpl implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      private Provider<CrossfadeDialog> arg0Provider;

      /**
       * Memoized like the sound effect item, so the id is read from the dialog at most once per
       * subcomponent.
       */
      private Provider<String> providePlaylistIdProvider;

      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module,
          CrossfadeDialog instance) {
        initialize(module, instance);
      }

      /**
       * Each new presenter receives the playlists DAO, analytics and the same cached playlist id.
       */
      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        return new CrossfadeDialogPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), DaggerAppComponent.this.analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      /**
       * Same ordering rule as the other initializers: the instance wrapper is built first, then
       * the provider that reads from it.
       */
      private void initialize(final CrossfadeDialog.Module module, CrossfadeDialog instance) {
        this.arg0Provider = InstanceFactory.create(instance);
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
      }

      @Override
      public void inject(CrossfadeDialog instance) {
        injectCrossfadeDialog(instance);
      }

      /**
       * This graph injects only the presenter into the dialog. Analytics is handed to the
       * presenter, not to the dialog.
       */
      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    /**
     * Creates a new module per dialog, matching the other dialog factories.
     */
    private final class CrossfadeDialogSubcomponentFactory implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog instance) {
        Preconditions.checkNotNull(instance);
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), instance);
      }
    }

    /**
     * Edit playlist dialog graph. All of its providers, including the presenter, are memoized for
     * the life of one subcomponent.
     */
    private final class EditPlaylistDialogSubcomponentImpl implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      /**
       * Unlike the other dialog presenters, this one is wrapped in DoubleCheck, so repeated
       * injections through this subcomponent reuse one presenter.
       */
      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      /**
       * A Long id here, unlike the String id in the crossfade graph. The two are separate
       * bindings.
       */
      private Provider<Long> providePlaylistIdProvider;

      /**
       * The create and update flags, and the music item below, are each read once from the dialog
       * through the module.
       */
      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module module,
          EditPlaylistDialog instance) {
        initialize(module, instance);
      }

      /**
       * The four argument providers are built before the presenter provider, because the presenter
       * factory is given the provider objects themselves, and fields still null would be passed as
       * null. Values are resolved only at the first presenter get(), which happens during
       * injection.
       */
      private void initialize(final EditPlaylistDialog.Module module, EditPlaylistDialog instance) {
        this.arg0Provider = InstanceFactory.create(instance);
        this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
        this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(module, arg0Provider));
        this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, arg0Provider));
        this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, arg0Provider));
        // The root playlists DAO is passed as a provider, not a value, so it is queried only when
        // the presenter is first built.
        this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(module, DaggerAppComponent.this.playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
      }

      @Override
      public void inject(EditPlaylistDialog instance) {
        injectEditPlaylistDialog(instance);
      }

      @CanIgnoreReturnValue
      private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
        // The presenter comes from the memoized provider, then app preferences and analytics come
        // from the root.
        EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
        EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        EditPlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    /**
     * A new module per dialog, so each edit dialog's subcomponent holds its own cached presenter.
     */
    private final class EditPlaylistDialogSubcomponentFactory implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(EditPlaylistDialog instance) {
        Preconditions.checkNotNull(instance);
        return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), instance);
      }
    }

    /**
     * Remove dialog graph with no providers. It keeps the dialog and its module and asks the
     * module directly whenever a value is needed.
     */
    private final class RemovePlaylistDialogSubcomponentImpl implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
      private final RemovePlaylistDialog arg0;

      private final RemovePlaylistDialog.Module module;

      private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module module,
          RemovePlaylistDialog instance) {
        this.arg0 = instance;
        this.module = module;

      }

      /**
       * Calls the module on every use, with no caching. The long it returns is the value handed to
       * the presenter below.
       */
      private long getNamedLong() {
        return module.providePlaylistWithSongs(arg0);
      }

      /**
       * A new presenter on each call, built from the playlists DAO and that long.
       */
      private RemovePlaylistPresenter getRemovePlaylistPresenter() {
        return new RemovePlaylistPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong());
      }

      @Override
      public void inject(RemovePlaylistDialog instance) {
        injectRemovePlaylistDialog(instance);
      }

      /**
       * Injects the presenter, then analytics. Each injection calls the module again through
       * getNamedLong.
       */
      @CanIgnoreReturnValue
      private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
        RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
        RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    /**
     * Same factory steps as above: a null check, then a new module and subcomponent.
     */
    private final class RemovePlaylistDialogSubcomponentFactory implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
      @Override
      public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(RemovePlaylistDialog instance) {
        Preconditions.checkNotNull(instance);
        return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), instance);
      }
    }

    /**
     * Add break dialog graph. Like the remove dialog, it reads values straight from the module
     * without caching.
     */
    private final class AddBreakDialogSubcomponentImpl implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog arg0;

      private final AddBreakDialog.Module module;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module, AddBreakDialog instance) {
        this.arg0 = instance;
        this.module = module;

      }

      /**
       * The playlist id is read from the dialog via the module on each call.
       */
      private long getNamedLong() {
        return module.providePlaylistId(arg0);
      }

      /**
       * The playlist item comes from a static factory method that takes the module and the dialog,
       * and it is called once per presenter build.
       */
      private PlaylistItem getNamedPlaylistItem() {
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
      }

      /**
       * Presenter arguments are the playlists DAO, id, item, analytics and UI scheduler. A new
       * presenter is built on each call, so the id and item are re-read each time.
       */
      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        return AddBreakDialogPresenter_Factory.newInstance(DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), analyticsProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(AddBreakDialog instance) {
        injectAddBreakDialog(instance);
      }

      /**
       * Analytics is set on the dialog before the presenter. The presenter also receives its own
       * analytics argument from the same provider.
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
     * Null-checks the dialog and pairs it with a new AddBreakDialog.Module.
     */
    private final class AddBreakDialogSubcomponentFactory implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog instance) {
        Preconditions.checkNotNull(instance);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), instance);
      }
    }

    /**
     * Pick image dialog graph. It needs nothing from the dialog and supplies only the image helper
     * and the activity callbacks.
     */
    private final class PickImageDialogSubcomponentImpl implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      private PickImageDialogSubcomponentImpl(PickImageDialog instance) {

      }

      @Override
      public void inject(PickImageDialog instance) {
        injectPickImageDialog(instance);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        PickImageDialog_MembersInjector.injectImageHelper(instance, provideImageHelperProvider.get());
        // The callbacks come from the enclosing activity subcomponent, not the root, which ties
        // the dialog to its hosting activity's scope.
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, TipActivitySubcomponentImpl.this.activityCallbacksProvider.get());
        return instance;
      }
    }
  }
}
