/*
 * Injects dependencies into the dialog or fragment passed to onEvent, chosen by the kind fixed at
 * construction. Kind 0 treats the event as an AppRateDialog and any other kind treats it as a
 * VideoPlaylistFragment. App-wide objects come from the container's providers. The playback
 * controller and injector map come from the navigation activity component and are built anew on
 * each call.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import app.apprate.AppRateDialog;
import app.events2.EventHandler;
import app.main.NavigationState;
import com.qualarel.zumba.utils.NetworkStatusManager;
import io.reactivex.rxjava3.core.Scheduler;
import app.videoplaylist.VideoPlaylistFragment;
import app.videoplaylist.VideoPlaylistPresenter;
import playlists.PlaylistRepository;

/** Members injector for the app rate dialog and the video playlist fragment, chosen by kind. */
public final class ViewInjector2 implements EventHandler {
  private final int kind;
  private final AppMembersInjector container;
  private final NavigationActivityComponent source;

  public ViewInjector2(AppMembersInjector container, NavigationActivityComponent source, int kind) {
    this.kind = kind;
    this.container = container;
    this.source = source;
  }

  @Override
  public final void onEvent(Object event) {
    switch(kind) {
      case 0:
      {
        AppRateDialog c = (AppRateDialog) event;
        final NavigationActivityComponent s = source;
        c.analytics = (AnalyticsTracker) container.sessionManager.get();
        // createPlaybackController is called on each injection, so each dialog receives the object
        // from its own call.
        c.presenter = s.createPlaybackController();
        break;
      }
      default:
      {
        VideoPlaylistFragment c = (VideoPlaylistFragment) event;
        final NavigationActivityComponent s = source;
        c.setInjector(s.createInjectorMap());
        // The repository cast targets playlists.PlaylistRepository. The three Scheduler arguments
        // are ordered only by position, so swapping them compiles but changes which scheduler
        // fills each parameter.
        c.presenter = new VideoPlaylistPresenter((PlaylistRepository) container.hintProvider.get(), (Scheduler) container.gsonProvider.get(), (Scheduler) container.networkSchedulerProvider.get(), (Scheduler) container.computationSchedulerProvider.get(), (NetworkStatusManager) container.authProvider.get());
        c.playlistActions = container.createResourceProvider();
        c.analytics = (AnalyticsTracker) container.sessionManager.get();
        c.navController = (NavigationState) container.featureGate.get();
        c.networkStatusManager = (NetworkStatusManager) container.authProvider.get();
        break;
      }
    }
  }
}
