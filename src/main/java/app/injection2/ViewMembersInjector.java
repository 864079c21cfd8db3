/*
 * Injects dependencies into five kinds of dialog and fragment, chosen by the kind number given at
 * construction. Shared objects come from the AppMembersInjector, and one screen-specific value
 * comes from the Provider that the chosen constructor builds. Each of the four constructors wraps
 * the screen instance it receives with FragmentHolder.create, and some also combine it with the
 * component's gsonProvider, libraryProvider and hintProvider. inject casts its argument to the
 * type for its kind range, reads provider once and writes the fields; onEvent forwards to inject.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import app.crossfade.CrossfadeDialogFragment;
import app.featureflags.FeatureFlagRouter;
import app.home.PlaylistRepository;
import app.home.SoundEffectsRepository;
import app.main.NavigationState;
import app.media.Adapter;
import app.miniplayer.ArgumentProvider;
import app.music.category.CategoryPresenter;
import onetouch.CreateOneTouchPlaylistPresenter;
import app.player3.VideoListViewModel;
import app.playlist.name.PlaylistNameDialogFragment;
import app.playlist.name.PlaylistNameViewModel;
import app.playlist.remove.RemovePlaylistDialog;
import app.playlist.remove.RemovePlaylistModule;
import app.playlist7.MusicPlaylistBottomSheet;
import app.playlist7.PlaylistViewModel;
import app.playlists.PlaylistObservables;
import com.qualarel.zumba.preferences.UserPreferences;
import common.MainThreadSchedulers;
import app.soundeffect2.SoundEffectDialog;
import app.inject.FragmentHolder;
import app.ui.layout.LayoutUtilsKt;
import app.ui.layout.NameDialogProvidersKt;
import io.reactivex.rxjava3.core.Scheduler;
import com.qualarel.zumba.api.model.BasicPlaylistInfo;
import com.qualarel.zumba.audio.model.PlaylistItem;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import video.ViewModelProvider;
import video.VolumeVideoFragment;

public final class ViewMembersInjector implements app.events2.EventHandler {
    // The fragment injector factories hand it on as an EventHandler.
    @Override
    public final void onEvent(Object instance) { inject(instance); }

    /**
     * Chooses the branch of inject: 1 to 5 the crossfade dialog, 6 to 11 the playlist name dialog,
     * 12 to 16 the remove dialog, 17 to 21 the sound effect dialog, and anything else, including
     * 0, the video fragment.
     */
    public final int kind;
    /**
     * Component whose providers and createResourceProvider supply the shared dependencies; every
     * branch reads from it.
     */
    public final AppMembersInjector component;
    /**
     * Built once by the constructor and read through get() on each inject. Its value must be of
     * the type the kind's branch casts to, or inject throws ClassCastException: a String for 1 to
     * 5, a PlaylistNameViewModel for 6 to 11, PlaylistObservables for 12 to 16, a PlaylistItem for
     * 17 to 21, and a VideoListViewModel otherwise.
     */
    public final Provider provider;

    /**
     * Combines five sources into the one provider: the RemovePlaylistModule, the wrapped dialog
     * and three component providers.
     */
    public ViewMembersInjector(AppMembersInjector appMembersInjector, RemovePlaylistModule qrCodeEncoder, RemovePlaylistDialog removePlaylistDialog, int i) {
        this.kind = i;
        this.component = appMembersInjector;
        this.provider = LayoutUtilsKt.lazyCombineFive(qrCodeEncoder, FragmentHolder.create(removePlaylistDialog), appMembersInjector.gsonProvider, appMembersInjector.libraryProvider, appMembersInjector.hintProvider);
    }

    /**
     * Wraps only the dialog, through lazyWrapAlt, with no component providers.
     */
    public ViewMembersInjector(AppMembersInjector appMembersInjector, SoundEffectDialog soundEffectDialog, int i) {
        this.kind = i;
        this.component = appMembersInjector;
        this.provider = LayoutUtilsKt.lazyWrapAlt(FragmentHolder.create(soundEffectDialog));
    }

    /**
     * Wraps only the fragment, through lazyWrap.
     */
    public ViewMembersInjector(AppMembersInjector appMembersInjector, CrossfadeDialogFragment crossfadeDialogFragment, int i) {
        this.kind = i;
        this.component = appMembersInjector;
        this.provider = LayoutUtilsKt.lazyWrap(FragmentHolder.create(crossfadeDialogFragment));
    }

    /**
     * Combines the wrapped dialog with the component's gsonProvider, libraryProvider and
     * hintProvider.
     */
    public ViewMembersInjector(AppMembersInjector appMembersInjector, PlaylistNameDialogFragment playlistNameDialogFragment, int i) {
        this.kind = i;
        this.component = appMembersInjector;
        this.provider = NameDialogProvidersKt.lazyCombineFour(FragmentHolder.create(playlistNameDialogFragment), appMembersInjector.gsonProvider, appMembersInjector.libraryProvider, appMembersInjector.hintProvider);
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        AppMembersInjector appMembersInjector = this.component;
        // The argument must be of the type for this kind; otherwise the first cast throws
        // ClassCastException before any field is set.
        switch (this.kind) {
            // Kinds 1 to 5 run identical code. Each call stores a new CategoryPresenter on the
            // CrossfadeDialogFragment, built from the legacy playlists DAO, the analytics tracker,
            // the provider's String and the main-thread scheduler.
            case 1:
                ((CrossfadeDialogFragment) obj).presenter = new CategoryPresenter((com.qualarel.zumba.dao.PlaylistsDao) appMembersInjector.legacyPlaylistsDaoProvider.get(), (AnalyticsTracker) appMembersInjector.sessionManager.get(), (String) this.provider.get(), MainThreadSchedulers.mainThreadScheduler());
                return;
            case 2:
                ((CrossfadeDialogFragment) obj).presenter = new CategoryPresenter((com.qualarel.zumba.dao.PlaylistsDao) appMembersInjector.legacyPlaylistsDaoProvider.get(), (AnalyticsTracker) appMembersInjector.sessionManager.get(), (String) this.provider.get(), MainThreadSchedulers.mainThreadScheduler());
                return;
            case 3:
                ((CrossfadeDialogFragment) obj).presenter = new CategoryPresenter((com.qualarel.zumba.dao.PlaylistsDao) appMembersInjector.legacyPlaylistsDaoProvider.get(), (AnalyticsTracker) appMembersInjector.sessionManager.get(), (String) this.provider.get(), MainThreadSchedulers.mainThreadScheduler());
                return;
            case 4:
                ((CrossfadeDialogFragment) obj).presenter = new CategoryPresenter((com.qualarel.zumba.dao.PlaylistsDao) appMembersInjector.legacyPlaylistsDaoProvider.get(), (AnalyticsTracker) appMembersInjector.sessionManager.get(), (String) this.provider.get(), MainThreadSchedulers.mainThreadScheduler());
                return;
            case 5:
                ((CrossfadeDialogFragment) obj).presenter = new CategoryPresenter((com.qualarel.zumba.dao.PlaylistsDao) appMembersInjector.legacyPlaylistsDaoProvider.get(), (AnalyticsTracker) appMembersInjector.sessionManager.get(), (String) this.provider.get(), MainThreadSchedulers.mainThreadScheduler());
                return;
            // Kinds 6 to 11 are identical: the presenter comes from the provider and analytics
            // comes from sessionManager.
            case 6:
                PlaylistNameDialogFragment playlistNameDialogFragment = (PlaylistNameDialogFragment) obj;
                // The provider is read on every injection, so each dialog injected through this
                // object gets whatever get() returns at that time.
                playlistNameDialogFragment.presenter = (PlaylistNameViewModel) this.provider.get();
                playlistNameDialogFragment.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
            case 7:
                PlaylistNameDialogFragment playlistNameDialogFragment2 = (PlaylistNameDialogFragment) obj;
                playlistNameDialogFragment2.presenter = (PlaylistNameViewModel) this.provider.get();
                playlistNameDialogFragment2.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
            case 8:
                PlaylistNameDialogFragment playlistNameDialogFragment3 = (PlaylistNameDialogFragment) obj;
                playlistNameDialogFragment3.presenter = (PlaylistNameViewModel) this.provider.get();
                playlistNameDialogFragment3.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
            case 9:
                PlaylistNameDialogFragment playlistNameDialogFragment4 = (PlaylistNameDialogFragment) obj;
                playlistNameDialogFragment4.presenter = (PlaylistNameViewModel) this.provider.get();
                playlistNameDialogFragment4.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
            case 10:
                PlaylistNameDialogFragment playlistNameDialogFragment5 = (PlaylistNameDialogFragment) obj;
                playlistNameDialogFragment5.presenter = (PlaylistNameViewModel) this.provider.get();
                playlistNameDialogFragment5.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
            case 11:
                PlaylistNameDialogFragment playlistNameDialogFragment6 = (PlaylistNameDialogFragment) obj;
                playlistNameDialogFragment6.presenter = (PlaylistNameViewModel) this.provider.get();
                playlistNameDialogFragment6.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
            // Kinds 12 to 16 are identical and fill the RemovePlaylistDialog's presenter and
            // analytics.
            case 12:
                RemovePlaylistDialog removePlaylistDialog = (RemovePlaylistDialog) obj;
                removePlaylistDialog.presenter = (PlaylistObservables) this.provider.get();
                // Analytics is set after the presenter, so an exception from the provider leaves
                // analytics unset.
                removePlaylistDialog.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
            case 13:
                RemovePlaylistDialog removePlaylistDialog2 = (RemovePlaylistDialog) obj;
                removePlaylistDialog2.presenter = (PlaylistObservables) this.provider.get();
                removePlaylistDialog2.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
            case 14:
                RemovePlaylistDialog removePlaylistDialog3 = (RemovePlaylistDialog) obj;
                removePlaylistDialog3.presenter = (PlaylistObservables) this.provider.get();
                removePlaylistDialog3.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
            case 15:
                RemovePlaylistDialog removePlaylistDialog4 = (RemovePlaylistDialog) obj;
                removePlaylistDialog4.presenter = (PlaylistObservables) this.provider.get();
                removePlaylistDialog4.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
            case 16:
                RemovePlaylistDialog removePlaylistDialog5 = (RemovePlaylistDialog) obj;
                removePlaylistDialog5.presenter = (PlaylistObservables) this.provider.get();
                removePlaylistDialog5.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
            // Kinds 17 to 21 are identical, and the presenter is built here. sessionManager and
            // gsonProvider are each called twice, once for the presenter and once for the dialog's
            // own field. The presenter and the dialog therefore share an instance only if those
            // providers return the same one.
            case 17:
                SoundEffectDialog soundEffectDialog = (SoundEffectDialog) obj;
                // createResourceProvider is called on each inject, so every dialog gets the result
                // of its own call.
                soundEffectDialog.imageLoader = appMembersInjector.createResourceProvider();
                // The constructor takes, in order, the repository, the scheduler, the provider's
                // PlaylistItem and the analytics tracker.
                soundEffectDialog.presenter = new app.soundeffect2.SoundEffectDialogPresenter((SoundEffectsRepository) appMembersInjector.dataProvider.get(), (Scheduler) appMembersInjector.gsonProvider.get(), (PlaylistItem) this.provider.get(), (AnalyticsTracker) appMembersInjector.sessionManager.get());
                soundEffectDialog.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                // uiScheduler is the value cast to Scheduler from gsonProvider, the same provider
                // that supplied the presenter's scheduler.
                soundEffectDialog.uiScheduler = (Scheduler) appMembersInjector.gsonProvider.get();
                return;
            case 18:
                SoundEffectDialog soundEffectDialog2 = (SoundEffectDialog) obj;
                soundEffectDialog2.imageLoader = appMembersInjector.createResourceProvider();
                soundEffectDialog2.presenter = new app.soundeffect2.SoundEffectDialogPresenter((SoundEffectsRepository) appMembersInjector.dataProvider.get(), (Scheduler) appMembersInjector.gsonProvider.get(), (PlaylistItem) this.provider.get(), (AnalyticsTracker) appMembersInjector.sessionManager.get());
                soundEffectDialog2.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                soundEffectDialog2.uiScheduler = (Scheduler) appMembersInjector.gsonProvider.get();
                return;
            case 19:
                SoundEffectDialog soundEffectDialog3 = (SoundEffectDialog) obj;
                soundEffectDialog3.imageLoader = appMembersInjector.createResourceProvider();
                soundEffectDialog3.presenter = new app.soundeffect2.SoundEffectDialogPresenter((SoundEffectsRepository) appMembersInjector.dataProvider.get(), (Scheduler) appMembersInjector.gsonProvider.get(), (PlaylistItem) this.provider.get(), (AnalyticsTracker) appMembersInjector.sessionManager.get());
                soundEffectDialog3.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                soundEffectDialog3.uiScheduler = (Scheduler) appMembersInjector.gsonProvider.get();
                return;
            case 20:
                SoundEffectDialog soundEffectDialog4 = (SoundEffectDialog) obj;
                soundEffectDialog4.imageLoader = appMembersInjector.createResourceProvider();
                soundEffectDialog4.presenter = new app.soundeffect2.SoundEffectDialogPresenter((SoundEffectsRepository) appMembersInjector.dataProvider.get(), (Scheduler) appMembersInjector.gsonProvider.get(), (PlaylistItem) this.provider.get(), (AnalyticsTracker) appMembersInjector.sessionManager.get());
                soundEffectDialog4.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                soundEffectDialog4.uiScheduler = (Scheduler) appMembersInjector.gsonProvider.get();
                return;
            case 21:
                SoundEffectDialog soundEffectDialog5 = (SoundEffectDialog) obj;
                soundEffectDialog5.imageLoader = appMembersInjector.createResourceProvider();
                soundEffectDialog5.presenter = new app.soundeffect2.SoundEffectDialogPresenter((SoundEffectsRepository) appMembersInjector.dataProvider.get(), (Scheduler) appMembersInjector.gsonProvider.get(), (PlaylistItem) this.provider.get(), (AnalyticsTracker) appMembersInjector.sessionManager.get());
                soundEffectDialog5.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                soundEffectDialog5.uiScheduler = (Scheduler) appMembersInjector.gsonProvider.get();
                return;
            // Reached by kind 0, by anything above 21 and by negatives. The VolumeVideoFragment
            // gets an Adapter over the provider's VideoListViewModel and a resource provider.
            default:
                VolumeVideoFragment volumeVideoFragment = (VolumeVideoFragment) obj;
                // The Adapter is created per injection and wraps the view model just read from the
                // provider.
                volumeVideoFragment.presenter = new Adapter((VideoListViewModel) this.provider.get());
                volumeVideoFragment.imageLoader = appMembersInjector.createResourceProvider();
                return;
        }
    }
}
