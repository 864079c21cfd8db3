/*
 * Fills the fields of the mini player fragment for switch id 0 and the pick image fragment for any
 * other id. Values come from two sources: app-wide providers on the component and activity-level
 * ones on the scope given at construction. Nothing is kept between calls, so each inject reads the
 * providers again.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import com.qualarel.zumba.analytics.Analytics;
import app.core4.AudioButtonsManager;
import app.lambda.PickImageFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.player.PlayerSessionController;
import common.MainThreadSchedulers;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.session.MediaSessionHolder;
import dagger.android.AndroidInjector;

/**
 * Injects members into the mini player fragment (switch id 0) and the pick image fragment
 * (any other id), using the activity scope.
 */
public final class SwitchingMembersInjector implements app.events2.EventHandler {
  // The fragment injector factories hand it on as an EventHandler.
  @Override
  public final void onEvent(Object instance) { inject(instance); }

  public final int switchId;

  public final AppMembersInjector component;

  /**
   * Activity-level injector supplying the lifecycle helper factory and the activity callbacks
   * provider.
   */
  public final ActivityComponentInjector scope;

  public SwitchingMembersInjector(AppMembersInjector component,
      ActivityComponentInjector scope, int switchId) {
    this.switchId = switchId;
    this.component = component;
    this.scope = scope;
  }

  /**
   * A wrong instance type throws ClassCastException at the first cast.
   */
  @Override
  public final void inject(Object instance) {
    switch (switchId) {
      case 0:
      {
        MiniPlayerFragment fragment = (MiniPlayerFragment) instance;
        fragment.lifecycleHelper = scope.factory();
        // A new presenter and buttons manager are built on each call; the volume provider itself
        // is passed, not a value read from it.
        fragment.presenter = new MiniPlayerPresenter((MediaSessionHolder) component.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) component.routeProvider.get()), component.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
        fragment.controller = (MiniPlayerVisibilityManager) component.visibilityManagerProvider.get();
        return;
      }

      default:
      {
        PickImageFragment fragment = (PickImageFragment) instance;
        fragment.imageHelper = (ImageHelper) component.sleepProvider.get();
        // Activity callbacks come from the activity scope, while the image helper and analytics
        // come from the app component.
        fragment.activityCallbacks = (ActivityCallbacks) scope.sessionProvider.get();
        fragment.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }
    }
  }
}
