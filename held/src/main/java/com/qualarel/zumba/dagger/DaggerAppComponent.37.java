/*
 * Wires dependencies into the music migration screen and into the mini player fragment and the
 * dialogs it can host, using Dagger providers. The outer component holds app-wide providers for
 * DAOs, preferences, analytics, the audio session, the context and the UI scheduler. The nested
 * MusicMigrationActivitySubcomponentImpl reads those providers through its enclosing instance and
 * opens a fresh child subcomponent for each fragment or dialog on request. A fragment or dialog
 * reaches its subcomponent through a factory whose create rejects null and returns a new
 * subcomponent; that subcomponent's inject then sets the target's fields through the matching
 * MembersInjector helpers. Providers wrapped in DoubleCheck cache their first result for the life
 * of the subcomponent that owns them, while each get…Presenter method builds a new presenter on
 * every call.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_MusicMigrationActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.migration.MusicMigrationActivity_MembersInjector;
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
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule_ActivityCallbacksFactory;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.dialog.CrossfadeDialogPresenter;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_MembersInjector;
import com.qualarel.zumba.view.dialog.CrossfadeDialog_Module_ProvidePlaylistIdFactory;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog_MembersInjector;
import com.qualarel.zumba.view.feedback.FeedbackPresenter;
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
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog;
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
 * Root component. Every nested class below is a non-static inner class, so each subcomponent reads
 * these provider fields from the one root instance it was opened from, whether the code writes the
 * plain name or DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
    private Provider<Analytics> analyticsProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<AudioSession> audioSessionProvider;
    private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;
    private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;
    private Provider<PlaylistsDao> playlistsDaoProvider;
    /**
     * Android Context handed to the audio player presenter; read through DaggerAppComponent.this
     * in the mini player subcomponent.
     */
    private Provider<Context> provideContextProvider;
    /**
     * RxJava Scheduler passed to several presenters and, for the sound effect dialog, also
     * injected straight into the dialog.
     */
    private Provider<Scheduler> provideUiSchedulerProvider;
    private Provider<UserDao> provideUserDaoProvider;
    private Provider<SoundEffectsDao> soundEffectsDaoProvider;
    private Provider<UserConfigDao> userConfigDaoProvider;
    private Provider<UserPreferences> userPreferencesProvider;

    /**
     * Subcomponent bound to one MusicMigrationActivity. Its factories and child subcomponents are
     * inner classes of it, so a dialog subcomponent can reach this activity-level subcomponent
     * through MusicMigrationActivitySubcomponentImpl.this and the root providers through
     * DaggerAppComponent.this.
     */
    private final class MusicMigrationActivitySubcomponentImpl
            implements ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent {

        /**
         * Assigned through DoubleCheck in initialize, so the module's ActivityCallbacks is built
         * on the first get and then reused for the rest of this activity subcomponent's life.
         */
        private Provider<ActivityCallbacks> activityCallbacksProvider;

        /**
         * These eight factory providers are plain anonymous Provider objects with no caching. Each
         * get() returns a brand new factory instance, and a subcomponent is opened only when that
         * factory's create is called.
         */
        private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

        private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

        private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

        /**
         * All provider fields are assigned in initialize, so they are ready before inject can be
         * reached on the finished object.
         */
        private MusicMigrationActivitySubcomponentImpl(ActivityCallbacksModule module,
                                                       MusicMigrationActivity activity) {

            initialize(module, activity);

        }

        /**
         * Builds each child factory provider first and the activity callbacks provider last; the
         * anonymous providers read no other field, so the order among them does not matter.
         */
        @SuppressWarnings("unchecked")
        private void initialize(ActivityCallbacksModule module, MusicMigrationActivity activity) {

            pickImageDialogSubcomponentFactoryProvider =
                    new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
                        @Override
                        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
                            return new PickImageDialogSubcomponentFactory();
                        }
                    };
            addBreakDialogSubcomponentFactoryProvider =
                    new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
                        @Override
                        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
                            return new AddBreakDialogSubcomponentFactory();
                        }
                    };
            crossfadeDialogSubcomponentFactoryProvider =
                    new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
                        @Override
                        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
                            return new CrossfadeDialogSubcomponentFactory();
                        }
                    };
            editPlaylistDialogSubcomponentFactoryProvider =
                    new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
                        @Override
                        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
                            return new EditPlaylistDialogSubcomponentFactory();
                        }
                    };
            removePlaylistDialogSubcomponentFactoryProvider =
                    new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
                        @Override
                        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get() {
                            return new RemovePlaylistDialogSubcomponentFactory();
                        }
                    };
            soundEffectDialogSubcomponentFactoryProvider =
                    new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
                        @Override
                        public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
                            return new SoundEffectDialogSubcomponentFactory();
                        }
                    };
            feedbackDialogSubcomponentFactoryProvider =
                    new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
                        @Override
                        public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
                            return new FeedbackDialogSubcomponentFactory();
                        }
                    };
            miniPlayerFragmentSubcomponentFactoryProvider =
                    new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
                        @Override
                        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
                            return new MiniPlayerFragmentSubcomponentFactory();
                        }
                    };
            // The module goes into ActivityCallbacksModule_ActivityCallbacksFactory, and
            // DoubleCheck wraps the result. The first get() runs the module method, and every
            // later get() on this subcomponent returns that same ActivityCallbacks.
            this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory
                    .create(module));
        }

        /**
         * Public entry point for the activity. It delegates to the private helper and drops the
         * instance the helper returns.
         */
        @Override
        public void inject(MusicMigrationActivity activity) {

            injectMusicMigrationActivity(activity);
        }


        /**
         * Sets the Android injector before the presenter. Both values are fetched at the moment of
         * injection by calling this subcomponent's getters, not taken from cached fields.
         */
        @CanIgnoreReturnValue
        private MusicMigrationActivity injectMusicMigrationActivity(MusicMigrationActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance,
                    getDispatchingAndroidInjectorOfObject());
            MusicMigrationActivity_MembersInjector.injectPresenter(instance,
                    getMusicMigrationPresenter());
            return instance;
        }

        /**
         * Opens the mini player's subcomponent. Preconditions.checkNotNull throws
         * NullPointerException on a null fragment before any subcomponent is built.
         */
        private final class MiniPlayerFragmentSubcomponentFactory
                implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
            @Override
            public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(
                    MiniPlayerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MiniPlayerFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Each create pairs the dialog with its own new CrossfadeDialog.Module, so two crossfade
         * dialogs opened here never share module state.
         */
        private final class CrossfadeDialogSubcomponentFactory
                implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
            @Override
            public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog dialog) {
                Preconditions.checkNotNull(dialog);
                return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), dialog);
            }
        }

        /**
         * The feedback subcomponent needs no module object. After the null check it only receives
         * the dialog.
         */
        private final class FeedbackDialogSubcomponentFactory
                implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
            @Override
            public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
                Preconditions.checkNotNull(dialog);
                return new FeedbackDialogSubcomponentImpl(dialog);
            }
        }

        /**
         * Like the crossfade factory, each create builds a fresh EditPlaylistDialog.Module, so
         * per-dialog values such as the playlist id are read from this dialog alone.
         */
        private final class EditPlaylistDialogSubcomponentFactory
                implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
            @Override
            public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(
                    EditPlaylistDialog dialog) {
                Preconditions.checkNotNull(dialog);
                return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), dialog);
            }
        }

        /**
         * A fresh SoundEffectDialog.Module goes with each dialog. A null dialog fails in
         * checkNotNull before the module is used.
         */
        private final class SoundEffectDialogSubcomponentFactory
                implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
            @Override
            public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(
                    SoundEffectDialog dialog) {
                Preconditions.checkNotNull(dialog);
                return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), dialog);
            }
        }

        /**
         * Child subcomponent for the mini player fragment. It holds no fields, and every
         * dependency it hands out is drawn from the root or activity-level providers when inject
         * runs.
         */
        private final class MiniPlayerFragmentSubcomponentImpl
                implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
            private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {

            }


            /**
             * Builds a new AudioPlayerPresenter on each call from six values. Five come from root
             * provider fields; the audio controller comes from calling the root component's
             * getAudioController method. Injecting the same fragment twice gives it a second,
             * distinct presenter.
             */
            private AudioPlayerPresenter getAudioPlayerPresenter() {
                return new AudioPlayerPresenter(audioSessionProvider.get(),
                        DaggerAppComponent.this.getAudioController(),
                        musicFavoritesDaoProvider.get(),
                        soundEffectsDaoProvider.get(),
                        DaggerAppComponent.this.provideContextProvider.get(),
                        provideUiSchedulerProvider.get());
            }

            /**
             * Public entry point for the fragment; the helper's return value is ignored.
             */
            @Override
            public void inject(MiniPlayerFragment fragment) {

                injectMiniPlayerFragment(fragment);
            }


            /**
             * The fragment's Android injector is the enclosing activity subcomponent's dispatching
             * injector, so anything it injects through that object resolves against this
             * activity's child factories. The presenter, audio session and visibility manager
             * follow.
             */
            @CanIgnoreReturnValue
            private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance,
                        MusicMigrationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
                // audioSessionProvider.get() runs here and once more inside
                // getAudioPlayerPresenter. Whether both calls yield one object depends on how the
                // root provider was built.
                MiniPlayerFragment_MembersInjector.injectAudioSession(instance,
                        audioSessionProvider.get());
                MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance,
                        miniPlayerVisibilityManagerProvider.get());
                return instance;
            }
        }

        /**
         * Child subcomponent for the feedback dialog. Like the mini player one, it keeps no state
         * and builds its presenters on demand.
         */
        private final class FeedbackDialogSubcomponentImpl
                implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
            private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {

            }

            /**
             * Builds a new AppRatePresenter per call from the user config DAO, user DAO, user
             * preferences, a clock and the UI scheduler. The clock comes from the static
             * DialogModule_ProvideSystemClockFactory.provideSystemClock call rather than a
             * provider field, so it is requested anew each time.
             */
            private AppRatePresenter getAppRatePresenter() {
                return new AppRatePresenter(DaggerAppComponent.this.userConfigDaoProvider.get(),
                        provideUserDaoProvider.get(),
                        DaggerAppComponent.this.userPreferencesProvider.get(),
                        DialogModule_ProvideSystemClockFactory.provideSystemClock(),
                        DaggerAppComponent.this.provideUiSchedulerProvider.get());
            }


            /**
             * New presenter per call; it takes the UI scheduler first and the user DAO second,
             * matching the constructor's parameter order.
             */
            private FeedbackPresenter getFeedbackPresenter() {
                return new FeedbackPresenter(DaggerAppComponent.this.provideUiSchedulerProvider.get(),
                        DaggerAppComponent.this.provideUserDaoProvider.get());
            }

            /**
             * Public entry point for the feedback dialog; it forwards to the helper below.
             */
            @Override
            public void inject(FeedbackDialog dialog) {

                injectFeedbackDialog(dialog);
            }


            /**
             * Sets the activity's dispatching Android injector first, then the feedback presenter,
             * then the app rate presenter, then analytics. The dialog therefore holds two
             * separately built presenters.
             */
            @CanIgnoreReturnValue
            private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
                DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance,
                        MusicMigrationActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
                FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
                FeedbackDialog_MembersInjector.injectAnalytics(instance,
                        DaggerAppComponent.this.analyticsProvider.get());
                return instance;
            }
        }

        /**
         * Child subcomponent for the crossfade dialog. The playlist id is derived from the dialog
         * once and then reused by every presenter this subcomponent builds.
         */
        private final class CrossfadeDialogSubcomponentImpl
                implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
            /**
             * Wraps the dialog itself so module factories can read it; InstanceFactory returns
             * that same dialog on every get.
             */
            private Provider<CrossfadeDialog> arg0Provider;

            /**
             * The playlist id here is a String, while the edit dialog uses a Long. DoubleCheck
             * caches it after the first read.
             */
            private Provider<String> providePlaylistIdProvider;

            @SuppressWarnings("unchecked")
            private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog dialog) {

                initialize(module, dialog);

            }

            @SuppressWarnings("unchecked")
            private void initialize(CrossfadeDialog.Module module, CrossfadeDialog dialog) {

                // arg0Provider must be assigned before the id factory is created, because create
                // captures the provider object it is given. Swapping these two lines would hand
                // the factory a null provider.
                this.arg0Provider = InstanceFactory.create(dialog);
                this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory
                        .create(module, arg0Provider));
            }

            /**
             * A new presenter is built per call, but its playlist id comes from the cached
             * provider. Repeated injections through this subcomponent therefore ask the module for
             * the dialog's id only once.
             */
            private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
                return new CrossfadeDialogPresenter(playlistsDaoProvider.get(),
                        analyticsProvider.get(),
                        providePlaylistIdProvider.get());
            }

            /**
             * Public entry point for the crossfade dialog.
             */
            @Override
            public void inject(CrossfadeDialog dialog) {

                injectCrossfadeDialog(dialog);
            }


            /**
             * Only the presenter is injected here. Unlike the feedback dialog and the mini player,
             * no Android injector is set on this dialog.
             */
            @CanIgnoreReturnValue
            private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
                CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
                return instance;
            }
        }

        /**
         * Child subcomponent for the edit playlist dialog. All five of its dialog-derived values,
         * including the presenter, are cached per subcomponent.
         */
        private final class EditPlaylistDialogSubcomponentImpl
                implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
            /**
             * Unlike the crossfade and sound effect presenters, this one is held in a DoubleCheck
             * provider. Every inject on the same subcomponent receives the same
             * EditPlaylistPresenter.
             */
            private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

            private Provider<EditPlaylistDialog> arg0Provider;

            /**
             * The playlist id, the create and update flags and the music item to add are each read
             * from the dialog through the module on first use, then held for this subcomponent's
             * life.
             */
            private Provider<Long> providePlaylistIdProvider;

            private Provider<Boolean> provideCreateProvider;

            private Provider<Boolean> provideUpdateProvider;

            private Provider<MusicItem> provideMusicToAddProvider;

            @SuppressWarnings("unchecked")
            private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module module,
                                                       EditPlaylistDialog dialog) {

                initialize(module, dialog);

            }

            @SuppressWarnings("unchecked")
            private void initialize(EditPlaylistDialog.Module module, EditPlaylistDialog dialog) {

                // The dialog provider comes first because the four module factories below capture
                // it when they are created.
                this.arg0Provider = InstanceFactory.create(dialog);
                this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory
                        .create(module, arg0Provider));
                this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(module, arg0Provider));
                this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, arg0Provider));
                this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module,
                        arg0Provider));
                // Assigned last because the presenter factory captures the root playlists DAO
                // provider and the four providers above as objects. Each must already be non-null
                // when create runs, or the presenter factory would hold a null provider.
                this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory
                        .create(module,
                                DaggerAppComponent.this.playlistsDaoProvider,
                                providePlaylistIdProvider,
                                provideCreateProvider,
                                provideUpdateProvider,
                                provideMusicToAddProvider));
            }

            /**
             * Public entry point for the edit playlist dialog.
             */
            @Override
            public void inject(EditPlaylistDialog dialog) {

                injectEditPlaylistDialog(dialog);
            }


            /**
             * The presenter comes from the cached provider, while app preferences and analytics
             * are drawn from the root providers at each injection.
             */
            @CanIgnoreReturnValue
            private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
                EditPlaylistDialog_MembersInjector.injectPresenter(instance,
                        editPlaylistPresenterProvider.get());
                EditPlaylistDialog_MembersInjector.injectAppPreferences(instance,
                        DaggerAppComponent.this.appPreferencesProvider.get());
                EditPlaylistDialog_MembersInjector.injectAnalytics(instance,
                        DaggerAppComponent.this.analyticsProvider.get());
                return instance;
            }
        }

        /**
         * Child subcomponent for the sound effect dialog. It caches the playlist item and builds a
         * new presenter for each injection.
         */
        private final class SoundEffectDialogSubcomponentImpl
                implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
            /**
             * The playlist item is read from the dialog through the module on the first get and
             * returned unchanged afterwards.
             */
            private Provider<PlaylistItem> providePlaylistItemProvider;

            private Provider<SoundEffectDialog> arg0Provider;

            @SuppressWarnings("unchecked")
            private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module,
                                                      SoundEffectDialog dialog) {

                initialize(module, dialog);

            }

            @SuppressWarnings("unchecked")
            private void initialize(SoundEffectDialog.Module module, SoundEffectDialog dialog) {

                // As in the other dialog subcomponents, the dialog provider must exist before the
                // module factory that captures it is created.
                this.arg0Provider = InstanceFactory.create(dialog);
                this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory
                        .create(module, arg0Provider));
            }

            /**
             * Built through SoundEffectDialogPresenter_Factory.newInstance rather than a direct
             * constructor. Arguments are passed as sound effects DAO, UI scheduler, cached
             * playlist item and analytics, and a new presenter results from each call.
             */
            private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
                return SoundEffectDialogPresenter_Factory.newInstance(soundEffectsDaoProvider.get(),
                        provideUiSchedulerProvider.get(),
                        providePlaylistItemProvider.get(),
                        analyticsProvider.get());
            }

            /**
             * Public entry point for the sound effect dialog.
             */
            @Override
            public void inject(SoundEffectDialog dialog) {

                injectSoundEffectDialog(dialog);
            }


            /**
             * The image loader comes from calling the root component's getImageLoader during
             * injection. The UI scheduler is injected straight into the dialog as well as passed
             * into its presenter.
             */
            @CanIgnoreReturnValue
            private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
                SoundEffectDialog_MembersInjector.injectImageLoader(instance,
                        DaggerAppComponent.this.getImageLoader());
                SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
                SoundEffectDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
                SoundEffectDialog_MembersInjector.injectUiScheduler(instance,
                        provideUiSchedulerProvider.get());
                return instance;
            }
        }

        /**
         * Holds the module and the dialog in final fields instead of wrapping them in providers.
         * Its one value is computed from both on request.
         */
        private final class RemovePlaylistDialogSubcomponentImpl
                implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
            private final RemovePlaylistDialog.Module module;

            private final RemovePlaylistDialog arg0;

            private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module module,
                                                         RemovePlaylistDialog arg0) {

                this.arg0 = arg0;
                this.module = module;

            }

            /**
             * Asks the module for this dialog's playlist-with-songs value each time it is called.
             * Unlike the DoubleCheck providers in the sibling subcomponents, nothing is cached, so
             * two calls make two module calls.
             */
            private long getNamedLong() {
                return module.providePlaylistWithSongs(arg0);
            }
        }
    }
}
