/*
 * Builds the object graph for the what's-new tips activity and the fragments and dialogs it hosts.
 * initialize creates one provider per child factory, plus cached ActivityCallbacks and
 * FragmentManager providers. inject then fills the activity's fields from the outer component's
 * app-wide providers and this activity's own ones. The mini player, feedback dialog and three tip
 * fragments each have a Factory that rejects null and a subcomponent whose inject sets fields.
 * That inject passes this activity's dispatching Android injector down, so nested children resolve
 * in the same activity graph. Presenters and file helpers are created new on every inject.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dagger.modules.ActivityModule_WhatsNewTipsActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_FragmentManagerFactory;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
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
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.DialogModule_AddBreakDialog;
import com.qualarel.zumba.shared.DialogModule_CrossfadeDialog;
import com.qualarel.zumba.shared.DialogModule_EditPlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_FeedbackDialog;
import com.qualarel.zumba.shared.DialogModule_PickImageDialog;
import com.qualarel.zumba.shared.DialogModule_ProvideSystemClockFactory;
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
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog_MembersInjector;
import com.qualarel.zumba.view.feedback.FeedbackPresenter;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.tips.BaseTipsPagerActivity_MembersInjector;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity_MembersInjector;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity_Module_TipShuffleRepeatFragment;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity_Module_TipSpeedFragment;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity_Module_TipVolumeFragment;
import com.qualarel.zumba.view.tips.tip.BaseTipFragment_MembersInjector;
import com.qualarel.zumba.view.tips.tip.TipShuffleRepeatFragment;
import com.qualarel.zumba.view.tips.tip.TipSpeedFragment;
import com.qualarel.zumba.view.tips.tip.TipVolumeFragment;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;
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
 * App-wide providers reached from the nested subcomponents through DaggerAppComponent.this. Values
 * are fetched with get() at each inject rather than stored, so sharing between screens depends on
 * how each provider is built.
 */
public final class DaggerAppComponent implements AppComponent {

    private Provider<AppPreferences> appPreferencesProvider;

    private Provider<AudioSession> audioSessionProvider;

    private Provider<Analytics> analyticsProvider;

    private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

    private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

    private Provider<NavigationController> navigationControllerProvider;

    private Provider<MediaSessionHolder> mediaSessionHolderProvider;

    private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;

    private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

    private Provider<SoundEffectsDao> soundEffectsDaoProvider;

    private Provider<Context> provideContextProvider;

    private Provider<Scheduler> provideUiSchedulerProvider;

    private Provider<NetworkStatusManager> networkStatusManagerProvider;

    private Provider<UserDao> provideUserDaoProvider;

    private Provider<UserConfigDao> userConfigDaoProvider;

    private Provider<UserPreferences> userPreferencesProvider;

    /**
     * One instance serves one WhatsNewTipsActivity. Its provider fields are assigned only in
     * initialize, which the constructor calls, so all of them are set before inject or any child
     * subcomponent can run.
     */
    private final class WhatsNewTipsActivitySubcomponentImpl implements ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent {
        /**
         * Providers for the child factories this activity can hand out. Each one returns a new
         * factory object on every get() rather than a cached one.
         */
        private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>
                pickImageDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>
                addBreakDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>
                removePlaylistDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>
                editPlaylistDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>
                crossfadeDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>
                soundEffectDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>
                feedbackDialogSubcomponentFactoryProvider;

        private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>
                miniPlayerFragmentSubcomponentFactoryProvider;

        /**
         * Tip-fragment factory providers, built the same uncached way as the dialog and
         * mini-player ones above.
         */
        private Provider
                <WhatsNewTipsActivity_Module_TipSpeedFragment.TipSpeedFragmentSubcomponent.Factory>
                tipSpeedFragmentSubcomponentFactoryProvider;

        private Provider
                <WhatsNewTipsActivity_Module_TipVolumeFragment.TipVolumeFragmentSubcomponent.Factory>
                tipVolumeFragmentSubcomponentFactoryProvider;

        private Provider
                <WhatsNewTipsActivity_Module_TipShuffleRepeatFragment
                        .TipShuffleRepeatFragmentSubcomponent.Factory>
                tipShuffleRepeatFragmentSubcomponentFactoryProvider;

        /**
         * Wrapped in DoubleCheck in initialize, so every get() on this subcomponent returns the
         * same ActivityCallbacks.
         */
        private Provider<ActivityCallbacks> activityCallbacksProvider;

        /**
         * Holds the activity given at creation. The fragment manager is derived from this
         * instance, not from the one later passed to inject.
         */
        private Provider<WhatsNewTipsActivity> arg0Provider;

        /**
         * Cached per activity subcomponent, so repeated lookups give one FragmentManager built
         * from arg0Provider.
         */
        private Provider<FragmentManager> fragmentManagerProvider;

        private WhatsNewTipsActivitySubcomponentImpl(
                ActivityCallbacksModule activityCallbacksModuleParam,
                WhatsNewTipsActivity whatsNewTipsActivityParam) {
            // initialize must complete here, because inject and every child subcomponent read the
            // fields it assigns.
            initialize(activityCallbacksModuleParam, whatsNewTipsActivityParam);
        }

        private final class MiniPlayerFragmentSubcomponentFactory implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
        	@Override
        	public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment miniPlayerFragment) {
        		// Throws NullPointerException on a null fragment before a subcomponent is
        		// constructed.
        		Preconditions.checkNotNull(miniPlayerFragment);
        		return new MiniPlayerFragmentSubcomponentImpl(miniPlayerFragment);
        	}
	    	
	    }
        private final class TipSpeedFragmentSubcomponentFactory implements WhatsNewTipsActivity_Module_TipSpeedFragment.TipSpeedFragmentSubcomponent.Factory {

			@Override
			public WhatsNewTipsActivity_Module_TipSpeedFragment.TipSpeedFragmentSubcomponent create(TipSpeedFragment tipSpeedFragment) {
				// Rejects null before building the subcomponent. The tip subcomponents discard the
				// fragment anyway and fill only the instance passed to inject.
				Preconditions.checkNotNull(tipSpeedFragment);
				return new TipSpeedFragmentSubcomponentImpl(tipSpeedFragment);
			}
	    	
	    }
        private final class TipVolumeFragmentSubcomponentFactory implements WhatsNewTipsActivity_Module_TipVolumeFragment.TipVolumeFragmentSubcomponent.Factory {

			@Override
			public WhatsNewTipsActivity_Module_TipVolumeFragment.TipVolumeFragmentSubcomponent create(TipVolumeFragment tipVolumeFragment) {
				// Same null check as the speed tip. The volume tip's subcomponent likewise keeps
				// no reference to the fragment.
				Preconditions.checkNotNull(tipVolumeFragment);
				return new TipVolumeFragmentSubcomponentImpl(tipVolumeFragment);
			}
	    	
	    }
        private final class TipShuffleRepeatFragmentSubcomponentFactory implements WhatsNewTipsActivity_Module_TipShuffleRepeatFragment.TipShuffleRepeatFragmentSubcomponent.Factory {
        	@Override
        	public WhatsNewTipsActivity_Module_TipShuffleRepeatFragment.TipShuffleRepeatFragmentSubcomponent create(TipShuffleRepeatFragment tipShuffleRepeatFragment) {
				// Null fails here with NullPointerException, so inject is only reached through a
				// factory that saw a real fragment.
				Preconditions.checkNotNull(tipShuffleRepeatFragment);
				return new TipShuffleRepeatFragmentSubcomponentImpl(tipShuffleRepeatFragment);
			}
	    	
	    }

        private final class FeedbackDialogSubcomponentFactory implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
            @Override
            public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog feedbackDialog) {
                // Rejects a null dialog, then builds a subcomponent that keeps no state between
                // injects.
                Preconditions.checkNotNull(feedbackDialog);
                return new FeedbackDialogSubcomponentImpl(feedbackDialog);
            }
        }

        /**
         * The unchecked suppression covers the raw Provider cast used when the fragment manager
         * factory is created at the end.
         */
        @SuppressWarnings("unchecked")
        private void initialize(
                final ActivityCallbacksModule activityCallbacksModuleParam,
                final WhatsNewTipsActivity whatsNewTipsActivityParam)
        {
              // Anonymous providers return a new factory on every get() with no caching, so two
              // lookups never yield the same factory object.
              this.pickImageDialogSubcomponentFactoryProvider =
                      new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent
                              .Factory>() {
                        @Override
                        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory
                        get() {
                          return new PickImageDialogSubcomponentFactory();
                        }
                      };

              this.addBreakDialogSubcomponentFactoryProvider =
                      new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent
                              .Factory>() {
                        @Override
                        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory
                        get() {
                          return new AddBreakDialogSubcomponentFactory();
                        }
                      };

              this.removePlaylistDialogSubcomponentFactoryProvider =
                      new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent
                              .Factory>() {
                        @Override
                        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory
                        get() {
                          return new RemovePlaylistDialogSubcomponentFactory();
                        }
                      };

              this.editPlaylistDialogSubcomponentFactoryProvider =
                      new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent
                              .Factory>() {
                        @Override
                        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory
                        get() {
                          return new EditPlaylistDialogSubcomponentFactory();
                        }
                      };

              this.crossfadeDialogSubcomponentFactoryProvider =
                      new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent
                              .Factory>() {
                        @Override
                        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory
                        get() {
                          return new CrossfadeDialogSubcomponentFactory();
                        }
                      };

              this.soundEffectDialogSubcomponentFactoryProvider =
                      new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent
                              .Factory>() {
                        @Override
                        public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory
                        get() {
                          return new SoundEffectDialogSubcomponentFactory();
                        }
                      };

              this.feedbackDialogSubcomponentFactoryProvider =
                      new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent
                              .Factory>() {
                        @Override
                        public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory
                        get() {
                          return new FeedbackDialogSubcomponentFactory();
                        }
                      };

              this.miniPlayerFragmentSubcomponentFactoryProvider =
                      new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent
                              .Factory>() {
                        @Override
                        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory
                        get() {
                          return new MiniPlayerFragmentSubcomponentFactory();
                        }
                      };

              // The three tip-fragment factory providers follow the same pattern, each
              // constructing a fresh factory per get().
              this.tipSpeedFragmentSubcomponentFactoryProvider =
                      new Provider<WhatsNewTipsActivity_Module_TipSpeedFragment
                              .TipSpeedFragmentSubcomponent.Factory>() {
                        @Override
                        public WhatsNewTipsActivity_Module_TipSpeedFragment
                        .TipSpeedFragmentSubcomponent.Factory get() {
                          return new TipSpeedFragmentSubcomponentFactory();
                        }
                      };

              this.tipVolumeFragmentSubcomponentFactoryProvider =
                      new Provider<WhatsNewTipsActivity_Module_TipVolumeFragment
                      .TipVolumeFragmentSubcomponent.Factory>() {
                        @Override
                        public WhatsNewTipsActivity_Module_TipVolumeFragment
                        .TipVolumeFragmentSubcomponent.Factory get() {
                          return new TipVolumeFragmentSubcomponentFactory();
                        }
                      };

              this.tipShuffleRepeatFragmentSubcomponentFactoryProvider =
                      new Provider<WhatsNewTipsActivity_Module_TipShuffleRepeatFragment
                      .TipShuffleRepeatFragmentSubcomponent.Factory>() {
                        @Override
                        public WhatsNewTipsActivity_Module_TipShuffleRepeatFragment
                        .TipShuffleRepeatFragmentSubcomponent.Factory get() {
                          return new TipShuffleRepeatFragmentSubcomponentFactory();
                        }
                      };

              // Built lazily from the module on the first get(), then reused by DoubleCheck for
              // the life of this subcomponent.
              this.activityCallbacksProvider =
                      DoubleCheck.provider(
                              ActivityCallbacksModule_ActivityCallbacksFactory.create(
                                      activityCallbacksModuleParam));

              // InstanceFactory.create throws on a null activity, so a subcomponent cannot be
              // initialized without one.
              this.arg0Provider = InstanceFactory.create(whatsNewTipsActivityParam);
              // Must follow arg0Provider, because the field's current value is passed in. The raw
              // cast fits the activity-typed provider to the factory's parameter type, which is
              // why initialize suppresses unchecked warnings.
              this.fragmentManagerProvider =
                      DoubleCheck.provider(BaseActivityModule_FragmentManagerFactory.create((Provider) arg0Provider));
        }

        @Override
        public void inject(WhatsNewTipsActivity activity) {
            injectWhatsNewTipsActivity(activity);
        }

        @CanIgnoreReturnValue
        private WhatsNewTipsActivity injectWhatsNewTipsActivity(
                WhatsNewTipsActivity instance) {
            // The dispatching injector is set first, so fragments and dialogs attached to this
            // activity can find their factories through it.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
                    instance, getDispatchingAndroidInjectorOfObject());
            // ActivityCallbacks comes from this subcomponent's cached provider. The switch-devices
            // manager, session holder and content observer that follow come from app-wide
            // providers.
            BaseActivity_MembersInjector.injectActivityCallbacks(
                    instance, this.activityCallbacksProvider.get());
            BaseActivity_MembersInjector.injectSwitchDevicesManager(
                    instance, DaggerAppComponent.this.firebaseAudioSessionManagerProvider.get());
            BaseActivity_MembersInjector.injectSessionHolder(
                    instance, DaggerAppComponent.this.mediaSessionHolderProvider.get());
            BaseActivity_MembersInjector.injectSongsContentObserver(
                    instance, DaggerAppComponent.this.mediaStoreUriChangesWatcherProvider.get());
            // The audio session, network status, navigation controller and visibility manager are
            // all taken from the outer component at inject time.
            WrapperActivity_MembersInjector.injectAudioSession(
                    instance, DaggerAppComponent.this.audioSessionProvider.get());
            WrapperActivity_MembersInjector.injectNetworkStatus(
                    instance, DaggerAppComponent.this.networkStatusManagerProvider.get());
            WrapperActivity_MembersInjector.injectNavController(
                    instance, DaggerAppComponent.this.navigationControllerProvider.get());
            WrapperActivity_MembersInjector.injectVisibilityManager(
                    instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
            // Analytics and app preferences are likewise pulled from the outer component for each
            // inject.
            BaseTipsPagerActivity_MembersInjector.injectAnalytics(
                    instance, DaggerAppComponent.this.analyticsProvider.get());
            BaseTipsPagerActivity_MembersInjector.injectAppPreferences(
                    instance, DaggerAppComponent.this.appPreferencesProvider.get());
            // Injected last. getWhatsNewTipsPagerAdapter is a method rather than a provider field,
            // so it is called again on each inject.
            WhatsNewTipsActivity_MembersInjector.injectPagerAdapter(
                    instance, getWhatsNewTipsPagerAdapter());
            return instance;
        }

        private final class MiniPlayerFragmentSubcomponentImpl implements
                BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {

            /**
             * The fragment argument is not kept. Only the instance later passed to inject is
             * filled.
             */
            private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {
            }

            private AudioPlayerPresenter getAudioPlayerPresenter() {
                // A new presenter per call, assembled from the audio session, DAOs, context and UI
                // scheduler. The audio controller comes from an outer-component method rather than
                // a provider field.
                return new AudioPlayerPresenter(DaggerAppComponent.this.audioSessionProvider.get(),
                        DaggerAppComponent.this.getAudioController(), DaggerAppComponent.this.musicFavoritesDaoProvider.get()
                        , DaggerAppComponent.this.soundEffectsDaoProvider.get(),
                        DaggerAppComponent.this.provideContextProvider.get(),
                        DaggerAppComponent.this.provideUiSchedulerProvider.get());
            }

            @Override
            public void inject(MiniPlayerFragment fragment) {
                injectMiniPlayerFragment(fragment);
            }

            @CanIgnoreReturnValue
            private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
                // Uses this activity subcomponent's dispatching injector, so anything the mini
                // player injects in turn resolves within the tips activity graph.
                DaggerFragment_MembersInjector.injectAndroidInjector(
                        instance, WhatsNewTipsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                MiniPlayerFragment_MembersInjector.injectPresenter(instance,
                        getAudioPlayerPresenter());
                // The session is fetched again, separately from the presenter's copy. The two are
                // the same object only if audioSessionProvider caches.
                MiniPlayerFragment_MembersInjector.injectAudioSession(
                        instance, DaggerAppComponent.this.audioSessionProvider.get());
                MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(
                        instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
                return instance;
            }
        }

        private final class FeedbackDialogSubcomponentImpl implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
            /**
             * The dialog is discarded, and both presenters are rebuilt on every inject.
             */
            private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {
            }

            private FeedbackPresenter getFeedbackPresenter() {
                // A new FeedbackPresenter per call, from the app-wide UI scheduler and user DAO.
                return new FeedbackPresenter(DaggerAppComponent.this.provideUiSchedulerProvider.get(),
                        DaggerAppComponent.this.provideUserDaoProvider.get());
            }

            private AppRatePresenter getAppRatePresenter() {
                // A new AppRatePresenter per call, combining config, user DAO and preferences with
                // a clock obtained from the static provider method each time.
                return new AppRatePresenter(DaggerAppComponent.this.userConfigDaoProvider.get(),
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
                // Sets the activity's dispatching injector before the presenters and analytics.
                DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
                        instance, WhatsNewTipsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
                FeedbackDialog_MembersInjector.injectAppRatePresenter(
                        instance, getAppRatePresenter());
                FeedbackDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
                return instance;
            }
        }


        private final class TipSpeedFragmentSubcomponentImpl
                implements WhatsNewTipsActivity_Module_TipSpeedFragment.TipSpeedFragmentSubcomponent {

            /**
             * Stores nothing, so the same subcomponent could fill any TipSpeedFragment passed to
             * inject.
             */
            private TipSpeedFragmentSubcomponentImpl(TipSpeedFragment fragment) {
            }

            private FileHelper getFileHelper() {
                // A new FileHelper on every call, built from the app-wide context. Nothing is
                // shared between injections.
                return new FileHelper(DaggerAppComponent.this.provideContextProvider.get());
            }

            @Override
            public void inject(TipSpeedFragment fragment) {
                injectTipSpeedFragment(fragment);
            }

            @CanIgnoreReturnValue
            private TipSpeedFragment injectTipSpeedFragment(TipSpeedFragment instance) {
                // The activity's dispatching injector is set before the file helper, so any child
                // this tip fragment injects resolves in the tips activity graph.
                BaseFragment_MembersInjector.injectInjector(
                        instance, WhatsNewTipsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
                return instance;
            }
        }

        private final class TipVolumeFragmentSubcomponentImpl
                implements WhatsNewTipsActivity_Module_TipVolumeFragment.TipVolumeFragmentSubcomponent {

            /**
             * Keeps no reference to the fragment. Only the instance handed to inject is filled.
             */
            private TipVolumeFragmentSubcomponentImpl(TipVolumeFragment fragment) {}

            private FileHelper getFileHelper() {
                // Each call constructs a separate FileHelper from the app context, matching the
                // other two tip fragments.
                return new FileHelper(DaggerAppComponent.this.provideContextProvider.get());
            }

            @Override
            public void inject(TipVolumeFragment fragment) {
                injectTipVolumeFragment(fragment);
            }

            @CanIgnoreReturnValue
            private TipVolumeFragment injectTipVolumeFragment(TipVolumeFragment instance) {
                // Gives this tip fragment the activity-level injector first, then its file helper.
                BaseFragment_MembersInjector.injectInjector(
                        instance, WhatsNewTipsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
                return instance;
            }
        }

        private final class TipShuffleRepeatFragmentSubcomponentImpl
                implements WhatsNewTipsActivity_Module_TipShuffleRepeatFragment.TipShuffleRepeatFragmentSubcomponent {

            /**
             * Like the other tip subcomponents, this one holds no state.
             */
            private TipShuffleRepeatFragmentSubcomponentImpl(TipShuffleRepeatFragment fragment) {
            }

            private FileHelper getFileHelper() {
                // A fresh FileHelper per inject, built from the app-wide context provider.
                return new FileHelper(DaggerAppComponent.this.provideContextProvider.get());
            }

            @Override
            public void inject(TipShuffleRepeatFragment fragment) {
                injectTipShuffleRepeatFragment(fragment);
            }

            @CanIgnoreReturnValue
            private TipShuffleRepeatFragment injectTipShuffleRepeatFragment(
                    TipShuffleRepeatFragment instance) {
                // The activity's injector goes in before the file helper, the same order used by
                // the speed and volume tips.
                BaseFragment_MembersInjector.injectInjector(
                        instance, WhatsNewTipsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
                return instance;
            }
        }

    }
}
