/*
 * Builds and injects the dependencies of Android screens through nested Dagger subcomponents. The
 * outer component holds shared providers for analytics, preferences, the audio session, DAOs, the
 * UI scheduler, the context and the mini player visibility manager. An activity-level subcomponent
 * nests one factory and implementation class per fragment or dialog. Each factory rejects a null
 * target and builds an implementation, passing a new module where the screen needs one; the inject
 * methods then fill the target's fields through static MembersInjector calls. Values read from the
 * dialog itself, such as a playlist id or item, are either cached by DoubleCheck per subcomponent
 * or read again on each request.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.Analytics;
import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistTipsActivity;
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
import com.qualarel.zumba.shared.DialogModule_ProvideSystemClockFactory;
import com.qualarel.zumba.shared.DialogModule_RemovePlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_SoundEffectDialog;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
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
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistPresenter;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity_Module_TipTrimFragment;
import com.qualarel.zumba.view.tips.tip.BaseTipFragment_MembersInjector;
import com.qualarel.zumba.view.tips.tip.TipTrimFragment;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Root component: the nested subcomponents read its provider fields through the enclosing
 * instance, so those fields must hold providers before any inject call, or the get() calls below
 * fail.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Shared providers read by every nested subcomponent; whether a get() returns one object or a
     * new one each time depends on how each provider was built.
     */
    private Provider<Analytics> analyticsProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    private Provider<AudioSession> audioSessionProvider;
    private Provider<MusicFavoritesDao> musicFavoritesDaoProvider;
    private Provider<PlaylistsDao> playlistsDaoProvider;
    private Provider<SoundEffectsDao> soundEffectsDaoProvider;
    private Provider<UserConfigDao> userConfigDaoProvider;
    private Provider<UserDao> provideUserDaoProvider;
    private Provider<UserPreferences> userPreferencesProvider;
    private Provider<Scheduler> provideUiSchedulerProvider;
    private Provider<Context> provideContextProvider;
    private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

    /**
     * Subcomponent for the playlist tips activity; its nested classes reach its dispatching
     * injector through PlaylistTipsActivitySubcomponentImpl.this, so they exist only within one
     * instance of it.
     */
    private final class PlaylistTipsActivitySubcomponentImpl implements ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent {
        private Provider<PlaylistTipsActivity> arg0Provider;

        /**
         * Injects a TipTrimFragment; the constructor keeps nothing, because inject receives the
         * fragment again.
         */
        private final class PTA_M_TTF_TipTrimFragmentSubcomponentImpl implements PlaylistTipsActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent {
            private PTA_M_TTF_TipTrimFragmentSubcomponentImpl(TipTrimFragment fragment) {
            }

            @Override
            public void inject(TipTrimFragment fragment) {
                // Delegates so the instance-returning helper stays private while the interface
                // method returns void.
                injectTipTrimFragment(fragment);
            }

            /**
             * Builds a new FileHelper on each call, bound to whatever Context the outer provider
             * gives at that moment.
             */
            private FileHelper getFileHelper() {
                return new FileHelper(provideContextProvider.get());
            }

            /**
             * Sets the base fragment's injector first, then the tip-specific FileHelper, and hands
             * back the same instance.
             */
            @CanIgnoreReturnValue
            private TipTrimFragment injectTipTrimFragment(TipTrimFragment instance) {
                BaseFragment_MembersInjector.injectInjector(instance, PlaylistTipsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                BaseTipFragment_MembersInjector.injectFileHelper(instance, getFileHelper());
                return instance;
            }
        }

        private final class PTA_M_TTF_TipTrimFragmentSubcomponentFactory implements PlaylistTipsActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent.Factory {
            @Override
            public PlaylistTipsActivity_Module_TipTrimFragment.TipTrimFragmentSubcomponent create(TipTrimFragment fragment) {
                // A null fragment throws NullPointerException here, before any subcomponent
                // exists.
                Preconditions.checkNotNull(fragment);
                return new PTA_M_TTF_TipTrimFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injects the mini player fragment with a presenter and the audio objects it shows.
         */
        private final class MiniPlayerFragmentSubcomponentImpl implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
            private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {
            }

            @Override
            public void inject(MiniPlayerFragment fragment) {
                injectMiniPlayerFragment(fragment);
            }

            /**
             * Creates a new AudioPlayerPresenter per call from six dependencies;
             * getAudioController is a method on the outer component, not one of its provider
             * fields.
             */
            private AudioPlayerPresenter getAudioPlayerPresenter() {
                return new AudioPlayerPresenter(audioSessionProvider.get(), DaggerAppComponent.this.getAudioController(), musicFavoritesDaoProvider.get(), soundEffectsDaoProvider.get(), provideContextProvider.get(), provideUiSchedulerProvider.get());
            }

            @CanIgnoreReturnValue
            private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, PlaylistTipsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
                // This is a separate get() from the one used for the presenter; the fragment and
                // its presenter share one AudioSession only if that provider returns the same
                // object each time.
                MiniPlayerFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
                MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
                return instance;
            }
        }

        /**
         * Creates one MiniPlayerFragmentSubcomponentImpl per fragment after the null check.
         */
        private final class MiniPlayerFragmentSubcomponentFactory implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory {
            @Override
            public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent create(MiniPlayerFragment fragment) {
                Preconditions.checkNotNull(fragment);
                return new MiniPlayerFragmentSubcomponentImpl(fragment);
            }
        }

        /**
         * Injects the feedback dialog with two presenters and analytics.
         */
        private final class FeedbackDialogSubcomponentImpl implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent {
            private FeedbackDialogSubcomponentImpl(FeedbackDialog dialog) {
            }

            @Override
            public void inject(FeedbackDialog dialog) {
                injectFeedbackDialog(dialog);
            }

            /**
             * New FeedbackPresenter per call, using the UI scheduler and the user DAO.
             */
            private FeedbackPresenter getFeedbackPresenter() {
                return new FeedbackPresenter(provideUiSchedulerProvider.get(), provideUserDaoProvider.get());
            }

            /**
             * AppRatePresenter combines user config, user data and preferences with a clock from
             * the dialog module; provideSystemClock is called as a static method, so no clock
             * provider is stored.
             */
            private AppRatePresenter getAppRatePresenter() {
                return new AppRatePresenter(userConfigDaoProvider.get(), provideUserDaoProvider.get(), userPreferencesProvider.get(), DialogModule_ProvideSystemClockFactory.provideSystemClock(), provideUiSchedulerProvider.get());
            }

            /**
             * The injector is set first, then the feedback and app rate presenters; each inject
             * call therefore builds two fresh presenters.
             */
            @CanIgnoreReturnValue
            private FeedbackDialog injectFeedbackDialog(FeedbackDialog instance) {
                DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, PlaylistTipsActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
                FeedbackDialog_MembersInjector.injectPresenter(instance, getFeedbackPresenter());
                FeedbackDialog_MembersInjector.injectAppRatePresenter(instance, getAppRatePresenter());
                FeedbackDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
                return instance;
            }
        }

        /**
         * Creates the feedback subcomponent; it needs no module, since nothing it provides depends
         * on the dialog.
         */
        private final class FeedbackDialogSubcomponentFactory implements DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory {
            @Override
            public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent create(FeedbackDialog dialog) {
                Preconditions.checkNotNull(dialog);
                return new FeedbackDialogSubcomponentImpl(dialog);
            }
        }

        /**
         * Injects the sound effect dialog; the playlist item comes from the dialog, so the dialog
         * is wrapped as a provider.
         */
        private final class SoundEffectDialogSubcomponentImpl implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent {
            private Provider<SoundEffectDialog> arg0Provider;
            private Provider<PlaylistItem> providePlaylistItemProvider;

            /**
             * Provider wiring happens once here, so later inject calls reuse it.
             */
            private SoundEffectDialogSubcomponentImpl(SoundEffectDialog.Module module, SoundEffectDialog dialog) {
                initialize(module, dialog);
            }

            /**
             * The order matters: arg0Provider must exist before the item factory captures it, or
             * that factory would hold a null reference.
             */
            private void initialize(SoundEffectDialog.Module module, SoundEffectDialog dialog) {
                arg0Provider = InstanceFactory.create(dialog);
                // DoubleCheck caches the item, so the module reads it from the dialog only on the
                // first get() and later presenters get the same PlaylistItem.
                providePlaylistItemProvider = DoubleCheck.provider(SoundEffectDialog_Module_ProvidePlaylistItemFactory.create(module, arg0Provider));
            }

            @Override
            public void inject(SoundEffectDialog dialog) {
                injectSoundEffectDialog(dialog);
            }

            /**
             * Builds the presenter through its static factory method; the sound effects DAO,
             * scheduler and analytics are fetched anew and the item comes from the cache.
             */
            private SoundEffectDialogPresenter getSoundEffectDialogPresenter() {
                return SoundEffectDialogPresenter_Factory.newInstance(soundEffectsDaoProvider.get(), provideUiSchedulerProvider.get(), providePlaylistItemProvider.get(), analyticsProvider.get());
            }

            /**
             * Fills the image loader, presenter, analytics and UI scheduler; no Android injector
             * is set for this dialog.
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

        private final class SoundEffectDialogSubcomponentFactory implements DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory {
            @Override
            public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent create(SoundEffectDialog dialog) {
                Preconditions.checkNotNull(dialog);
                // A new SoundEffectDialog.Module is made for each dialog, so cached values never
                // pass from one dialog to another.
                return new SoundEffectDialogSubcomponentImpl(new SoundEffectDialog.Module(), dialog);
            }
        }

        /**
         * Injects the crossfade dialog, whose presenter needs a playlist id held as a String.
         */
        private final class CrossfadeDialogSubcomponentImpl implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent {
            private Provider<CrossfadeDialog> arg0Provider;
            private Provider<String> providePlaylistIdProvider;

            private CrossfadeDialogSubcomponentImpl(CrossfadeDialog.Module module, CrossfadeDialog dialog) {
                initialize(module, dialog);
            }

            /**
             * Wraps the dialog first, then builds the cached id provider that reads from it.
             */
            private void initialize(CrossfadeDialog.Module module, CrossfadeDialog dialog) {
                arg0Provider = InstanceFactory.create(dialog);
                providePlaylistIdProvider = DoubleCheck.provider(CrossfadeDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
            }

            @Override
            public void inject(CrossfadeDialog dialog) {
                injectCrossfadeDialog(dialog);
            }

            /**
             * New presenter per call; the playlist id comes from the DoubleCheck cache, so it is
             * read from the dialog once per subcomponent.
             */
            private CrossfadeDialogPresenter getCrossfadeDialogPresenter() {
                return new CrossfadeDialogPresenter(playlistsDaoProvider.get(), analyticsProvider.get(), providePlaylistIdProvider.get());
            }

            /**
             * Only the presenter is injected; analytics reaches the dialog only through the
             * presenter.
             */
            @CanIgnoreReturnValue
            private CrossfadeDialog injectCrossfadeDialog(CrossfadeDialog instance) {
                CrossfadeDialog_MembersInjector.injectPresenter(instance, getCrossfadeDialogPresenter());
                return instance;
            }
        }

        private final class CrossfadeDialogSubcomponentFactory implements DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory {
            @Override
            public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent create(CrossfadeDialog dialog) {
                Preconditions.checkNotNull(dialog);
                // Each dialog gets its own module and subcomponent.
                return new CrossfadeDialogSubcomponentImpl(new CrossfadeDialog.Module(), dialog);
            }
        }

        /**
         * Injects the edit playlist dialog; the id, the create and update flags and the music to
         * add are all read from the dialog.
         */
        private final class EditPlaylistDialogSubcomponentImpl implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent {
            private Provider<EditPlaylistDialog> arg0Provider;
            private Provider<Long> providePlaylistIdProvider;
            private Provider<Boolean> provideCreateProvider;
            private Provider<Boolean> provideUpdateProvider;
            private Provider<MusicItem> provideMusicToAddProvider;
            private Provider<EditPlaylistPresenter> editPlaylistPresenterProvider;

            private EditPlaylistDialogSubcomponentImpl(EditPlaylistDialog.Module module, EditPlaylistDialog dialog) {
                initialize(module, dialog);
            }

            /**
             * The four dialog-backed providers must be assigned before
             * editPlaylistPresenterProvider, because its factory captures their current
             * references.
             */
            private void initialize(EditPlaylistDialog.Module module, EditPlaylistDialog dialog) {
                arg0Provider = InstanceFactory.create(dialog);
                // Here the playlist id is a Long, unlike the String id of the crossfade dialog.
                providePlaylistIdProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvidePlaylistIdFactory.create(module, arg0Provider));
                provideCreateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideCreateFactory.create(module, arg0Provider));
                provideUpdateProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideUpdateFactory.create(module, arg0Provider));
                provideMusicToAddProvider = DoubleCheck.provider(EditPlaylistDialog_Module_ProvideMusicToAddFactory.create(module, arg0Provider));
                // The presenter itself is cached, so repeated inject calls on one subcomponent
                // hand the dialog the same EditPlaylistPresenter; the playlists DAO provider is
                // passed as a provider, not as a value.
                editPlaylistPresenterProvider = DoubleCheck.provider(EditPlaylistDialog_Module_EditPlaylistPresenterFactory.create(module, DaggerAppComponent.this.playlistsDaoProvider, providePlaylistIdProvider, provideCreateProvider, provideUpdateProvider, provideMusicToAddProvider));
            }

            @Override
            public void inject(EditPlaylistDialog dialog) {
                injectEditPlaylistDialog(dialog);
            }

            @CanIgnoreReturnValue
            private EditPlaylistDialog injectEditPlaylistDialog(EditPlaylistDialog instance) {
                // The presenter comes from the cached provider, while preferences and analytics
                // are fetched from the outer providers on each call.
                EditPlaylistDialog_MembersInjector.injectPresenter(instance, editPlaylistPresenterProvider.get());
                EditPlaylistDialog_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
                EditPlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
                return instance;
            }
        }

        private final class EditPlaylistDialogSubcomponentFactory implements DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory {
            @Override
            public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent create(EditPlaylistDialog dialog) {
                Preconditions.checkNotNull(dialog);
                // A new module per dialog keeps each dialog's cached presenter and values
                // separate.
                return new EditPlaylistDialogSubcomponentImpl(new EditPlaylistDialog.Module(), dialog);
            }
        }

        /**
         * Injects the remove playlist dialog; it keeps the dialog and module directly instead of
         * wrapping them in providers.
         */
        private final class RemovePlaylistDialogSubcomponentImpl implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
            private final RemovePlaylistDialog arg0;
            private final RemovePlaylistDialog.Module module;

            /**
             * No caching is set up: the playlist id is read from the module each time it is
             * needed.
             */
            private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module module, RemovePlaylistDialog dialog) {
                this.arg0 = dialog;
                this.module = module;
            }

            @Override
            public void inject(RemovePlaylistDialog dialog) {
                injectRemovePlaylistDialog(dialog);
            }

            /**
             * Builds a presenter and sets analytics; each call reads the playlist id again.
             */
            @CanIgnoreReturnValue
            private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
                RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
                RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
                return instance;
            }

            /**
             * Returns the id that module.providePlaylistWithSongs reads from the dialog, a long
             * despite the method's name; it is called once per presenter built.
             */
            private long getNamedLong() {
                return module.providePlaylistWithSongs(arg0);
            }

            /**
             * New presenter per call, pairing the playlists DAO with the id just read from the
             * dialog.
             */
            private RemovePlaylistPresenter getRemovePlaylistPresenter() {
                return new RemovePlaylistPresenter(playlistsDaoProvider.get(), getNamedLong());
            }
        }

        private final class RemovePlaylistDialogSubcomponentFactory implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
            @Override
            public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(RemovePlaylistDialog dialog) {
                Preconditions.checkNotNull(dialog);
                // Creates a new module and subcomponent for each dialog after the null check.
                return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), dialog);
            }
        }

        /**
         * Subcomponent for the add break dialog; like the remove dialog, it keeps the dialog and
         * module and reads values on demand.
         */
        private final class AddBreakDialogSubcomponentImpl implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
            private final AddBreakDialog arg0;
            private final AddBreakDialog.Module module;

            private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module, AddBreakDialog dialog) {
                this.arg0 = dialog;
                this.module = module;
            }

            @Override
            public void inject(AddBreakDialog dialog) {
                injectAddBreakDialog(dialog);
            }

            /**
             * Reads the playlist id from the dialog through the module on each call; nothing is
             * cached.
             */
            private long getNamedLong() {
                return module.providePlaylistId(arg0);
            }

            /**
             * Calls the static module factory method with the module and dialog, giving a
             * PlaylistItem despite the method's name.
             */
            private PlaylistItem getNamedPlaylistItem() {
                return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
            }

            /**
             * Builds a new presenter through its static factory from the playlists DAO, the id and
             * item just read, analytics and the UI scheduler.
             */
            private AddBreakDialogPresenter getAddBreakDialogPresenter() {
                return AddBreakDialogPresenter_Factory.newInstance(playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), analyticsProvider.get(), provideUiSchedulerProvider.get());
            }
        }
    }
}
