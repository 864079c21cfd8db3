/*
 * Injects dependencies into the fragment passed to onEvent, and the kind fixed at construction
 * decides its type. Kind 0 treats the event as a MiniPlayerFragment and any other kind treats it
 * as a PickImageFragment. App-wide objects come from the container's providers. The lifecycle
 * helper and activity callbacks come from the activity members injector.
 */
package app.injection2;

import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import app.analytics2.AnalyticsTracker;
import app.core4.AudioButtonsManager;
import dagger.internal.Provider;
import app.events2.EventHandler;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.lambda.PickImageFragment;
import com.qualarel.zumba.session.MediaSessionHolder;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.player.PlayerSessionController;
import common.MainThreadSchedulers;
import app.injection.ActivityMembersInjector;

/** Members injector for the mini player and pick image fragments, chosen by kind. */
public final class ListenerInjector implements EventHandler {
  private final int kind;
  private final AppMembersInjector container;
  /**
   * Activity-level source. It supplies the lifecycle helper map and, through its stateReplay
   * field, the activity callbacks.
   */
  private final ActivityMembersInjector source;

  public ListenerInjector(AppMembersInjector container, ActivityMembersInjector source, int kind) {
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
        final AppMembersInjector s = container;
        // buildNavigationFactoriesExtended is called on each injection, so each fragment gets the
        // result of its own call.
        c.lifecycleHelper = source.buildNavigationFactoriesExtended();
        c.presenter = new MiniPlayerPresenter((MediaSessionHolder) s.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) s.routeProvider.get()), s.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
        c.controller = (MiniPlayerVisibilityManager) s.miniPlayerVisibilityManagerProvider.get();
        break;
      }
      default:
      {
        PickImageFragment c = (PickImageFragment) event;
        final AppMembersInjector s = container;
        c.imageHelper = (ImageHelper) s.sleepProvider.get();
        // stateReplay is read as a field and cast to Provider. It must hold a Provider when this
        // branch runs, or a ClassCastException follows.
        c.activityCallbacks = (ActivityCallbacks) ((Provider) source.stateReplay).get();
        c.analytics = (AnalyticsTracker) s.sessionManager.get();
        break;
      }
    }
  }
}
