/*
 * Wires dependencies into two activities and the dialogs they open, building per-screen object
 * graphs on top of four app-wide providers held by the outer component. A factory's create checks
 * its argument for null and returns a subcomponent bound to that one activity or dialog; calling
 * inject on the result then fills the target's fields through the matching MembersInjector
 * helpers. Nested classes reach the app-wide providers through DaggerAppComponent.this and the
 * share screen's callbacks provider through the enclosing instance. The four provider fields must
 * be set before any inject runs, since every injection path calls get on at least one of them.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dagger.modules.ActivityModule_CreatePlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_SharePlaylistActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dao.PlaylistsDao;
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
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule_ProvideActivityCallbacksFactory;
import com.qualarel.zumba.utils.ImageHelper;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_Module_ProvidePlaylistSongsFactory;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistModule_AddSongsFragment;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistModule_BrowseFragment;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistPresenter;
import com.qualarel.zumba.view.playlist.share.SharePlaylistActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Outer component; its inner subcomponent classes are non-static so each one can read this
 * instance's provider fields directly.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * App-wide providers shared by every subcomponent below; they are read on each injection
     * rather than copied into the subcomponents.
     */
    private Provider<Analytics> analyticsProvider;
    private Provider<PlaylistsDao> playlistsDaoProvider;
    private Provider<ImageHelper> provideImageHelperProvider;
    private Provider<Scheduler> provideUiSchedulerProvider;

    /**
     * Object graph scoped to one SharePlaylistActivity; the dialog factories nested inside it
     * share its activityCallbacksProvider, so dialogs opened here get callbacks tied to this
     * activity.
     */
    private final class SharePlaylistActivitySubcomponentImpl
            implements ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent {
        private Provider<ActivityCallbacks> activityCallbacksProvider;

        private SharePlaylistActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModule, SharePlaylistActivity sharePlaylistActivity) {
            initialize(activityCallbacksModule, sharePlaylistActivity);
        }

        /**
         * The provider is not wrapped in DoubleCheck here, so caching of the callbacks, if any, is
         * left to the factory itself.
         */
        private void initialize(ActivityCallbacksModule activityCallbacksModule, SharePlaylistActivity sharePlaylistActivity) {
            this.activityCallbacksProvider = ActivityCallbacksModule_ProvideActivityCallbacksFactory.create(activityCallbacksModule, sharePlaylistActivity);
        }

        @Override
        public void inject(SharePlaylistActivity activity) {
        }

        /**
         * Builds a RemovePlaylistDialog's presenter from the shared DAO plus a long derived from
         * the dialog itself.
         */
        private final class RemovePlaylistDialogSubcomponentImpl
                implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent {
            private final RemovePlaylistDialog arg0;
            private final RemovePlaylistDialog.Module module;

            private RemovePlaylistDialogSubcomponentImpl(RemovePlaylistDialog.Module module, RemovePlaylistDialog arg0) {
                this.arg0 = arg0;
                this.module = module;
            }

            /**
             * Asks the per-dialog module for the long, passing the dialog so the value can come
             * from the dialog's own state.
             */
            private long getNamedLong() {
                return module.providePlaylistWithSongs(arg0);
            }

            /**
             * A new presenter is built on every call, so each inject gives the dialog a fresh
             * presenter.
             */
            private RemovePlaylistPresenter getRemovePlaylistPresenter() {
                return new RemovePlaylistPresenter((PlaylistsDao) DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong());
            }

            @Override
            public void inject(RemovePlaylistDialog dialog) {
                injectRemovePlaylistDialog(dialog);
            }

            @CanIgnoreReturnValue
            private RemovePlaylistDialog injectRemovePlaylistDialog(RemovePlaylistDialog instance) {
                // The presenter is set before analytics; both come from separate lookups, so
                // neither depends on the other being present.
                RemovePlaylistDialog_MembersInjector.injectPresenter(instance, getRemovePlaylistPresenter());
                RemovePlaylistDialog_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.this.analyticsProvider.get());
                return instance;
            }
        }

        /**
         * Each create call makes a fresh RemovePlaylistDialog.Module, so no module state carries
         * over between dialogs.
         */
        private final class RemovePlaylistDialogSubcomponentFactory
                implements DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory {
            @Override
            public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent create(RemovePlaylistDialog dialog) {
                // Fails fast with a NullPointerException when no dialog is given, before a
                // subcomponent is built.
                Preconditions.checkNotNull(dialog);
                return new RemovePlaylistDialogSubcomponentImpl(new RemovePlaylistDialog.Module(), dialog);
            }
        }

        /**
         * Builds an AddBreakDialog's presenter from the shared DAO, analytics and UI scheduler
         * plus two values taken from the dialog through its module.
         */
        private final class AddBreakDialogSubcomponentImpl
                implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
            private final AddBreakDialog arg0;
            private final AddBreakDialog.Module module;

            private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module, AddBreakDialog arg0) {
                this.arg0 = arg0;
                this.module = module;
            }

            private long getNamedLong() {
                return module.providePlaylistId(arg0);
            }

            /**
             * Goes through the generated provision helper rather than calling the module directly,
             * unlike getNamedLong.
             */
            private PlaylistItem getNamedPlaylistItem() {
                return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
            }

            /**
             * Arguments follow the presenter's constructor order: DAO, the long id, the
             * PlaylistItem, analytics, then the UI scheduler.
             */
            private AddBreakDialogPresenter getAddBreakDialogPresenter() {
                return AddBreakDialogPresenter_Factory.newInstance((PlaylistsDao) DaggerAppComponent.this.playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), (Analytics) DaggerAppComponent.this.analyticsProvider.get(), (Scheduler) DaggerAppComponent.this.provideUiSchedulerProvider.get());
            }

            @Override
            public void inject(AddBreakDialog dialog) {
                injectAddBreakDialog(dialog);
            }

            @CanIgnoreReturnValue
            private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
                // Analytics and the UI scheduler are each fetched twice per injection, once for
                // the presenter and once for the dialog's own fields, so the dialog and presenter
                // share an instance only if those providers return the same object each time.
                AddBreakDialog_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.this.analyticsProvider.get());
                AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
                AddBreakDialog_MembersInjector.injectUiScheduler(instance, (Scheduler) DaggerAppComponent.this.provideUiSchedulerProvider.get());
                return instance;
            }
        }

        private final class AddBreakDialogSubcomponentFactory
                implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
            @Override
            public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog dialog) {
                Preconditions.checkNotNull(dialog);
                return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), dialog);
            }
        }

        /**
         * Needs no per-dialog values; its injections draw only on the app-wide image helper and
         * the enclosing share activity's callbacks.
         */
        private final class PickImageDialogSubcomponentImpl
                implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
            /**
             * The dialog argument is accepted to match the factory call but is not stored.
             */
            private PickImageDialogSubcomponentImpl(PickImageDialog pickImageDialog) {
            }

            @Override
            public void inject(PickImageDialog dialog) {
                injectPickImageDialog(dialog);
            }

            @CanIgnoreReturnValue
            private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
                PickImageDialog_MembersInjector.injectImageHelper(instance, (ImageHelper) DaggerAppComponent.this.provideImageHelperProvider.get());
                // Reads the outer SharePlaylistActivitySubcomponentImpl's provider, so this dialog
                // only works when created under a share-activity subcomponent.
                PickImageDialog_MembersInjector.injectActivityCallbacks(instance, (ActivityCallbacks) SharePlaylistActivitySubcomponentImpl.this.activityCallbacksProvider.get());
                return instance;
            }
        }

        /**
         * Unlike the other two dialog factories, builds no module because
         * PickImageDialogSubcomponentImpl takes only the dialog.
         */
        private final class PickImageDialogSubcomponentFactory
                implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
            @Override
            public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog dialog) {
                Preconditions.checkNotNull(dialog);
                return new PickImageDialogSubcomponentImpl(dialog);
            }
        }
    }

    /**
     * Entry point for share-activity graphs; each create gives the activity its own subcomponent
     * and its own ActivityCallbacksModule.
     */
    private final class SharePlaylistActivitySubcomponentFactory
            implements ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory {
        @Override
        public ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent create(SharePlaylistActivity activity) {
            Preconditions.checkNotNull(activity);
            // A fresh ActivityCallbacksModule per activity keeps callbacks from one activity out
            // of another's graph.
            return new SharePlaylistActivitySubcomponentImpl(new ActivityCallbacksModule(), activity);
        }
    }

    /**
     * Object graph scoped to one CreatePlaylistActivity, with slots for factory providers of the
     * fragments and dialogs shown from that activity.
     */
    private final class CreatePlaylistActivitySubcomponentImpl
            implements ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent {
        private Provider<ActivityCallbacks> activityCallbacksProvider;
        private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;
        private Provider<CreatePlaylistModule_AddSongsFragment.AddSongsFragmentSubcomponent.Factory> addSongsFragmentSubcomponentFactoryProvider;
        private Provider<CreatePlaylistModule_BrowseFragment.BrowseFragmentSubcomponent.Factory> browseFragmentSubcomponentFactoryProvider;
        private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;
        private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;
        private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;
        private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;
        private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;
        private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;
        private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;
        /**
         * Held so bindings that need the activity instance can reach it after construction.
         */
        private final CreatePlaylistActivity arg0;

        private CreatePlaylistActivitySubcomponentImpl(ActivityCallbacksModule module, CreatePlaylistActivity arg0) {
            this.arg0 = arg0;
            initialize(module, arg0);
        }

        private void initialize(ActivityCallbacksModule module, CreatePlaylistActivity arg0) {
            // DoubleCheck.provider caches the first value returned, so every get on this
            // subcomponent yields the same ActivityCallbacks for the activity's lifetime.
            this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(module));
        }
    }
}
