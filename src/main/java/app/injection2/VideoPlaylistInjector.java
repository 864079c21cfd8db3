/*
 * Injects a mini player fragment or a playlist bottom sheet fragment; the constructor used fixes
 * classId at 0 or 1, and inject casts its target to match. Each constructor wraps its fragment in
 * a FragmentHolder and builds two DoubleCheck providers from it. Those values are therefore
 * computed at most once per injector and then reused. All other dependencies come from app-level
 * providers on component and are read at each inject call. onEvent forwards to inject for use as
 * an EventHandler.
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

public final class VideoPlaylistInjector implements app.events2.EventHandler {
    // The fragment injector factories hand it on as an EventHandler.
    @Override
    public final void onEvent(Object instance) { inject(instance); }

    // 0 injects a MiniPlayerFragment, anything else a PlaylistBottomSheetFragment.
    public final int classId;
    public final AppMembersInjector component;
    public final FragmentHolder holder;
    /**
     * The two fragment providers have no fixed value type; the constructor that ran determines
     * what inject casts them to.
     */
    public final Provider videoProvider;
    public final Provider playlistProvider;

    public VideoPlaylistInjector(AppMembersInjector component, PlaylistBottomSheetFragment fragment) {
        classId = 1;
        this.component = component;
        this.holder = FragmentHolder.create(fragment);
        // ExtraProvider receives the selectors 25 and 24 unchanged. This branch later reads the
        // first as an Observable and the second as a BasicPlaylistInfo.
        videoProvider = DoubleCheck.provider(new ExtraProvider(this.holder, 25));
        playlistProvider = DoubleCheck.provider(new ExtraProvider(this.holder, 24));
    }

    public VideoPlaylistInjector(AppMembersInjector component, MiniPlayerFragment fragment) {
        classId = 0;
        this.component = component;
        this.holder = FragmentHolder.create(fragment);
        // Here videoProvider must yield a Video and playlistProvider a Boolean. The
        // PlaylistBottomSheetFragment constructor's providers are read as Observable and
        // BasicPlaylistInfo instead.
        videoProvider = DoubleCheck.provider(new ArgumentProvider(this.holder, 1));
        playlistProvider = DoubleCheck.provider(new ArgumentProvider(this.holder, 0));
    }

    @Override
    public final void inject(Object target) {
        switch (classId) {
            case 0:
                {
                    MiniPlayerFragment fragment = (MiniPlayerFragment) target;

                    // The presenter receives the Video and Boolean memoised for this fragment, the
                    // main-thread scheduler and the app's video session.
                    fragment.presenter = new MiniPlayerPresenter(
                            (Video) videoProvider.get(),
                            MainThreadSchedulers.mainThreadScheduler(),
                            (VideoSession) component.videoSessionProvider.get(),
                            (Boolean) playlistProvider.get()
                    );

                    // The controller is assigned after the presenter, so a failing cast above
                    // leaves this field unset.
                    fragment.videoPlayer = (VideoPlayerController) component.videoPlayerControllerProvider.get();
                    return;
                }
            default:
                {
                    // Passing a mini player fragment here throws ClassCastException, since classId
                    // 1 always selects this branch.
                    PlaylistBottomSheetFragment fragment = (PlaylistBottomSheetFragment) target;

                    fragment.analytics = (AnalyticsTracker) component.analyticsTrackerProvider.get();

                    // Both BasicPlaylistInfo reads return one memoised object, shared by the sheet
                    // presenter and the CreateOneTouchPlaylistPresenter. That inner presenter is
                    // built with false and gets its tracker from another
                    // analyticsTrackerProvider.get() call.
                    fragment.presenter = new PlaylistSheetPresenter(
                            Observable.defer(() -> (Observable) videoProvider.get()), // the sheet's button clicks: its view exists only once subscribed (onViewCreated)
                            (BasicPlaylistInfo) playlistProvider.get(),
                            (PlaylistsDao) component.legacyPlaylistsDaoProvider.get(),
                            new CreateOneTouchPlaylistPresenter(
                                    false,
                                    (BasicPlaylistInfo) playlistProvider.get(),
                                    (playlists.PlaylistRepository) component.userPlaylistsRepositoryProvider.get(),
                                    (Scheduler) component.schedulerProvider.get(),
                                    (AnalyticsTracker) component.analyticsTrackerProvider.get()
                            ),
                            (Analytics) component.legacyAnalyticsProvider.get()
                    );

                    // navController is set last; neither presenter receives it.
                    fragment.navController = (NavigationState) component.navigationStateProvider.get();
                    return;
                }
        }
    }
}
