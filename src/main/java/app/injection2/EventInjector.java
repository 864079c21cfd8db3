/*
 * Injects dependencies into the fragment passed to onEvent, and the kind fixed at construction
 * decides its type. Kind 0 treats the event as a MiniPlayerFragment and any other kind treats it
 * as a PickImageFragment. Values come from the app-level container's providers and from the
 * activity component module.
 */
package app.injection2;

import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import app.analytics2.AnalyticsTracker;
import app.core4.AudioButtonsManager;
import app.events2.EventHandler;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.lambda.PickImageFragment;
import com.qualarel.zumba.session.MediaSessionHolder;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.player.PlayerSessionController;
import common.MainThreadSchedulers;
import dagger.internal.Provider;

/** Members injector for the mini player and pick image fragments, chosen by kind. */
public final class EventInjector implements EventHandler {
  private final int kind;
  private final AppMembersInjector container;
  private final ActivityComponent module;

  public EventInjector(AppMembersInjector container, ActivityComponent module, int kind) {
    this.kind = kind;
    this.container = container;
    this.module = module;
  }

  @Override
  public final void onEvent(Object event) {
    switch(kind) {
      case 0:
      {
        // The cast is not checked against kind, so an event of the other type throws
        // ClassCastException.
        MiniPlayerFragment c = (MiniPlayerFragment) event;
        final AppMembersInjector s = container;
        c.lifecycleHelper = module.buildInjectorMap();
        // A new presenter and AudioButtonsManager are built on each injection. volumeProvider is
        // passed as the provider object itself, not as a value taken from it.
        c.presenter = new MiniPlayerPresenter((MediaSessionHolder) s.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) s.routeProvider.get()), s.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
        c.controller = (MiniPlayerVisibilityManager) s.miniPlayerVisibilityManagerProvider.get();
        break;
      }
      default:
      {
        PickImageFragment c = (PickImageFragment) event;
        final AppMembersInjector s = container;
        c.imageHelper = (ImageHelper) s.sleepProvider.get();
        // Each get() here resolves at injection time, so the fragment receives whatever the
        // provider returns at that moment.
        c.activityCallbacks = (ActivityCallbacks) ((Provider) module.getZeroProvider()).get();
        c.analytics = (AnalyticsTracker) s.sessionManager.get();
        break;
      }
    }
  }
}
