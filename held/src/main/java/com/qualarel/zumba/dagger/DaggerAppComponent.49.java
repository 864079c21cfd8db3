/*
 * Builds and injects the objects that dialogs and the mini player need while a downloader or
 * app-update activity is open, using Dagger's provider graph. App-wide providers (DAOs,
 * preferences, analytics, UI scheduler, image helper) are fields of the outer component, and
 * nested subcomponents reach them through DaggerAppComponent.this. The downloader activity
 * subcomponent adds an activity-level ActivityCallbacks provider and holds one factory/impl pair
 * per dialog type. A factory's create call null-checks the dialog and builds a fresh subcomponent
 * with a new module. That subcomponent's inject call then fills the dialog's fields, building
 * presenters from shared app providers plus values the module reads from the dialog itself.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.download.preview.DownloaderActivity;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_AppUpdateActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_DownloaderActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.UserConfigDao;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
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
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Root of the provider graph; every nested subcomponent reads these providers through
 * DaggerAppComponent.this, so a binding changed here reaches every dialog injected below.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * App-scoped providers shared by all subcomponents; each get() call is made at injection time,
     * so whether callers share one instance depends on how each provider was bound.
     */
    private Provider<Analytics> analyticsProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<PlaylistsDao> playlistsDaoProvider;
    private Provider<ImageHelper> provideImageHelperProvider;
    private Provider<Scheduler> provideUiSchedulerProvider;
    private Provider<UserDao> provideUserDaoProvider;
    private Provider<SoundEffectsDao> soundEffectsDaoProvider;
    private Provider<UserConfigDao> userConfigDaoProvider;
    private Provider<UserPreferences> userPreferencesProvider;

    /**
     * Entry point for a downloader activity: each create call yields a separate subcomponent, so
     * activity-level state such as ActivityCallbacks is not shared between two activity instances.
     */
    private final class DownloaderActivitySubcomponentFactory implements ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory {
        @Override
        public ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent create(DownloaderActivity arg) {
            // Preconditions.checkNotNull throws NullPointerException on a null activity, so no
            // subcomponent is built around null.
            Preconditions.checkNotNull(arg);
            // A new ActivityCallbacksModule per call keeps the callbacks binding tied to this one
            // activity instance.
            return new DownloaderActivitySubcomponentImpl(new ActivityCallbacksModule(), arg);
        }
    }

    /**
     * App-update activity counterpart: it holds providers for the callbacks binding and for the
     * factories of the add-break, crossfade, edit-playlist, feedback, mini-player, pick-image and
     * remove-playlist subcomponents.
     */
    private final class AppUpdateActivitySubcomponentImpl implements ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent {
        private Provider<ActivityCallbacks> activityCallbacksProvider;
        private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;
        private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;
        private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;
        private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;
        private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;
        private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;
        private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;
    }

    /**
     * Activity-level subcomponent; the inner dialog subcomponents reach both its providers (via
     * DownloaderActivitySubcomponentImpl.this) and the app-wide ones (via
     * DaggerAppComponent.this).
     */
    private final class DownloaderActivitySubcomponentImpl implements ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent {
        /**
         * Activity-scoped callbacks; PickImageDialog injection reads it, so every pick-image
         * dialog in this activity gets it from this one provider.
         */
        private Provider<ActivityCallbacks> activityCallbacksProvider;

        /**
         * Null-checks the feedback dialog, then builds a subcomponent that needs no module because
         * every feedback binding comes from outer scopes.
         */
        private final class FeedbackDialogSubcomponentFactory implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
            @Override
            public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog arg) {
                Preconditions.checkNotNull(arg);
                return new FeedbackDialogSubcomponentImpl(arg);
            }
        }

        /**
         * Same create pattern for the mini player fragment; a null fragment fails in checkNotNull
         * before any subcomponent is built.
         */
        private final class MiniPlayerFragmentSubcomponentFactory implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
            @Override
            public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment arg) {
                Preconditions.checkNotNull(arg);
                return new MiniPlayerFragmentSubcomponentImpl(arg);
            }
        }

        /**
         * Holds no state of its own; every dependency is pulled from the app or activity component
         * at inject time.
         */
        private final class FeedbackDialogSubcomponentImpl implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
            private FeedbackDialogSubcomponentImpl(FeedbackDialog feedbackDialog) {
                
            }

            /**
             * Builds a new presenter on each call, so two inject calls produce two presenters
             * sharing whatever scheduler and UserDao the app providers return.
             */
            private FeedbackPresenter getFeedbackPresenter() {
                return new FeedbackPresenter(DaggerAppComponent.this.provideUiSchedulerProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get());
            }

            /**
             * The clock comes from a static module method rather than a provider, so it is
             * obtained anew on every call; the other four arguments come from app-wide providers.
             */
            private AppRatePresenter getAppRatePresenter() {
                return new AppRatePresenter(DaggerAppComponent.this.userConfigDaoProvider.get(), DaggerAppComponent.this.provideUserDaoProvider.get(), DaggerAppComponent.this.userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
            }

            @CanIgnoreReturnValue
            private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
                // The Android injector comes from the enclosing activity subcomponent, which lets
                // the dialog inject its own children; it is set before the presenters, matching
                // the superclass-first order.
                DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, DownloaderActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                // Feedback and app-rate presenters are built on the spot by the two helpers above,
                // not cached.
                FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
                FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
                FeedbackDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
                return instance;
            }

            @Override
            public void inject(FeedbackDialog arg) {
                injectFeedbackDialog(arg);
            }
        }

        /**
         * Unlike feedback, this subcomponent carries dialog-derived state: a PlaylistItem that the
         * module reads from the dialog.
         */
        private final class SoundEffectDialogSubcomponentImpl implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
            private Provider<SoundEffectDialog> arg0Provider;
            private Provider<PlaylistItem> providePlaylistItemProvider;

            /**
             * All provider wiring happens in initialize, so the providers are set before inject
             * can run.
             */
            private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module, SoundEffectDialog dialog) {
                initialize(module, dialog);
            }

            /**
             * A new presenter per call, but providePlaylistItemProvider is memoized, so every
             * presenter from one subcomponent shares the same PlaylistItem.
             */
            private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
                return SoundEffectDialogPresenter_Factory.newInstance(DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), DaggerAppComponent.this.analyticsProvider.get());
            }

            @SuppressWarnings("unchecked")
            private void initialize(final SoundEffectDialog.Module module, final SoundEffectDialog dialog) {
                // Wraps the dialog as a provider; it must be assigned first because the next line
                // hands it to the module factory.
                this.arg0Provider = InstanceFactory.<SoundEffectDialog>create(dialog);
                // DoubleCheck makes the module run at most once per subcomponent; later get()
                // calls return the cached PlaylistItem.
                this.providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, arg0Provider));
            }

            @CanIgnoreReturnValue
            private SoundEffectDialog injectSoundEffectDialog(SoundEffectDialog instance) {
                // The image loader comes from a method of the outer component rather than a
                // provider field.
                SoundEffectDialog_MembersInjector.injectImageLoader(instance, DaggerAppComponent.this.getImageLoader());
                SoundEffectDialog_MembersInjector.injectPresenter(instance, getSoundEffectDialogPresenter());
                SoundEffectDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
                // The dialog receives the same UI scheduler provider that the presenter was built
                // with on the line above.
                SoundEffectDialog_MembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.provideUiSchedulerProvider.get());
                return instance;
            }

            @Override
            public void inject(SoundEffectDialog arg) {
                injectSoundEffectDialog(arg);
            }
        }

        private final class SoundEffectDialogSubcomponentFactory implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
            @Override
            public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(SoundEffectDialog arg) {
                Preconditions.checkNotNull(arg);
                // Each create call makes a fresh SoundEffectDialog.Module, so module state never
                // leaks between dialogs.
                return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), arg);
            }
        }

        /**
         * Crossfade keeps a per-subcomponent playlist id as a String, read from the dialog through
         * the module.
         */
        private final class CrossfadeDialogSubcomponentImpl implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
            private Provider<CrossfadeDialog> arg0Provider;
            private Provider<String> providePlaylistIdProvider;

            private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog dialog) {
                initialize(module, dialog);
            }

            private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
                // The presenter is rebuilt per call while the id is cached. Example: calling
                // inject twice on one subcomponent yields two presenters that both receive the one
                // id string.
                return new CrossfadeDialogPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), DaggerAppComponent.this.analyticsProvider.get(), providePlaylistIdProvider.get());
            }

            @SuppressWarnings("unchecked")
            private void initialize(final CrossfadeDialog.Module module, final CrossfadeDialog dialog) {
                // Must precede the next line, which would otherwise capture a null provider.
                this.arg0Provider = InstanceFactory.<CrossfadeDialog>create(dialog);
                // Memoized, so the module reads the id from the dialog only on the first get().
                this.providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
            }

            @CanIgnoreReturnValue
            private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
                // The presenter is the only field injected here; the dialog gets no analytics or
                // scheduler from this subcomponent.
                CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
                return instance;
            }

            @Override
            public void inject(CrossfadeDialog arg) {
                injectCrossfadeDialog(arg);
            }
        }

        private final class CrossfadeDialogSubcomponentFactory implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
            @Override
            public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog arg) {
                Preconditions.checkNotNull(arg);
                // Fresh module per dialog; a null dialog fails in checkNotNull first.
                return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), arg);
            }
        }

        /**
         * Every binding here is memoized, including the presenter, so one subcomponent hands out
         * one EditPlaylistPresenter.
         */
        private final class EditPlaylistDialogSubcomponentImpl implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
            private Provider<EditPlaylistDialog> arg0Provider;
            private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;
            private Provider<Boolean> provideCreateProvider;
            private Provider<MusicItem> provideMusicToAddProvider;
            private Provider<Long> providePlaylistIdProvider;
            private Provider<Boolean> provideUpdateProvider;

            private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module module, EditPlaylistDialog dialog) {
                initialize(module, dialog);
            }

            @SuppressWarnings("unchecked")
            private void initialize(final EditPlaylistDialog.Module module, final EditPlaylistDialog dialog) {
                this.arg0Provider = InstanceFactory.<EditPlaylistDialog>create(dialog);
                // Playlist id is a Long here, unlike the String id used by the crossfade
                // subcomponent.
                this.providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
                this.provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(module, arg0Provider));
                this.provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, arg0Provider));
                this.provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, arg0Provider));
                // Takes providers rather than values, so the id, create/update flags and music
                // item are resolved only when the presenter is first requested.
                this.editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(module, DaggerAppComponent.this.playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
            }

            @CanIgnoreReturnValue
            private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
                // Because editPlaylistPresenterProvider is double-checked, calling inject twice on
                // one subcomponent gives both calls the same presenter, unlike the crossfade case.
                EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
                EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, DaggerAppComponent.this.appPreferencesProvider.get());
                EditPlaylistDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
                return instance;
            }

            @Override
            public void inject(EditPlaylistDialog arg) {
                injectEditPlaylistDialog(arg);
            }
        }

        private final class EditPlaylistDialogSubcomponentFactory implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
            @Override
            public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(EditPlaylistDialog arg) {
                Preconditions.checkNotNull(arg);
                // New module per create call keeps each dialog's presenter cache separate.
                return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), arg);
            }
        }

        /**
         * Keeps the module and dialog directly instead of providers, so nothing derived from the
         * dialog is cached.
         */
        private final class RemovePlaylistDialogSubcomponentImpl implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
            private final RemovePlaylistDialog arg0;

            private final RemovePlaylistDialog.Module module;

            private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module module, RemovePlaylistDialog dialog) {
                this.arg0 = dialog;
                this.module = module;
            }

            /**
             * Asks the module on every call; two presenter builds therefore read the value from
             * the dialog twice.
             */
            private long getNamedLong() {
                return module.providePlaylistWithSongs(arg0);
            }

            private RemovePlaylistPresenter getRemovePlaylistPresenter() {
                // New presenter per call, combining the shared PlaylistsDao with the long read
                // from the dialog.
                return new RemovePlaylistPresenter(DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong());
            }

            @CanIgnoreReturnValue
            private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
                // Presenter is set before analytics; both come straight from calls made at inject
                // time.
                RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
                RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
                return instance;
            }

            @Override
            public void inject(RemovePlaylistDialog arg) {
                injectRemovePlaylistDialog(arg);
            }
        }

        private final class RemovePlaylistDialogSubcomponentFactory implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
            @Override
            public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(RemovePlaylistDialog arg) {
                Preconditions.checkNotNull(arg);
                // Null-checked dialog plus fresh module, as for the other dialogs.
                return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), arg);
            }
        }

        /**
         * Same uncached style as remove-playlist, but the presenter needs two dialog-derived
         * values: a playlist id and a PlaylistItem.
         */
        private final class AddBreakDialogSubcomponentImpl implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
            private final AddBreakDialog arg0;

            private final AddBreakDialog.Module module;

            private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module, AddBreakDialog dialog) {
                this.arg0 = dialog;
                this.module = module;
            }

            /**
             * Read from the dialog through the module on each call.
             */
            private long getNamedLong() {
                return module.providePlaylistId(arg0);
            }

            /**
             * Goes through the static factory method rather than the module instance directly; it
             * is also re-evaluated per call.
             */
            private PlaylistItem getNamedPlaylistItem() {
                return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
            }

            private AddBreakDialogPresenter getAddBreakDialogPresenter() {
                // Argument order follows the presenter factory: DAO, id, item, analytics,
                // scheduler; each value is fetched fresh for this one presenter.
                return AddBreakDialogPresenter_Factory.newInstance(DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), DaggerAppComponent.this.analyticsProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
            }

            @CanIgnoreReturnValue
            private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
                // Analytics is injected before the presenter, and the presenter also gets its own
                // analyticsProvider.get() value during construction.
                AddBreakDialog_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
                AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
                // The scheduler field is filled last, from the same provider the presenter used.
                AddBreakDialog_MembersInjector.injectUiScheduler(instance, DaggerAppComponent.this.provideUiSchedulerProvider.get());
                return instance;
            }

            @Override
            public void inject(AddBreakDialog arg) {
                injectAddBreakDialog(arg);
            }
        }

        private final class AddBreakDialogSubcomponentFactory implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
            @Override
            public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog arg) {
                Preconditions.checkNotNull(arg);
                // Fresh AddBreakDialog.Module per dialog.
                return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), arg);
            }
        }

        /**
         * Needs no module; it pulls the image helper from the app component and the callbacks from
         * the activity subcomponent.
         */
        private final class PickImageDialogSubcomponentImpl implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
            private PickImageDialogSubcomponentImpl(PickImageDialog pickImageDialog) {
                
            }

            @CanIgnoreReturnValue
            private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
                PickImageDialog_MembersInjector.injectImageHelper(instance, DaggerAppComponent.this.provideImageHelperProvider.get());
                // This is the one dialog binding taken from the activity scope, so the dialog
                // shares callbacks with its host activity's subcomponent.
                PickImageDialog_MembersInjector.injectActivityCallbacks(instance, DownloaderActivitySubcomponentImpl.this.activityCallbacksProvider.get());
                return instance;
            }

            @Override
            public void inject(PickImageDialog arg) {
                injectPickImageDialog(arg);
            }
        }

        private final class PickImageDialogSubcomponentFactory implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
            @Override
            public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog arg) {
                Preconditions.checkNotNull(arg);
                // No module is created, since every binding for this dialog comes from the outer
                // scopes.
                return new PickImageDialogSubcomponentImpl(arg);
            }
        }
    }
}
