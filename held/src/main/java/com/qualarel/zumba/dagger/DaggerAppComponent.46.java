/*
 * Builds the app's dependency graph with Dagger and fills fields on the login activity and on the
 * dialogs and mini player fragment that appear inside it. App-wide dependencies are held as
 * Provider fields on the outer component. The login subcomponent builds its own per-activity
 * providers in initialize and reads the outer ones through DaggerAppComponent.this. Each dialog or
 * fragment has a factory that rejects a null argument and creates a small subcomponent. That
 * subcomponent's inject method passes newly built presenters and helpers, plus objects taken from
 * the shared providers, to the library's member injectors.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.cache.CacheProvider;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_LoginActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.MusicCategoryDao;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.dao.VideoCategoryDao;
import com.qualarel.zumba.dao.VolumesDao;
import com.qualarel.zumba.dao.favorite.FavoritesCache;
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
import com.qualarel.zumba.shared.MaintenanceManager;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule_ActivityCallbacksFactory;
import com.qualarel.zumba.shared.dialog.TemplateDialog_MembersInjector;
import com.qualarel.zumba.utils.ClearHelper;
import com.qualarel.zumba.utils.FacebookManager;
import com.qualarel.zumba.utils.FacebookManager_Factory;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog_MembersInjector;
import com.qualarel.zumba.view.feedback.FeedbackPresenter;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.LoginActivity_MembersInjector;
import com.qualarel.zumba.view.login.LoginActivity_Module_FacebookErrorDialog;
import com.qualarel.zumba.view.login.LoginActivity_Module_SubscriptionExpiredDialog;
import com.qualarel.zumba.view.login.facebook.FacebookErrorDialog;
import com.qualarel.zumba.view.membership.SubscriptionExpiredDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialogPresenter;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog_Module_ProvidePlaylistItemFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * The Provider fields below are shared by every nested subcomponent, which reads them as
 * DaggerAppComponent.this.field. A dependency obtained from any dialog or fragment therefore comes
 * from the same provider object that the root holds.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Among the methods shown, only the mini player's AudioPlayerPresenter reads this provider; its
   * Context is the fifth constructor argument there.
   */
  private Provider<Context> provideContextProvider;

  private Provider<VideoCategoryDao> videoCategoryDaoProvider;

  private Provider<VolumesDao> volumesDaoProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<AudioSession> audioSessionProvider;

  /**
   * Supplies the CacheProvider that is always passed as the first argument to ClearHelper in both
   * template-dialog subcomponents.
   */
  private Provider<CacheProvider> getCacheProvider;

  /**
   * Both this provider and the next one have the type FavoritesCache, so only their position in
   * the ClearHelper constructor (second for music, third for video) tells them apart; swapping
   * them would still compile.
   */
  private Provider<FavoritesCache> provideMusicFavsCacheProvider;

  private Provider<FavoritesCache> provideVideoFavsCacheProvider;

  private Provider<MaintenanceManager> maintenanceManagerProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  /**
   * Supplies the rx Scheduler given to the feedback, app-rate, sound effect and audio player
   * presenters, each of which takes it as a constructor argument.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private Provider<UserConfigDao> userConfigDaoProvider;

  private Provider<UserPreferences> userPreferencesProvider;

  private Provider<MusicCategoryDao> musicCategoryDaoProvider;

  /**
   * Activity-level scope: each instance wraps one LoginActivity and keeps its own memoized
   * FacebookManager and ActivityCallbacks, so those objects live exactly as long as this
   * subcomponent and are never shared between two login activities.
   */
  private final class LoginActivitySubcomponentImpl implements ActivityModule_LoginActivity.LoginActivitySubcomponent {
    /**
     * Always returns the LoginActivity that was passed to the constructor; FacebookManager is
     * built from it.
     */
    private Provider<LoginActivity> arg0Provider;

    /**
     * Wrapped in DoubleCheck, so the first get builds the FacebookManager and every later get on
     * this subcomponent returns that same object.
     */
    private Provider<FacebookManager> facebookManagerProvider;

    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Each dialog or fragment type has one provider of its subcomponent factory; the anonymous
     * providers assigned in initialize create a new factory object on every get and cache nothing.
     */
    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<LoginActivity_Module_FacebookErrorDialog.FacebookErrorDialogSubcomponent.Factory> facebookErrorDialogSubcomponentFactoryProvider;

    private Provider<LoginActivity_Module_SubscriptionExpiredDialog.SubscriptionExpiredDialogSubcomponent.Factory> subscriptionExpiredDialogSubcomponentFactoryProvider;

    /**
     * All wiring runs in initialize, so every provider field is assigned before inject can be
     * called on this instance.
     */
    private LoginActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam,
        LoginActivity loginActivityParam) {
      initialize(activityCallbacksModuleParam, loginActivityParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ActivityCallbacksModule activityCallbacksModuleParam,
        final LoginActivity loginActivityParam) {
      // A stateless factory is cheap, so building it on each get costs little; the shown factories
      // are inner classes, which lets them reach this subcomponent and the outer component's
      // providers.
      this.crossfadeDialogSubcomponentFactoryProvider = new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
          return new CrossfadeDialogSubcomponentFactory();
        }
      };
      this.editPlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
          return new EditPlaylistDialogSubcomponentFactory();
        }
      };
      this.addBreakDialogSubcomponentFactoryProvider = new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
          return new AddBreakDialogSubcomponentFactory();
        }
      };
      this.pickImageDialogSubcomponentFactoryProvider = new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
          return new PickImageDialogSubcomponentFactory();
        }
      };
      this.removePlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get() {
          return new RemovePlaylistDialogSubcomponentFactory();
        }
      };
      this.soundEffectDialogSubcomponentFactoryProvider = new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
          return new SoundEffectDialogSubcomponentFactory();
        }
      };
      this.feedbackDialogSubcomponentFactoryProvider = new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
          return new FeedbackDialogSubcomponentFactory();
        }
      };
      this.miniPlayerFragmentSubcomponentFactoryProvider = new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
          return new MiniPlayerFragmentSubcomponentFactory();
        }
      };
      this.facebookErrorDialogSubcomponentFactoryProvider = new Provider<LoginActivity_Module_FacebookErrorDialog.FacebookErrorDialogSubcomponent.Factory>() {
        @Override
        public LoginActivity_Module_FacebookErrorDialog.FacebookErrorDialogSubcomponent.Factory get() {
          return new FacebookErrorDialogSubcomponentFactory();
        }
      };
      this.subscriptionExpiredDialogSubcomponentFactoryProvider = new Provider<LoginActivity_Module_SubscriptionExpiredDialog.SubscriptionExpiredDialogSubcomponent.Factory>() {
        @Override
        public LoginActivity_Module_SubscriptionExpiredDialog.SubscriptionExpiredDialogSubcomponent.Factory get() {
          return new SubscriptionExpiredDialogSubcomponentFactory();
        }
      };
      // Must be assigned before the next line, because FacebookManager_Factory.create captures
      // arg0Provider; if the order were reversed, a null provider would be captured.
      this.arg0Provider = InstanceFactory.create(loginActivityParam);
      // The raw Provider cast widens the activity provider to the type the factory expects;
      // @SuppressWarnings on initialize silences the unchecked warning that results.
      this.facebookManagerProvider = DoubleCheck.provider(FacebookManager_Factory.create((Provider) arg0Provider));
      // Memoized like FacebookManager, so the module's ActivityCallbacks method runs at most once
      // for each subcomponent.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModuleParam));
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Fills the activity's fields in a fixed sequence: first the dispatching Android injector,
     * then the presenter, the memoized FacebookManager, and the outer analytics and maintenance
     * objects. It returns the same instance so that callers can ignore the result.
     */
    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      LoginActivity_MembersInjector.injectPresenter(instance, getLoginPresenter());
      LoginActivity_MembersInjector.injectFacebookManager(instance, facebookManagerProvider.get());
      LoginActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
      LoginActivity_MembersInjector.injectMaintenanceManager(instance, DaggerAppComponent.this.maintenanceManagerProvider.get());
      return instance;
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null dialog, so a bad call
     * fails here instead of during injection; the dialog is only checked, because the constructor
     * it is passed to keeps no reference.
     */
    private final class FeedbackDialogSubcomponentFactory implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
      @Override
      public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new FeedbackDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Same contract as the feedback factory: a null fragment throws at once, and a non-null one
     * yields a new subcomponent that stores nothing.
     */
    private final class MiniPlayerFragmentSubcomponentFactory implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
      @Override
      public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MiniPlayerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Rejects a null dialog; each create call returns a separate, stateless subcomponent.
     */
    private final class FacebookErrorDialogSubcomponentFactory implements LoginActivity_Module_FacebookErrorDialog.FacebookErrorDialogSubcomponent.Factory {
      @Override
      public LoginActivity_Module_FacebookErrorDialog.FacebookErrorDialogSubcomponent create(FacebookErrorDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new FacebookErrorDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Rejects a null dialog; otherwise it builds a new subcomponent, which ignores the dialog it
     * receives.
     */
    private final class SubscriptionExpiredDialogSubcomponentFactory implements LoginActivity_Module_SubscriptionExpiredDialog.SubscriptionExpiredDialogSubcomponent.Factory {
      @Override
      public LoginActivity_Module_SubscriptionExpiredDialog.SubscriptionExpiredDialogSubcomponent create(SubscriptionExpiredDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new SubscriptionExpiredDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Holds no fields, so every inject call builds new FeedbackPresenter and AppRatePresenter
     * objects instead of reusing earlier ones.
     */
    private final class FeedbackDialogSubcomponentImpl implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
      private FeedbackDialogSubcomponentImpl(FeedbackDialog feedbackDialogParam) {
      }

      @Override
      public void inject(FeedbackDialog feedbackDialog) {
        injectFeedbackDialog(feedbackDialog);
      }

      @CanIgnoreReturnValue
      private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
        // Uses the enclosing login subcomponent's dispatching injector, so a dialog and its
        // activity resolve further injections through the same injector.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, LoginActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
        FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
        FeedbackDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        return instance;
      }

      /**
       * A new presenter is built on each call from the UI scheduler and the outer UserDao.
       */
      private FeedbackPresenter getFeedbackPresenter() {
        return new FeedbackPresenter(DaggerAppComponent.this.provideUiSchedulerProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get());
      }

      /**
       * Takes five arguments in a fixed order. The clock comes from a static module method that is
       * called directly on every call, with no provider or caching; the remaining four arguments
       * come from outer providers.
       */
      private AppRatePresenter getAppRatePresenter() {
        return new AppRatePresenter(DaggerAppComponent.this.userConfigDaoProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get(), DaggerAppComponent.this.userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }
    }

    /**
     * Unlike the other dialog subcomponents, this one keeps state. It receives the dialog's Module
     * and memoizes the PlaylistItem derived from the dialog, so every presenter built here sees
     * the same item.
     */
    private final class SoundEffectDialogSubcomponentImpl implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
      private Provider<SoundEffectDialog> arg0Provider;

      private Provider<PlaylistItem> providePlaylistItemProvider;

      private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module moduleParam,
          SoundEffectDialog soundEffectDialogParam) {
        initialize(moduleParam, soundEffectDialogParam);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SoundEffectDialog.Module moduleParam,
          final SoundEffectDialog soundEffectDialogParam) {
        // Must run before the next line, because the playlist-item factory reads the dialog
        // through arg0Provider.
        this.arg0Provider = InstanceFactory.<SoundEffectDialog>create(soundEffectDialogParam);
        // DoubleCheck means the module's playlist-item method runs on the first get only; later
        // gets return the cached item.
        this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(moduleParam, arg0Provider));
      }

      @Override
      public void inject(SoundEffectDialog soundEffectDialog) {
        injectSoundEffectDialog(soundEffectDialog);
      }

      /**
       * A new presenter is built on each call. It combines outer DAOs, the scheduler and analytics
       * with the single PlaylistItem memoized above, passed as the third argument.
       */
      private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
        return SoundEffectDialogPresenter_Factory.newInstance(DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), DaggerAppComponent.this.analyticsProvider.get());
      }
    }

    /**
     * Stateless: the fragment passed to the constructor is not kept, and each injection builds a
     * new AudioPlayerPresenter.
     */
    private final class MiniPlayerFragmentSubcomponentImpl implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment miniPlayerFragmentParam) {
      }

      @Override
      public void inject(MiniPlayerFragment miniPlayerFragment) {
        injectMiniPlayerFragment(miniPlayerFragment);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // Uses the fragment variant of the member injector but the same dispatching injector as
        // the login activity.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, LoginActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        // The presenter and the fragment each get their AudioSession from a separate get call on
        // the outer provider.
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, DaggerAppComponent.this.audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
        return instance;
      }

      /**
       * Takes six constructor arguments in order: session, the outer component's audio controller,
       * music favorites DAO, sound effects DAO, Context and UI scheduler; a new presenter is made
       * on every injection.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(DaggerAppComponent.this.audioSessionProvider.get(), DaggerAppComponent.this.getAudioController(), DaggerAppComponent.this.musicFavoritesDaoProvider.get(), DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }
    }

    /**
     * Injects the four fields declared by the template dialog (logout helper, clear helper,
     * analytics, app preferences); the subscription-expired subcomponent below does the same.
     */
    private final class FacebookErrorDialogSubcomponentImpl implements LoginActivity_Module_FacebookErrorDialog.FacebookErrorDialogSubcomponent {
      private FacebookErrorDialogSubcomponentImpl(FacebookErrorDialog facebookErrorDialogParam) {
      }

      @Override
      public void inject(FacebookErrorDialog facebookErrorDialog) {
        injectFacebookErrorDialog(facebookErrorDialog);
      }

      @CanIgnoreReturnValue
      private FacebookErrorDialog injectFacebookErrorDialog(FacebookErrorDialog instance) {
        // The logout helper comes from a method on the outer component, while the clear helper is
        // built locally on each injection.
        TemplateDialog_MembersInjector.injectLogoutHelper(instance, DaggerAppComponent.this.getLogoutHelper());
        TemplateDialog_MembersInjector.injectClearHelper(instance, getClearHelper());
        TemplateDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        TemplateDialog_MembersInjector.injectAppPreferences(instance, DaggerAppComponent.this.appPreferencesProvider.get());
        return instance;
      }

      /**
       * Builds a new ClearHelper from eight outer dependencies, passed by position; the two
       * FavoritesCache arguments have the same type, so the music cache must stay second and the
       * video cache third.
       */
      private ClearHelper getClearHelper() {
        return new ClearHelper(DaggerAppComponent.this.getCacheProvider.get(), DaggerAppComponent.this.provideMusicFavsCacheProvider.get(), DaggerAppComponent.this.provideVideoFavsCacheProvider.get(), DaggerAppComponent.this.playlistsDaoProvider.get(), DaggerAppComponent.this.audioSessionProvider.get(), DaggerAppComponent.this.volumesDaoProvider.get(), DaggerAppComponent.this.musicCategoryDaoProvider.get(), DaggerAppComponent.this.videoCategoryDaoProvider.get());
      }
    }

    /**
     * Same shape as the Facebook error subcomponent: it keeps no state and fills the same four
     * template-dialog fields.
     */
    private final class SubscriptionExpiredDialogSubcomponentImpl implements LoginActivity_Module_SubscriptionExpiredDialog.SubscriptionExpiredDialogSubcomponent {
      private SubscriptionExpiredDialogSubcomponentImpl(
          SubscriptionExpiredDialog subscriptionExpiredDialogParam) {
      }

      @Override
      public void inject(SubscriptionExpiredDialog dialog) {
        injectSubscriptionExpiredDialog(dialog);
      }

      /**
       * Fields are filled in the same order as for the Facebook error dialog, so both dialogs
       * receive identically built helpers.
       */
      @CanIgnoreReturnValue
      private SubscriptionExpiredDialog injectSubscriptionExpiredDialog(
          SubscriptionExpiredDialog instance) {
        TemplateDialog_MembersInjector.injectLogoutHelper(instance, DaggerAppComponent.this.getLogoutHelper());
        TemplateDialog_MembersInjector.injectClearHelper(instance, getClearHelper());
        TemplateDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        TemplateDialog_MembersInjector.injectAppPreferences(instance, DaggerAppComponent.this.appPreferencesProvider.get());
        return instance;
      }

      /**
       * The argument list matches the Facebook error dialog's builder exactly; a change to
       * ClearHelper's constructor has to be made in both places.
       */
      private ClearHelper getClearHelper() {
        return new ClearHelper(DaggerAppComponent.this.getCacheProvider.get(), DaggerAppComponent.this.provideMusicFavsCacheProvider.get(), DaggerAppComponent.this.provideVideoFavsCacheProvider.get(), DaggerAppComponent.this.playlistsDaoProvider.get(), DaggerAppComponent.this.audioSessionProvider.get(), DaggerAppComponent.this.volumesDaoProvider.get(), DaggerAppComponent.this.musicCategoryDaoProvider.get(), DaggerAppComponent.this.videoCategoryDaoProvider.get());
      }
    }
  }
}
