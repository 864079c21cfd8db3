/*
 * Injects dependencies into one of three fragment types passed to onEvent, selected by the kind
 * fixed at construction. Kind 0 is a MiniPlayerFragment, kind 1 a PickImageFragment, and any other
 * value a PlaylistsFragment. App-wide objects come from the container's providers. The injector
 * map and activity callbacks come from the navigation activity component. Presenters and use cases
 * are constructed anew on each call.
 */
package app.injection2;

import app.actions2.PlaylistsFragment;
import app.actions2.PlaylistsPresenter;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import app.analytics2.AnalyticsTracker;
import app.core4.AudioButtonsManager;
import app.coroutine3.SearchRepository;
import app.download.PlaylistSyncManager;
import app.events2.EventHandler;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.featureflags.FeatureFlagRouter;
import app.home.PlaylistRepository;
import app.lambda.PickImageFragment;
import app.main.NavigationState;
import com.qualarel.zumba.session.MediaSessionHolder;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.utils.NetworkStatusManager;
import app.player.PlayerSessionController;
import com.qualarel.zumba.preferences.Preferences;
import common.MainThreadSchedulers;
import app.search2.ValdeDexCreateUseCase;
import app.search2.RateLimitFlowUseCase;
import io.reactivex.rxjava3.core.Scheduler;

/** Members injector for the mini player, pick image and playlists fragments, chosen by kind. */
public final class ServiceInjector implements EventHandler {
  private final int kind;
  private final AppMembersInjector container;
  private final NavigationActivityComponent source;

  public ServiceInjector(AppMembersInjector container, NavigationActivityComponent source,
      int kind) {
    this.kind = kind;
    this.container = container;
    this.source = source;
  }

  @Override
  public final void onEvent(Object event) {
    switch(kind) {
      case 0:
      {
        MiniPlayerFragment c = (MiniPlayerFragment) event;
        final NavigationActivityComponent s = source;
        // createInjectorMap runs on each injection, so each fragment gets the map from its own
        // call.
        c.lifecycleHelper = s.createInjectorMap();
        c.presenter = new MiniPlayerPresenter((MediaSessionHolder) container.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) container.routeProvider.get()), container.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
        c.controller = (MiniPlayerVisibilityManager) container.miniPlayerVisibilityManagerProvider.get();
        break;
      }
      case 1:
      {
        PickImageFragment c = (PickImageFragment) event;
        final AppMembersInjector s = container;
        c.imageHelper = (ImageHelper) s.sleepProvider.get();
        // The callbacks come from the navigation component's provider rather than from the
        // container.
        c.activityCallbacks = (ActivityCallbacks) source.activityCallbacksProvider.get();
        c.analytics = (AnalyticsTracker) s.sessionManager.get();
        break;
      }
      default:
      {
        // Reached by any kind other than 0 or 1. An unexpected kind is therefore treated as a
        // playlists injection, and an event of another type fails the cast.
        PlaylistsFragment c = (PlaylistsFragment) event;
        final NavigationActivityComponent s = source;
        c.setInjector(s.createInjectorMap());
        // The three Scheduler arguments share a type, so only their position keeps their order:
        // gsonProvider, then networkSchedulerProvider, then computationSchedulerProvider. Swapping
        // them still compiles. bufferProvider and headerProvider are each read twice here, and
        // whether both reads return the same instance depends on how those providers are scoped.
        c.presenter = new PlaylistsPresenter((PlaylistRepository) container.libraryProvider.get(), (Scheduler) container.gsonProvider.get(), (Scheduler) container.networkSchedulerProvider.get(), (Scheduler) container.computationSchedulerProvider.get(), (Preferences) container.userDataRepository.get(), (NetworkStatusManager) container.authProvider.get(), (PlaylistSyncManager) container.playlistSyncManagerProvider.get(), new ValdeDexCreateUseCase((SearchRepository) container.bufferProvider.get(), new RateLimitFlowUseCase((SearchRepository) container.bufferProvider.get(), (FeatureFlagRouter) container.headerProvider.get())), (FeatureFlagRouter) container.headerProvider.get());
        c.imageLoader = container.createResourceProvider();
        c.analytics = (AnalyticsTracker) container.sessionManager.get();
        c.navController = (NavigationState) container.featureGate.get();
        // authProvider is queried again rather than reusing the presenter's argument, so the same
        // scoping question applies.
        c.networkStatusManager = (NetworkStatusManager) container.authProvider.get();
        break;
      }
    }
  }
}
