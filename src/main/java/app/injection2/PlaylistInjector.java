/*
 * Injects a mini player fragment or a playlist bottom sheet fragment; which one is fixed by the
 * constructor that ran, with classId 0 for the mini player and 1 for the sheet. Both constructors
 * wrap the fragment in a FragmentHolder and put two DoubleCheck providers over it. Each fragment
 * value is therefore computed once and then shared by every inject call and every get() within one
 * call. onEvent only forwards to inject, so the object can serve as an EventHandler.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import app.factory2.VideoPlayerController;
import app.factory2.VideoSession;
import app.miniplayer.MiniPlayerPresenter;
import app.home.PlaylistRepository;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.dao.PlaylistsDao;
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
import app.inject.FragmentHolder;
import dagger.internal.Provider;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public final class PlaylistInjector implements app.events2.EventHandler {
    // The fragment injector factories hand it on as an EventHandler.
    @Override
    public final void onEvent(Object instance) { inject(instance); }


    public PlaylistInjector(AppMembersInjector component, PlaylistBottomSheetFragment fragment) {
        this.classId = 1;
        this.holder = FragmentHolder.create(fragment);
        // The sheet's values come from ExtraProvider with selectors 25 and 24. inject casts the
        // first to Observable and the second to BasicPlaylistInfo.
        this.videoProvider = DoubleCheck.provider(new ExtraProvider(this.holder, 25));
        this.playlistProvider = DoubleCheck.provider(new ExtraProvider(this.holder, 24));
        this.component = component;
    }

    // 0 injects a MiniPlayerFragment, anything else a PlaylistBottomSheetFragment.
    public final int classId;
    /**
     * Per-fragment providers whose value types differ by constructor; the two inject branches cast
     * them accordingly.
     */
    public final Provider playlistProvider;
    public final Provider videoProvider;
    public final AppMembersInjector component;
    public final FragmentHolder holder;

    public PlaylistInjector(AppMembersInjector component, MiniPlayerFragment fragment) {
        this.classId = 0;
        this.component = component;
        this.holder = FragmentHolder.create(fragment);
        // For the mini player, ArgumentProvider with 1 and 0 supplies what inject reads as a Video
        // and as a Boolean.
        this.videoProvider = DoubleCheck.provider(new ArgumentProvider(this.holder, 1));
        this.playlistProvider = DoubleCheck.provider(new ArgumentProvider(this.holder, 0));
    }

    @Override
    public final void inject(Object target) {
        switch (this.classId) {
            case 0:
                {
                    MiniPlayerFragment fragment = (MiniPlayerFragment) target;

                    // The presenter combines the fragment's Video and Boolean with the main-thread
                    // scheduler and the app's video session.
                    fragment.presenter = new MiniPlayerPresenter(
                            (Video) this.videoProvider.get(),
                            MainThreadSchedulers.mainThreadScheduler(),
                            (VideoSession) this.component.videoSessionProvider.get(),
                            (Boolean) this.playlistProvider.get()
                    );

                    fragment.videoPlayer = (VideoPlayerController) this.component.videoPlayerControllerProvider.get();
                    return;
                }
            default:
                {
                    // The cast throws ClassCastException if a mini player fragment is passed to an
                    // injector built by the sheet constructor, because classId selects this
                    // branch.
                    PlaylistBottomSheetFragment fragment = (PlaylistBottomSheetFragment) target;

                    fragment.analytics = (AnalyticsTracker) this.component.analyticsTrackerProvider.get();

                    // The same BasicPlaylistInfo, memoised by DoubleCheck, reaches both this
                    // presenter and the inner CreateOneTouchPlaylistPresenter. The inner presenter
                    // is built with false and a tracker from a separate provider call.
                    fragment.presenter = new PlaylistSheetPresenter(
                            Observable.defer(() -> (Observable) this.videoProvider.get()), // the sheet's button clicks: its view exists only once subscribed (onViewCreated)
                            (BasicPlaylistInfo) this.playlistProvider.get(),
                            (PlaylistsDao) this.component.legacyPlaylistsDaoProvider.get(),
                            new CreateOneTouchPlaylistPresenter(
                                    false,
                                    (BasicPlaylistInfo) this.playlistProvider.get(),
                                    (playlists.PlaylistRepository) this.component.userPlaylistsRepositoryProvider.get(),
                                    (Scheduler) this.component.schedulerProvider.get(),
                                    (AnalyticsTracker) this.component.analyticsTrackerProvider.get()
                            ),
                            (Analytics) this.component.legacyAnalyticsProvider.get()
                    );

                    // The navigation state is assigned last and is not used by either presenter.
                    fragment.navController = (NavigationState) this.component.navigationStateProvider.get();
                    return;
                }
        }
    }
}
