/*
 * Wires dependencies into PlaylistTipsActivity and into the tip fragments it hosts, pulling
 * app-wide objects from providers held by the outer component. Building the activity-level
 * subcomponent runs initialize, which sets up providers for dialog and fragment subcomponent
 * factories, ActivityCallbacks, the activity itself and its FragmentManager. inject then reads
 * from both the inner and the outer providers and passes the values to a chain of members-injector
 * calls. For each tip fragment, a factory checks the fragment for null and returns a fresh
 * per-fragment subcomponent. That subcomponent gives the fragment an injector and a new FileHelper
 * built from the outer component's Context provider, which every fragment subcomponent here
 * shares.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistTipsActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_FragmentManagerFactory;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.session.MediaSessionHolder;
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
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseActivity_MembersInjector;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.base.WrapperActivity_MembersInjector;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.tips.BaseTipsPagerActivity_MembersInjector;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_MembersInjector;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_EndTutorialFragment;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_TipBreakFragment;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_TipQuickActionsFragment;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_TipReorderFragment;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_TipSoundEffectFragment;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_TipTrimFragment;
import com.qualarel.zumba.view.tips.tip.BaseTipFragment_MembersInjector;
import com.qualarel.zumba.view.tips.tip.EndTutorialFragment;
import com.qualarel.zumba.view.tips.tip.TipBreakFragment;
import com.qualarel.zumba.view.tips.tip.TipQuickActionsFragment;
import com.qualarel.zumba.view.tips.tip.TipReorderFragment;
import com.qualarel.zumba.view.tips.tip.TipSoundEffectFragment;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent and holds the app-level providers. The inner non-static subcomponent
 * reads these fields directly, so they must be assigned before any activity or fragment injection
 * that uses them runs.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Read by injectPlaylistTipsActivity through
   * BaseTipsPagerActivity_MembersInjector.injectAnalytics. The get() call happens at injection
   * time, not when the subcomponent is built.
   */
  private Provider<Analytics> analyticsProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

  /**
   * Read each time a PlaylistTipsActivity is injected, to supply the session holder passed to
   * BaseActivity_MembersInjector.
   */
  private Provider<MediaSessionHolder> mediaSessionHolderProvider;

  private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  /**
   * Shared by every tip-fragment subcomponent below. Each getFileHelper call invokes get() on it,
   * so it is read once per fragment injection.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Activity-level subcomponent, one per PlaylistTipsActivity instance it is built for. Because
   * the class is an inner class, each instance can reach the outer component's providers directly.
   */
  private final class PlaylistTipsActivitySubcomponentImpl
      implements ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck in initialize, so within one subcomponent every get() returns the
     * same ActivityCallbacks. A second subcomponent gets its own instance.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Wraps the activity passed to the constructor, so any get() returns that same activity
     * object. It is the input for fragmentManagerProvider.
     */
    private Provider<PlaylistTipsActivity> arg0Provider;

    /**
     * Like the other subcomponent-factory providers below it, this is not cached: each get() call
     * builds a new factory object.
     */
    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * The tip-fragment factory providers from here through
     * endTutorialFragmentSubcomponentFactoryProvider return the inner factory classes defined
     * later in this subcomponent. Those factories create the per-fragment subcomponents.
     */
    private Provider<PlaylistTipsActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent.Factory> tipTrimFragmentSubcomponentFactoryProvider;

    private Provider<PlaylistTipsActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent.Factory> tipReorderFragmentSubcomponentFactoryProvider;

    private Provider<PlaylistTipsActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent.Factory> tipBreakFragmentSubcomponentFactoryProvider;

    private Provider<PlaylistTipsActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent.Factory> tipQuickActionsFragmentSubcomponentFactoryProvider;

    private Provider<PlaylistTipsActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent.Factory> tipSoundEffectFragmentSubcomponentFactoryProvider;

    private Provider<PlaylistTipsActivity_Module_EndTutorialFragment.EndTutorialFragmentSubcomponent.Factory> endTutorialFragmentSubcomponentFactoryProvider;

    /**
     * Cached by DoubleCheck, so at most one FragmentManager value is derived from the activity per
     * subcomponent. It is computed lazily on the first get().
     */
    private Provider<FragmentManager> fragmentManagerProvider;

    /**
     * Construction does all its setup through initialize. The module and the activity are used
     * only there, and the constructor keeps no separate reference to them.
     */
    private PlaylistTipsActivitySubcomponentImpl(ActivityCallbacksModule module,
        PlaylistTipsActivity activity) {
      initialize(module, activity);
    }

    /**
     * The suppression covers the raw Provider cast passed to
     * BaseActivityModule_FragmentManagerFactory.create near the end of this method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityCallbacksModule module,
        final PlaylistTipsActivity activity) {
      // Each anonymous provider defers creating its factory until get() is called. Nothing below
      // them is built eagerly apart from the three providers assigned at the end.
      this.pickImageDialogSubcomponentFactoryProvider = new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
          return new PickImageDialogSubcomponentFactory();
        }
      };
      this.addBreakDialogSubcomponentFactoryProvider = new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
          return new AddBreakDialogSubcomponentFactory();
        }
      };
      this.removePlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get(
            ) {
          return new RemovePlaylistDialogSubcomponentFactory();
        }
      };
      this.editPlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
          return new EditPlaylistDialogSubcomponentFactory();
        }
      };
      this.crossfadeDialogSubcomponentFactoryProvider = new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
          return new CrossfadeDialogSubcomponentFactory();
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
      // The four tip factories whose classes carry a PTA_M_ prefix are created here by their short
      // names. The same types are declared as inner classes further down.
      this.tipTrimFragmentSubcomponentFactoryProvider = new Provider<PlaylistTipsActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent.Factory>() {
        @Override
        public PlaylistTipsActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent.Factory get(
            ) {
          return new PTA_M_TTF_TipTrimFragmentSubcomponentFactory();
        }
      };
      this.tipReorderFragmentSubcomponentFactoryProvider = new Provider<PlaylistTipsActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent.Factory>() {
        @Override
        public PlaylistTipsActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent.Factory get(
            ) {
          return new PTA_M_TRF_TipReorderFragmentSubcomponentFactory();
        }
      };
      this.tipBreakFragmentSubcomponentFactoryProvider = new Provider<PlaylistTipsActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent.Factory>() {
        @Override
        public PlaylistTipsActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent.Factory get(
            ) {
          return new PTA_M_TBF_TipBreakFragmentSubcomponentFactory();
        }
      };
      this.tipQuickActionsFragmentSubcomponentFactoryProvider = new Provider<PlaylistTipsActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent.Factory>() {
        @Override
        public PlaylistTipsActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent.Factory get(
            ) {
          return new PTA_M_TQAF_TipQuickActionsFragmentSubcomponentFactory();
        }
      };
      this.tipSoundEffectFragmentSubcomponentFactoryProvider = new Provider<PlaylistTipsActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent.Factory>() {
        @Override
        public PlaylistTipsActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent.Factory get(
            ) {
          return new PTA_M_TSEF_TipSoundEffectFragmentSubcomponentFactory();
        }
      };
      this.endTutorialFragmentSubcomponentFactoryProvider = new Provider<PlaylistTipsActivity_Module_EndTutorialFragment.EndTutorialFragmentSubcomponent.Factory>() {
        @Override
        public PlaylistTipsActivity_Module_EndTutorialFragment.EndTutorialFragmentSubcomponent.Factory get(
            ) {
          return new EndTutorialFragmentSubcomponentFactory();
        }
      };
      // DoubleCheck memoizes the module-backed factory. For example, two get() calls on this
      // provider during one injection return one ActivityCallbacks object, not two.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(module));
      // Must be assigned before the next statement: that line reads arg0Provider's current value.
      // If the two lines were swapped, the FragmentManager factory would receive null.
      this.arg0Provider = InstanceFactory.create(activity);
      // The raw cast drops the PlaylistTipsActivity type argument, which makes the provider's type
      // fit the parameter of the FragmentManager factory's create method.
      this.fragmentManagerProvider = DoubleCheck.provider(BaseActivityModule_FragmentManagerFactory.create((Provider) arg0Provider));
    }

    /**
     * Entry point for activity injection. It delegates to injectPlaylistTipsActivity and discards
     * the returned instance.
     */
    @Override
    public void inject(PlaylistTipsActivity activity) {

      injectPlaylistTipsActivity(activity);
    }

    /**
     * Sets fields in a fixed order: the Android injector, then the BaseActivity members, then the
     * WrapperActivity members, then the tips-pager members, and finally the pager adapter. Each
     * dependency is fetched from its provider at the moment it is injected.
     */
    @CanIgnoreReturnValue
    private PlaylistTipsActivity injectPlaylistTipsActivity(PlaylistTipsActivity instance) {
      // The injector returned by getDispatchingAndroidInjectorOfObject is set on the activity
      // first, before any of the app-level objects.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      // activityCallbacksProvider is the only provider in this chain that belongs to the
      // subcomponent. The remaining BaseActivity and WrapperActivity values come from the outer
      // component's fields.
      BaseActivity_MembersInjector.injectActivityCallbacks(
          instance, activityCallbacksProvider.get());
      BaseActivity_MembersInjector.injectSwitchDevicesManager(
          instance, firebaseAudioSessionManagerProvider.get());
      BaseActivity_MembersInjector.injectSessionHolder(
          instance, mediaSessionHolderProvider.get());
      BaseActivity_MembersInjector.injectSongsContentObserver(
          instance, mediaStoreUriChangesWatcherProvider.get());
      // The four WrapperActivity fields are each filled from a different outer provider. A null
      // outer provider field would fail here with a NullPointerException on get().
      WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
      WrapperActivity_MembersInjector.injectNetworkStatus(
          instance, networkStatusManagerProvider.get());
      WrapperActivity_MembersInjector.injectNavController(
          instance, navigationControllerProvider.get());
      WrapperActivity_MembersInjector.injectVisibilityManager(
          instance, miniPlayerVisibilityManagerProvider.get());
      // Analytics and AppPreferences are also read from outer providers, so their sharing across
      // activities depends on how those outer providers were built.
      BaseTipsPagerActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      BaseTipsPagerActivity_MembersInjector.injectAppPreferences(
          instance, appPreferencesProvider.get());
      // The pager adapter is obtained by calling getPlaylistTipsPagerAdapter on every injection,
      // instead of reading a field of this subcomponent.
      PlaylistTipsActivity_MembersInjector.injectPagerAdapter(
          instance, getPlaylistTipsPagerAdapter());
      // Returning the instance only allows call chaining. The annotation above tells static checks
      // that callers, such as inject, may ignore the result.
      return instance;
    }

    /**
     * Factory for the reorder-tip subcomponent. Each create call yields a fresh subcomponent, so
     * two fragments never share one.
     */
    private final class PTA_M_TRF_TipReorderFragmentSubcomponentFactory implements PlaylistTipsActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent.Factory {
      @Override
      public PlaylistTipsActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent create(
          TipReorderFragment fragment) {
        // Preconditions.checkNotNull throws a NullPointerException for a null fragment, so a
        // subcomponent is never created for null.
        Preconditions.checkNotNull(fragment);
        // The fragment is passed to the constructor but is not stored. Injection later works on
        // whatever fragment is given to inject.
        return new PTA_M_TRF_TipReorderFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same flow as the reorder factory: a null check, then a new TipBreakFragment subcomponent on
     * each call.
     */
    private final class PTA_M_TBF_TipBreakFragmentSubcomponentFactory implements PlaylistTipsActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent.Factory {
      @Override
      public PlaylistTipsActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent create(
          TipBreakFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PTA_M_TBF_TipBreakFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same flow for quick-action tip fragments: reject null, then return a fresh subcomponent.
     */
    private final class PTA_M_TQAF_TipQuickActionsFragmentSubcomponentFactory implements PlaylistTipsActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent.Factory {
      @Override
      public PlaylistTipsActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent create(
          TipQuickActionsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PTA_M_TQAF_TipQuickActionsFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same flow for sound-effect tip fragments: reject null, then return a fresh subcomponent.
     */
    private final class PTA_M_TSEF_TipSoundEffectFragmentSubcomponentFactory implements PlaylistTipsActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent.Factory {
      @Override
      public PlaylistTipsActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent create(
          TipSoundEffectFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PTA_M_TSEF_TipSoundEffectFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Same flow for the closing tutorial fragment. This subcomponent class has no PTA_M_ prefix
     * but behaves the same way.
     */
    private final class EndTutorialFragmentSubcomponentFactory implements PlaylistTipsActivity_Module_EndTutorialFragment.EndTutorialFragmentSubcomponent.Factory {
      @Override
      public PlaylistTipsActivity_Module_EndTutorialFragment.EndTutorialFragmentSubcomponent create(
          EndTutorialFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new EndTutorialFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no state of its own. All its dependencies come from the enclosing activity
     * subcomponent and from the outer component.
     */
    private final class PTA_M_TRF_TipReorderFragmentSubcomponentImpl implements PlaylistTipsActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent {
      /**
       * The constructor body is empty, so the fragment argument plays no part in later injection.
       */
      private PTA_M_TRF_TipReorderFragmentSubcomponentImpl(TipReorderFragment fragment) {

      }

      /**
       * Builds a new FileHelper on every call from the outer Context provider. For example,
       * injecting two TipReorderFragment instances produces two separate FileHelper objects.
       */
      private FileHelper getFileHelper() {
        return new FileHelper(provideContextProvider.get());
      }

      /**
       * Delegates to the private injector and ignores the returned fragment.
       */
      @Override
      public void inject(TipReorderFragment fragment) {
        injectTipReorderFragment(fragment);
      }

      /**
       * Injection order is the BaseFragment injector first, then the BaseTipFragment FileHelper.
       * All four tip subcomponents below follow this same two-step order.
       */
      @CanIgnoreReturnValue
      private TipReorderFragment injectTipReorderFragment(TipReorderFragment instance) {
        // The injector here is obtained through the enclosing activity subcomponent's
        // getDispatchingAndroidInjectorOfObject, not through anything owned by the fragment
        // subcomponent.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        // getFileHelper runs at this point, so the Context provider's get() is called during
        // fragment injection, not when the subcomponent is created.
        BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
        return instance;
      }
    }

    /**
     * Same shape as the reorder subcomponent: no fields, a fresh FileHelper per injection, and the
     * same injection order.
     */
    private final class PTA_M_TBF_TipBreakFragmentSubcomponentImpl implements PlaylistTipsActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent {
      private PTA_M_TBF_TipBreakFragmentSubcomponentImpl(TipBreakFragment fragment) {

      }

      private FileHelper getFileHelper() {
        return new FileHelper(provideContextProvider.get());
      }

      @Override
      public void inject(TipBreakFragment fragment) {
        injectTipBreakFragment(fragment);
      }

      @CanIgnoreReturnValue
      private TipBreakFragment injectTipBreakFragment(TipBreakFragment instance) {
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
        return instance;
      }
    }

    /**
     * Same structure for quick-action tips. Any change to the fragment injection order should be
     * mirrored across all these sibling subcomponents.
     */
    private final class PTA_M_TQAF_TipQuickActionsFragmentSubcomponentImpl implements PlaylistTipsActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent {
      private PTA_M_TQAF_TipQuickActionsFragmentSubcomponentImpl(TipQuickActionsFragment fragment) {

      }

      private FileHelper getFileHelper() {
        return new FileHelper(provideContextProvider.get());
      }

      @Override
      public void inject(TipQuickActionsFragment fragment) {
        injectTipQuickActionsFragment(fragment);
      }

      @CanIgnoreReturnValue
      private TipQuickActionsFragment injectTipQuickActionsFragment(TipQuickActionsFragment instance) {
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
        return instance;
      }
    }

    /**
     * Sound-effect tip subcomponent with the same FileHelper-per-injection behaviour as its
     * siblings.
     */
    private final class PTA_M_TSEF_TipSoundEffectFragmentSubcomponentImpl implements PlaylistTipsActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent {
      private PTA_M_TSEF_TipSoundEffectFragmentSubcomponentImpl(TipSoundEffectFragment fragment) {

      }

      private FileHelper getFileHelper() {
        return new FileHelper(provideContextProvider.get());
      }

      @Override
      public void inject(TipSoundEffectFragment fragment) {
        injectTipSoundEffectFragment(fragment);
      }

      @CanIgnoreReturnValue
      private TipSoundEffectFragment injectTipSoundEffectFragment(TipSoundEffectFragment instance) {
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
        return instance;
      }
    }

    /**
     * Subcomponent for the closing tutorial fragment. It receives the same BaseTipFragment members
     * as the tip fragments.
     */
    private final class EndTutorialFragmentSubcomponentImpl implements PlaylistTipsActivity_Module_EndTutorialFragment.EndTutorialFragmentSubcomponent {
      private EndTutorialFragmentSubcomponentImpl(EndTutorialFragment fragment) {

      }

      /**
       * Like the sibling helpers, this constructs a FileHelper on demand and never caches it.
       */
      private FileHelper getFileHelper() {
        return new FileHelper(provideContextProvider.get());
      }

      @Override
      public void inject(EndTutorialFragment fragment) {
        injectEndTutorialFragment(fragment);
      }

      @CanIgnoreReturnValue
      private EndTutorialFragment injectEndTutorialFragment(EndTutorialFragment instance) {
        // The injector is set before the FileHelper, matching the order used in every sibling
        // subcomponent.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
        return instance;
      }
    }
  }
}
