/*
 * Injects either a mini player fragment or a playlist bottom sheet fragment, and the choice is
 * fixed by which constructor ran: the MiniPlayerFragment one sets classId 0, the
 * PlaylistBottomSheetFragment one sets 1. Each constructor wraps its fragment in a FragmentHolder
 * and builds two DoubleCheck providers over it. Each per-fragment value is therefore computed at
 * most once and reused by later inject calls. inject casts the target to the matching type and
 * combines these values with app-level providers on component.
 */
package app.injection2;

import app.inject.FragmentHolder;

import app.analytics2.AnalyticsTracker;
import app.factory2.VideoPlayerController;
import app.factory2.VideoSession;
import app.miniplayer.MiniPlayerPresenter;
import app.home.PlaylistRepository;
import app.main.NavigationState;
import app.miniplayer.ArgumentProvider;
import app.miniplayer.MiniPlayerFragment;
import onetouch.CreateOneTouchPlaylistPresenter;
import app.playlist.ExtraProvider;
import app.playlist.sheet.PlaylistBottomSheetFragment;
import app.playlist.sheet.PlaylistSheetPresenter;
import common.MainThreadSchedulers;
import com.qualarel.zumba.api.model.BasicPlaylistInfo;
import com.meldetor.shared.api.model.Video;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public final class ContentInjector implements app.events2.EventHandler {
    // The fragment injector factories hand it on as an EventHandler.
    @Override
    public final void onEvent(Object instance) { inject(instance); }

    public ContentInjector(AppMembersInjector component, PlaylistBottomSheetFragment fragment) {
        this.classId = 1;
        this.holder = FragmentHolder.create(fragment);
        // The selectors 25 and 24 go to ExtraProvider unchanged. inject reads videoProvider as an
        // Observable and playlistProvider as a BasicPlaylistInfo for this fragment type.
        this.videoProvider = DoubleCheck.provider(new ExtraProvider(this.holder, 25));
        this.playlistProvider = DoubleCheck.provider(new ExtraProvider(this.holder, 24));
        this.component = component;
    }

    // 0 injects a MiniPlayerFragment, anything else a PlaylistBottomSheetFragment.
    public final int classId;
    /**
     * The role of these two providers depends on the constructor, so inject casts each of them
     * differently in its two branches.
     */
    public final Provider playlistProvider;
    public final Provider videoProvider;
    public final AppMembersInjector component;
    public final FragmentHolder holder;

    public ContentInjector(AppMembersInjector component, MiniPlayerFragment fragment) {
        this.classId = 0;
        this.component = component;
        this.holder = FragmentHolder.create(fragment);
        // Read in j as Video and Boolean. The PlaylistBottomSheetFragment constructor's providers
        // are read as Observable and BasicPlaylistInfo.
        this.videoProvider = DoubleCheck.provider(new ArgumentProvider(this.holder, 1));
        this.playlistProvider = DoubleCheck.provider(new ArgumentProvider(this.holder, 0));
    }

    @Override
    public final void inject(Object target) {
        switch (this.classId) {
            case 0:
                {
                    MiniPlayerFragment fragment = (MiniPlayerFragment) target;

                    // The presenter takes the Video and the Boolean held by the fragment's
                    // providers, plus the main-thread scheduler and the app's video session.
                    fragment.presenter = new MiniPlayerPresenter(
                            (Video) this.videoProvider.get(),
                            MainThreadSchedulers.mainThreadScheduler(),
                            (VideoSession) this.component.videoSessionProvider.get(),
                            (Boolean) this.playlistProvider.get()
                    );

                    // A mismatched target type fails at the cast above, before any field is set;
                    // here the player controller is assigned last.
                    fragment.videoPlayer = (VideoPlayerController) this.component.videoPlayerControllerProvider.get();
                    return;
                }
            default:
                {
                    PlaylistBottomSheetFragment fragment = (PlaylistBottomSheetFragment) target;

                    fragment.analytics = (AnalyticsTracker) this.component.analyticsTrackerProvider.get();

                    // playlistProvider.get() is called twice, but DoubleCheck returns the same
                    // BasicPlaylistInfo to both this presenter and the one-touch playlist
                    // presenter. That inner presenter is built with false and takes the tracker
                    // from a second analyticsTrackerProvider.get() call.
                    fragment.presenter = new PlaylistSheetPresenter(
                            Observable.defer(() -> (Observable) this.videoProvider.get()), // the sheet's button clicks: its view exists only once subscribed (onViewCreated)
                            (BasicPlaylistInfo) this.playlistProvider.get(),
                            (com.qualarel.zumba.dao.PlaylistsDao) this.component.legacyPlaylistsDaoProvider.get(),
                            new CreateOneTouchPlaylistPresenter(
                                    false,
                                    (BasicPlaylistInfo) this.playlistProvider.get(),
                                    (playlists.PlaylistRepository) this.component.userPlaylistsRepositoryProvider.get(),
                                    (Scheduler) this.component.schedulerProvider.get(),
                                    (AnalyticsTracker) this.component.analyticsTrackerProvider.get()
                            ),
                            (com.qualarel.zumba.analytics.Analytics) this.component.legacyAnalyticsProvider.get()
                    );

                    // The navigation state is set after the presenter, so a failure while building
                    // the presenter leaves navController unset.
                    fragment.navController = (NavigationState) this.component.navigationStateProvider.get();
                    return;
                }
        }
    }
}
