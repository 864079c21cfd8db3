/*
 * Injects dependencies into one tip-screen activity and the tip fragments it hosts, using Dagger
 * providers and nested subcomponent classes. An outer component holds shared providers. A
 * per-activity subcomponent is built from an ActivityCallbacksModule and the activity, and fills
 * its own providers in initialize before any inject call. Its inject copies values from the outer
 * providers, plus a per-subcomponent ActivityCallbacks, into the activity's fields. The fragment
 * factories reject null, then build a small subcomponent whose inject sets the dispatching
 * injector and a freshly built FileHelper that reads the outer Context provider.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dagger.modules.ActivityModule_TipActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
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
import com.qualarel.zumba.view.settings.tips.TipActivity;
import com.qualarel.zumba.view.settings.tips.TipActivity_Module_TipBreakFragment;
import com.qualarel.zumba.view.settings.tips.TipActivity_Module_TipOfflineFragment;
import com.qualarel.zumba.view.settings.tips.TipActivity_Module_TipQuickActionsFragment;
import com.qualarel.zumba.view.settings.tips.TipActivity_Module_TipReorderFragment;
import com.qualarel.zumba.view.settings.tips.TipActivity_Module_TipSoundEffectFragment;
import com.qualarel.zumba.view.settings.tips.TipActivity_Module_TipTrimFragment;
import com.qualarel.zumba.view.tips.tip.BaseTipFragment_MembersInjector;
import com.qualarel.zumba.view.tips.tip.TipBreakFragment;
import com.qualarel.zumba.view.tips.tip.TipQuickActionsFragment;
import com.qualarel.zumba.view.tips.tip.TipReorderFragment;
import com.qualarel.zumba.view.tips.tip.TipSoundEffectFragment;
import com.qualarel.zumba.view.tips.tip.TipTrimFragment;
import com.qualarel.zumba.view.tips.tip.whatsnew.TipOfflineFragment;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. The nested classes are non-static inner classes, so each one reads the provider
 * fields below through its enclosing instance rather than holding copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Outer providers shared by every activity and fragment subcomponent created from this component
   * instance. Each get() resolves whatever binding the provider wraps at the moment it is called.
   */
  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  /**
   * Supplies the Context passed to every FileHelper the tip fragment subcomponents build, so all
   * tip fragments draw on the same Context source.
   */
  private Provider<Context> provideContextProvider;

  private Provider<NavigationController> navigationControllerProvider;

  private Provider<MediaSessionHolder> mediaSessionHolderProvider;

  private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;

  private Provider<AudioSession> audioSessionProvider;

  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  /**
   * Subcomponent for one TipActivity. Its providers are created once in initialize, and only the
   * ActivityCallbacks value is cached for the life of this subcomponent.
   */
  private final class TipActivitySubcomponentImpl implements ActivityModule_TipActivity.TipActivitySubcomponent {
      /**
       * Provider fields for dialog and fragment subcomponent factories. Each anonymous provider
       * set in initialize allocates a new factory object on every get().
       */
      private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

      private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

      private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

      private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

      private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

      private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

      private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

      private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

      private Provider<TipActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent.Factory> tipReorderFragmentSubcomponentFactoryProvider;

      private Provider<TipActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent.Factory> tipBreakFragmentSubcomponentFactoryProvider;

      private Provider<TipActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent.Factory> tipQuickActionsFragmentSubcomponentFactoryProvider;

      private Provider<TipActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent.Factory> tipTrimFragmentSubcomponentFactoryProvider;

      private Provider<TipActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent.Factory> tipSoundEffectFragmentSubcomponentFactoryProvider;

      private Provider<TipActivity_Module_TipOfflineFragment.TipOfflineFragmentSubcomponent.Factory> tipOfflineFragmentSubcomponentFactoryProvider;

      /**
       * Memoized through DoubleCheck in initialize, so every read during this subcomponent's life
       * returns the same ActivityCallbacks.
       */
      private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Does all setup in initialize, so every provider field is assigned before inject can read
     * activityCallbacksProvider.
     */
    private TipActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModule,
        TipActivity activity) {
      initialize(activityCallbacksModule, activity);
    }

    /**
     * Assigns every provider field of this subcomponent. The activity parameter is accepted but
     * none of the statements here reads it.
     */
    private void initialize(
        final ActivityCallbacksModule activityCallbacksModule, final TipActivity activity) {
      // Builds a fresh factory per get() call instead of caching one, so two lookups never share a
      // factory instance.
      this.pickImageDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
              return new PickImageDialogSubcomponentFactory();
            }
          };
      this.addBreakDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
              return new AddBreakDialogSubcomponentFactory();
            }
          };
      this.removePlaylistDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory
                get() {
              return new RemovePlaylistDialogSubcomponentFactory();
            }
          };
      this.editPlaylistDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
              return new EditPlaylistDialogSubcomponentFactory();
            }
          };
      this.crossfadeDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
              return new CrossfadeDialogSubcomponentFactory();
            }
          };
      this.soundEffectDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
              return new SoundEffectDialogSubcomponentFactory();
            }
          };
      this.feedbackDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
              return new FeedbackDialogSubcomponentFactory();
            }
          };
      // Mini player fragment factory provider, built the same way as the dialog ones: a new
      // factory object per get().
      this.miniPlayerFragmentSubcomponentFactoryProvider =
          new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
            @Override
            public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
              return new MiniPlayerFragmentSubcomponentFactory();
            }
          };
      // The six tip fragment factory providers below each return a factory class defined later in
      // this subcomponent. Those factories keep no state beyond access to the enclosing instances.
      this.tipReorderFragmentSubcomponentFactoryProvider =
          new Provider<TipActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent.Factory>() {
            @Override
            public TipActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent.Factory
                get() {
              return new TA_M_TRF_TipReorderFragmentSubcomponentFactory();
            }
          };
      this.tipBreakFragmentSubcomponentFactoryProvider =
          new Provider<TipActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent.Factory>() {
            @Override
            public TipActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent.Factory get() {
              return new TA_M_TBF_TipBreakFragmentSubcomponentFactory();
            }
          };
      this.tipQuickActionsFragmentSubcomponentFactoryProvider =
          new Provider<TipActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent.Factory>() {
            @Override
            public TipActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent.Factory
                get() {
              return new TA_M_TQAF_TipQuickActionsFragmentSubcomponentFactory();
            }
          };
      this.tipTrimFragmentSubcomponentFactoryProvider =
          new Provider<TipActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent.Factory>() {
            @Override
            public TipActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent.Factory get() {
              return new TA_M_TTF_TipTrimFragmentSubcomponentFactory();
            }
          };
      this.tipSoundEffectFragmentSubcomponentFactoryProvider =
          new Provider<TipActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent.Factory>() {
            @Override
            public TipActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent.Factory
                get() {
              return new TA_M_TSEF_TipSoundEffectFragmentSubcomponentFactory();
            }
          };
      this.tipOfflineFragmentSubcomponentFactoryProvider =
          new Provider<TipActivity_Module_TipOfflineFragment.TipOfflineFragmentSubcomponent.Factory>() {
            @Override
            public TipActivity_Module_TipOfflineFragment.TipOfflineFragmentSubcomponent.Factory
                get() {
              return new TipOfflineFragmentSubcomponentFactory();
            }
          };
      // DoubleCheck.provider makes the module's ActivityCallbacks factory run at most once for
      // this subcomponent, lazily on the first get(), with locking so concurrent callers still see
      // a single instance. Injecting the same activity twice through this subcomponent therefore
      // hands it the same ActivityCallbacks both times.
      this.activityCallbacksProvider =
          DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModule));
    }

    /**
     * Entry point for the activity. It must run before the activity reads any of the fields set in
     * injectTipActivity.
     */
    @Override
    public void inject(TipActivity activity) {
      injectTipActivity(activity);
    }

    /**
     * Returns the instance it was given, so callers such as inject can ignore the result without
     * losing anything.
     */
    @CanIgnoreReturnValue
    private TipActivity injectTipActivity(TipActivity instance) {
      // Sets the injector the dagger.android activity base uses to dispatch injection for objects
      // it hosts, such as its fragments. Without it, child injection from this activity has no
      // injector to call.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Only this value comes from the subcomponent's own provider. Every other field below is
      // read from the outer component's providers.
      BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
      // Outer provider values are fetched at injection time. Whether two activities receive the
      // same object depends on how those outer providers are scoped, not on this method.
      BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, firebaseAudioSessionManagerProvider.get());
      BaseActivity_MembersInjector.injectSessionHolder(instance, mediaSessionHolderProvider.get());
      BaseActivity_MembersInjector.injectSongsContentObserver(instance, mediaStoreUriChangesWatcherProvider.get());
      // The fields from here on are set through the WrapperActivity injector, after all the
      // BaseActivity fields above, in this fixed sequence.
      WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
      WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusManagerProvider.get());
      WrapperActivity_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
      // Last field assigned. Once the method returns, every field listed above holds a
      // non-provider value.
      WrapperActivity_MembersInjector.injectVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
      return instance;
    }

    private final class MiniPlayerFragmentSubcomponentImpl implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {
      }

      @Override
      public void inject(MiniPlayerFragment fragment) {
      }
    }

    /**
     * Factory for the reorder tip's subcomponent. A null fragment makes checkNotNull throw
     * NullPointerException, so no subcomponent is ever created for null.
     */
    private final class TA_M_TRF_TipReorderFragmentSubcomponentFactory implements TipActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent.Factory {
      @Override
      public TipActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent create(TipReorderFragment fragment) {
        Preconditions.checkNotNull(fragment);
        // Each create call returns a new subcomponent, so subcomponents are not shared between
        // fragment instances.
        return new TA_M_TRF_TipReorderFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Holds no fields. Each inject call resolves its dependencies anew through the enclosing
     * instances.
     */
    private final class TA_M_TRF_TipReorderFragmentSubcomponentImpl implements TipActivity_Module_TipReorderFragment.TipReorderFragmentSubcomponent {
      private TA_M_TRF_TipReorderFragmentSubcomponentImpl(TipReorderFragment fragment) {
      }

      /**
       * Builds a new FileHelper on every call from the outermost component's Context provider. Two
       * reorder fragments injected one after another receive two distinct FileHelper objects
       * backed by the same Context source.
       */
      private FileHelper getFileHelper() {
        return new FileHelper(provideContextProvider.get());
      }

      @Override
      public void inject(TipReorderFragment fragment) {
        // Delegates to the private injector, which sets the fields in a fixed sequence.
        injectTipReorderFragment(fragment);
      }

      @CanIgnoreReturnValue
      private TipReorderFragment injectTipReorderFragment(TipReorderFragment instance) {
        // Sets the fragment's dispatching injector first, then the FileHelper declared on the
        // shared tip fragment base, matching the order used by every other tip fragment here.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
        return instance;
      }
    }

    /**
     * Break tip factory. It guards against a null fragment with checkNotNull before allocating the
     * subcomponent.
     */
    private final class TA_M_TBF_TipBreakFragmentSubcomponentFactory implements TipActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent.Factory {
      @Override
      public TipActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent create(TipBreakFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TA_M_TBF_TipBreakFragmentSubcomponentImpl(fragment);
      }
    }

    private final class TA_M_TBF_TipBreakFragmentSubcomponentImpl implements TipActivity_Module_TipBreakFragment.TipBreakFragmentSubcomponent {
      private TA_M_TBF_TipBreakFragmentSubcomponentImpl(TipBreakFragment fragment) {
      }

      /**
       * Same source as the reorder tip: a new FileHelper per call, wrapping the Context from the
       * outermost provider.
       */
      private FileHelper getFileHelper() {
        return new FileHelper(provideContextProvider.get());
      }

      @Override
      public void inject(TipBreakFragment fragment) {
        injectTipBreakFragment(fragment);
      }

      @CanIgnoreReturnValue
      private TipBreakFragment injectTipBreakFragment(TipBreakFragment instance) {
        // The injector value comes from the same helper the activity injection uses, so this
        // fragment and its host activity dispatch through the same kind of injector.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
        return instance;
      }
    }

    /**
     * Quick actions tip factory. It throws NullPointerException on a null fragment, otherwise
     * returns a fresh subcomponent.
     */
    private final class TA_M_TQAF_TipQuickActionsFragmentSubcomponentFactory implements TipActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent.Factory {
      @Override
      public TipActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent create(
          TipQuickActionsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TA_M_TQAF_TipQuickActionsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class TA_M_TQAF_TipQuickActionsFragmentSubcomponentImpl implements TipActivity_Module_TipQuickActionsFragment.TipQuickActionsFragmentSubcomponent {
      private TA_M_TQAF_TipQuickActionsFragmentSubcomponentImpl(TipQuickActionsFragment fragment) {
      }

      /**
       * Each quick actions injection gets its own FileHelper; nothing is cached between calls.
       */
      private FileHelper getFileHelper() {
        return new FileHelper(provideContextProvider.get());
      }

      @Override
      public void inject(TipQuickActionsFragment fragment) {
        injectTipQuickActionsFragment(fragment);
      }

      @CanIgnoreReturnValue
      private TipQuickActionsFragment injectTipQuickActionsFragment(TipQuickActionsFragment instance) {
        // Both fields are set before the method returns the same instance it received.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
        return instance;
      }
    }

    /**
     * Trim tip factory, following the same null check and one-subcomponent-per-call rule.
     */
    private final class TA_M_TTF_TipTrimFragmentSubcomponentFactory implements TipActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent.Factory {
      @Override
      public TipActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent create(TipTrimFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TA_M_TTF_TipTrimFragmentSubcomponentImpl(fragment);
      }
    }

    private final class TA_M_TTF_TipTrimFragmentSubcomponentImpl implements TipActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent {
      private TA_M_TTF_TipTrimFragmentSubcomponentImpl(TipTrimFragment fragment) {
      }

      /**
       * New FileHelper per call over the outer Context provider, as in the other tip
       * subcomponents.
       */
      private FileHelper getFileHelper() {
        return new FileHelper(provideContextProvider.get());
      }

      @Override
      public void inject(TipTrimFragment fragment) {
        injectTipTrimFragment(fragment);
      }

      @CanIgnoreReturnValue
      private TipTrimFragment injectTipTrimFragment(TipTrimFragment instance) {
        // Dispatching injector first, then FileHelper, both set through the shared base fragment
        // injectors.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
        return instance;
      }
    }

    /**
     * Sound effect tip factory. A null argument stops at checkNotNull, so the constructor below
     * only ever sees a non-null fragment.
     */
    private final class TA_M_TSEF_TipSoundEffectFragmentSubcomponentFactory implements TipActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent.Factory {
      @Override
      public TipActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent create(
          TipSoundEffectFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TA_M_TSEF_TipSoundEffectFragmentSubcomponentImpl(fragment);
      }
    }

    private final class TA_M_TSEF_TipSoundEffectFragmentSubcomponentImpl implements TipActivity_Module_TipSoundEffectFragment.TipSoundEffectFragmentSubcomponent {
      private TA_M_TSEF_TipSoundEffectFragmentSubcomponentImpl(TipSoundEffectFragment fragment) {
      }

      /**
       * Allocates a FileHelper per injection, so the sound effect fragment does not share one with
       * sibling tip fragments.
       */
      private FileHelper getFileHelper() {
        return new FileHelper(provideContextProvider.get());
      }

      @Override
      public void inject(TipSoundEffectFragment fragment) {
        injectTipSoundEffectFragment(fragment);
      }

      @CanIgnoreReturnValue
      private TipSoundEffectFragment injectTipSoundEffectFragment(TipSoundEffectFragment instance) {
        // Sets the same two fields as every other tip fragment: the dispatching injector and the
        // FileHelper.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
        return instance;
      }
    }

    /**
     * Offline tip factory. It null-checks the fragment and builds a new subcomponent per create
     * call, like the other tip factories.
     */
    private final class TipOfflineFragmentSubcomponentFactory implements TipActivity_Module_TipOfflineFragment.TipOfflineFragmentSubcomponent.Factory {
      @Override
      public TipActivity_Module_TipOfflineFragment.TipOfflineFragmentSubcomponent create(
          TipOfflineFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new TipOfflineFragmentSubcomponentImpl(fragment);
      }
    }

    private final class TipOfflineFragmentSubcomponentImpl implements TipActivity_Module_TipOfflineFragment.TipOfflineFragmentSubcomponent {
      private TipOfflineFragmentSubcomponentImpl(TipOfflineFragment fragment) {
      }

      /**
       * Context for this FileHelper comes from the outermost component, reached through two
       * enclosing-instance hops.
       */
      private FileHelper getFileHelper() {
        return new FileHelper(provideContextProvider.get());
      }

      @Override
      public void inject(TipOfflineFragment fragment) {
        injectTipOfflineFragment(fragment);
      }

      @CanIgnoreReturnValue
      private TipOfflineFragment injectTipOfflineFragment(TipOfflineFragment instance) {
        // Final tip fragment injection. The injector is set before the FileHelper, and the method
        // hands back the instance it was given.
        BaseFragment_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfObject());
        BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
        return instance;
      }
    }
  }
}
