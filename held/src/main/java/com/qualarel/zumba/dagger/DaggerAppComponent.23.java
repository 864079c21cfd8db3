/*
 * Builds the object graph for the playlist-creation screen and the dialogs and fragments it hosts,
 * using the Dagger dependency-injection library. The top-level component keeps app-wide providers
 * in fields. A nested activity subcomponent defines one factory and one implementation per dialog
 * or fragment, and each factory null-checks its argument before building the implementation. Each
 * implementation's inject method fills the target's fields through its MembersInjector. Some
 * values are cached per subcomponent with DoubleCheck, and others are built fresh on every
 * injection, so two injections of one screen share only the scoped values.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.model.ZinMusic;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_CreatePlaylistActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment_MembersInjector;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.player.AudioPlayerPresenter;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.shared.DialogModule_CrossfadeDialog;
import com.qualarel.zumba.shared.DialogModule_EditPlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_FeedbackDialog;
import com.qualarel.zumba.shared.DialogModule_ProvideSystemClockFactory;
import com.qualarel.zumba.shared.DialogModule_SoundEffectDialog;
import com.qualarel.zumba.shared.SearchResultsGrouper_Factory;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.addsongs.AddSongsFragment;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_MembersInjector;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_Module_FilterPresenterFactory;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_Module_InitialQueryFactory;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_Module_MusicFilterFragment;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_Module_MusicToAddFactory;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_Module_PlaylistActionFactory;
import com.qualarel.zumba.view.addsongs.AddSongsPresenter;
import com.qualarel.zumba.view.addsongs.AddSongsPresenter_Factory;
import com.qualarel.zumba.view.addsongs.PlaylistAction;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.base.BaseMusicFragment_MembersInjector;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.dialog.CrossfadeDialogPresenter;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_MembersInjector;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_Module_ProvidePlaylistIdFactory;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog_MembersInjector;
import com.qualarel.zumba.view.feedback.FeedbackPresenter;
import com.qualarel.zumba.view.filter.FilterFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.music.MusicFilterFragment;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialogPresenter;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog_Module_ProvidePlaylistItemFactory;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistModule_AddSongsFragment;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistPresenter;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Holds the providers shared by every subcomponent below. The nested classes are non-static, so
 * they read these fields through the enclosing instance instead of copying them. Unchecked and
 * raw-type warnings are suppressed because of the raw Provider cast used when binding the base
 * songs presenter.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<ZinMusicDao> zinMusicDaoProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<Context> provideContextProvider;

  // Both scheduler fields have the same type, so only the field chosen tells the UI scheduler
  // apart from the network one; swapping them would compile without error.
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<Scheduler> provideNetworkSchedulerProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserDao> provideUserDaoProvider;

  // Read by the mini player injection, so every mini player injected here gets whatever instance
  // this one provider returns.
  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  // Scope for the create-playlist activity; the child subcomponents nested inside it can reach its
  // activityCallbacksProvider and its dispatching injector.
  private final class CreatePlaylistActivitySubcomponentImpl
      implements ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent {
    /**
     * Activity-level callbacks handed to music filter fragments, so a filter fragment created
     * several levels down still talks to this activity.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private final class FeedbackDialogSubcomponentFactory
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
        // Dagger's checkNotNull throws NullPointerException on a null dialog, so a bad call fails
        // here rather than later during injection.
        Preconditions.checkNotNull(dialog);
        return new FeedbackDialogSubcomponentImpl(dialog);
      }
    }

    private final class FeedbackDialogSubcomponentImpl
        implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      /**
       * Nothing in this subcomponent depends on the dialog instance, so the argument is not
       * stored.
       */
      private FeedbackDialogSubcomponentImpl(FeedbackDialog instance) {
      }

      @Override
      public void inject(FeedbackDialog dialog) {
        injectFeedbackDialog(dialog);
      }

      /**
       * Not cached: every call builds a new presenter, so each injected FeedbackDialog gets its
       * own instance.
       */
      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(provideUiSchedulerProvider.get(), provideUserDaoProvider.get());
      }

      /**
       * Takes its clock from a static module method and not from a provider field, so each call
       * reads the clock through that method.
       */
      private AppRatePresenter getAppRatePresenter() {
        return new AppRatePresenter(
            userConfigDaoProvider.get(),
            provideUserDaoProvider.get(),
            userPreferencesProvider.get(),
            DialogModule_ProvideSystemClockFactory.provideSystemClock(),
            provideUiSchedulerProvider.get());
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // Passes the activity subcomponent's dispatching injector, so fragments nested inside this
        // dialog are injected from the activity scope. The presenters are built after it, in the
        // order shown.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, CreatePlaylistActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        return instance;
      }
    }

    private final class CrossfadeDialogSubcomponentFactory
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
      @Override
      public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // A new module instance is created per dialog, so values the module derives from one
        // dialog cannot leak into another.
        return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), dialog);
      }
    }

    private final class CrossfadeDialogSubcomponentImpl
        implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
      /**
       * Wraps the dialog itself so module factories can read arguments from it through the
       * ordinary Provider interface.
       */
      private Provider<CrossfadeDialog> arg0Provider;

      private Provider<String> providePlaylistIdProvider;

      /**
       * All provider wiring happens once in initialize, before inject can run, so every provider
       * the presenter reads is already set.
       */
      private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog dialog) {

        initialize(module, dialog);

      }

      @Override
      public void inject(CrossfadeDialog dialog) {
        injectCrossfadeDialog(dialog);
      }

      /**
       * The playlist id here is a String, while the edit-playlist subcomponent binds its playlist
       * id as a Long; the two bindings are separate.
       */
      private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
        return new CrossfadeDialogPresenter(playlistsDaoProvider.get(), analyticsProvider.get(), providePlaylistIdProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(CrossfadeDialog.Module module, CrossfadeDialog dialog) {

        // Must run before the next line: the playlist-id factory captures arg0Provider when it is
        // created, so reversing the order would hand it a null provider.
        this.arg0Provider = InstanceFactory.create(dialog);
        // DoubleCheck caches the first result, so the playlist id is read from the dialog once and
        // later get() calls in this subcomponent return the same value.
        this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
      }

      @CanIgnoreReturnValue
      private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
        CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
        return instance;
      }
    }

    private final class SoundEffectDialogSubcomponentFactory
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
      @Override
      public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(SoundEffectDialog dialog) {
        Preconditions.checkNotNull(dialog);
        // Same pattern as the crossfade dialog: a fresh module per dialog, with the dialog wrapped
        // so the module can pull the playlist item from it.
        return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), dialog);
      }
    }

    private final class SoundEffectDialogSubcomponentImpl
        implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> arg0Provider;

      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module, SoundEffectDialog dialog) {

        initialize(module, dialog);

      }

      @Override
      public void inject(SoundEffectDialog dialog) {
        injectSoundEffectDialog(dialog);
      }

      /**
       * newInstance calls the presenter constructor directly with the current values, so each
       * injection gets a new presenter, while the playlist item stays cached per subcomponent.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(
            soundEffectsDaoProvider.get(), provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), analyticsProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(SoundEffectDialog.Module module, SoundEffectDialog dialog) {

        this.arg0Provider = InstanceFactory.create(dialog);
        // Depends on arg0Provider being set on the line above. The cached playlist item means
        // repeated inject calls on this subcomponent reuse the item taken first.
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, arg0Provider));
      }

      @CanIgnoreReturnValue
      private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
        // The image loader comes from the top-level component, not from this subcomponent or the
        // activity one.
        SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
        SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
        SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        SoundEffectDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    private final class MiniPlayerFragmentSubcomponentFactory
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // The fragment is only null-checked; the subcomponent keeps no reference to it.
        return new MiniPlayerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment instance) {
      }

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      /**
       * Combines session, audio controller, favorites, sound effects, context and UI scheduler.
       * Every call builds a new presenter, whereas the audio session is shared through the
       * top-level provider.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(
            audioSessionProvider.get(),
            DaggerAppComponent.this.getAudioController(),
            musicFavoritesDaoProvider.get(),
            soundEffectsDaoProvider.get(),
            provideContextProvider.get(),
            provideUiSchedulerProvider.get());
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // Like the feedback dialog, uses the activity-level dispatching injector, so children of
        // the mini player are injected from the create-playlist activity scope.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, CreatePlaylistActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }

    /**
     * Factory for the add-songs fragment in the create-playlist flow. The prefix only keeps this
     * class apart from other add-songs subcomponents.
     */
    private final class CPM_ASF_AddSongsFragmentSubcomponentFactory
        implements CreatePlaylistModule_AddSongsFragment.AddSongsFragmentSubcomponent.Factory {
      @Override
      public CreatePlaylistModule_AddSongsFragment.AddSongsFragmentSubcomponent create(AddSongsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new CPM_ASF_AddSongsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Owns the per-fragment bindings for adding songs. The filter fragment subcomponent nested
     * here reads this class's filterPresenterProvider, so the filter screen and the song list
     * share state.
     */
    private final class CPM_ASF_AddSongsFragmentSubcomponentImpl
        implements CreatePlaylistModule_AddSongsFragment.AddSongsFragmentSubcomponent {
      /**
       * Supplies the factory used to build subcomponents for the music filter fragment shown
       * inside the add-songs fragment.
       */
      private Provider<AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory> musicFilterFragmentSubcomponentFactoryProvider;

      private Provider<AddSongsFragment> arg0Provider;

      private Provider<PlaylistAction> playlistActionProvider;

      private Provider<MusicItem> musicToAddProvider;

      private Provider<AddSongsPresenter> addSongsPresenterProvider;

      /**
       * Same presenter as addSongsPresenterProvider, exposed under its base type and cached,
       * because the base fragment injector asks for a BaseSongsPresenter<ZinMusic>.
       */
      private Provider<BaseSongsPresenter<ZinMusic>> baseSongsPresenterProvider;

      private Provider<FilterPresenter> filterPresenterProvider;

      private CPM_ASF_AddSongsFragmentSubcomponentImpl(AddSongsFragment fragment) {

        initialize(fragment);

      }

      @Override
      public void inject(AddSongsFragment fragment) {
        injectAddSongsFragment(fragment);
      }

      /**
       * Child factory: each get() on musicFilterFragmentSubcomponentFactoryProvider returns a new
       * instance of this factory, and each create call returns a new child subcomponent.
       */
      private final class ASF_M_MFF_MusicFilterFragmentSubcomponentFactory
          implements AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory {
        @Override
        public AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent create(MusicFilterFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new ASF_M_MFF_MusicFilterFragmentSubcomponentImpl(fragment);
        }
      }

      private final class ASF_M_MFF_MusicFilterFragmentSubcomponentImpl
          implements AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent {
        private ASF_M_MFF_MusicFilterFragmentSubcomponentImpl(MusicFilterFragment instance) {
        }

        @Override
        public void inject(MusicFilterFragment fragment) {
          injectMusicFilterFragment(fragment);
        }

        @CanIgnoreReturnValue
        private MusicFilterFragment injectMusicFilterFragment(MusicFilterFragment instance) {
          // Injection order here is callbacks, presenter, then analytics.
          FilterFragment_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
          // Reads the parent's cached provider, so this filter fragment gets the same
          // FilterPresenter that injectAddSongsFragment gives the add-songs fragment.
          FilterFragment_MembersInjector.injectPresenter(instance, filterPresenterProvider.get());
          FilterFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
          return instance;
        }
      }

      @SuppressWarnings("unchecked")
      private void initialize(AddSongsFragment fragment) {
        // An anonymous provider rather than a cached one: each get() builds a new factory, which
        // is cheap because the factory holds no state.
        this.musicFilterFragmentSubcomponentFactoryProvider =
            new Provider<AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory>() {
              @Override
              public AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory get() {
                return new ASF_M_MFF_MusicFilterFragmentSubcomponentFactory();
              }
            };
        // Cached per add-songs subcomponent, so the presenter, the fragment and the nested filter
        // fragment all see one FilterPresenter.
        this.filterPresenterProvider =
            DoubleCheck.provider(AddSongsFragment_Module_FilterPresenterFactory.create(analyticsProvider));
        // Must come before the two factories below, which read the playlist action and the song to
        // add from this fragment through arg0Provider.
        this.arg0Provider = InstanceFactory.create(fragment);
        this.playlistActionProvider = DoubleCheck.provider(AddSongsFragment_Module_PlaylistActionFactory.create(arg0Provider));
        this.musicToAddProvider = DoubleCheck.provider(AddSongsFragment_Module_MusicToAddFactory.create(arg0Provider));
        // Not wrapped in DoubleCheck, so each get() on this provider would build a new
        // AddSongsPresenter. Its arguments are providers, and each one is resolved when a
        // presenter is built.
        this.addSongsPresenterProvider =
            AddSongsPresenter_Factory.create(
                playlistActionProvider,
                musicToAddProvider,
                zinMusicDaoProvider,
                filterPresenterProvider,
                musicFavoritesDaoProvider,
                playlistsDaoProvider,
                provideUiSchedulerProvider,
                provideNetworkSchedulerProvider,
                audioSessionProvider,
                localMusicBpmDaoProvider,
                networkStatusManagerProvider,
                SearchResultsGrouper_Factory.create(),
                analyticsProvider,
                AddSongsFragment_Module_InitialQueryFactory.create());
        // The raw cast lets the AddSongsPresenter provider stand in for
        // Provider<BaseSongsPresenter<ZinMusic>>. DoubleCheck then caches the first presenter
        // built, so one instance serves this fragment subcomponent.
        this.baseSongsPresenterProvider = DoubleCheck.provider((Provider) addSongsPresenterProvider);
      }

      @CanIgnoreReturnValue
      private AddSongsFragment injectAddSongsFragment(AddSongsFragment instance) {
        // The unqualified call resolves in an enclosing class, because this subcomponent declares
        // no getDispatchingAndroidInjectorOfObject of its own.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseMusicFragment_MembersInjector.injectFilterPresenter(instance, filterPresenterProvider.get());
        // Uses the cached base-typed provider rather than addSongsPresenterProvider, so repeated
        // injections through this subcomponent reuse one presenter.
        BaseMusicFragment_MembersInjector.injectPresenter(instance, baseSongsPresenterProvider.get());
        BaseMusicFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
        BaseMusicFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        // Reads the initial query by calling the static module method directly, not through a
        // provider field, so it is evaluated on every injection.
        BaseMusicFragment_MembersInjector.injectQueryAndSource(instance, AddSongsFragment_Module_InitialQueryFactory.initialQuery());
        AddSongsFragment_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
        AddSongsFragment_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
        return instance;
      }
    }

    /**
     * Binds per-dialog values for editing a playlist: a Long playlist id, create and update flags,
     * the music item to add, and the presenter built from them.
     */
    private final class EditPlaylistDialogSubcomponentImpl
        implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
      private Provider<EditPlaylistDialog> arg0Provider;

      private Provider<Long> providePlaylistIdProvider;

      /**
       * The create and update flags are two separate Boolean bindings, so each needs its own
       * provider even though both have the same type.
       */
      private Provider<Boolean> provideCreateProvider;

      private Provider<Boolean> provideUpdateProvider;

      private Provider<MusicItem> provideMusicToAddProvider;

      private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

      /**
       * As with the other dialog subcomponents, all providers are wired in initialize at
       * construction, taking both the module and the dialog the values are derived from.
       */
      private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module module, EditPlaylistDialog dialog) {

        initialize(module, dialog);

      }
    }
  }
}
