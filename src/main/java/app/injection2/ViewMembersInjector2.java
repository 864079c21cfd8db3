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
import dagger.internal.Provider;

/**
 * Injects members into the mini player fragment (switch id 0) and the pick image fragment
 * (any other id), using the create video playlist scope.
 */
public final class ViewMembersInjector2 implements AndroidInjector {
  public final int switchId;

  public final AppMembersInjector component;

  public final CreateVideoPlaylistComponent scopeSource;

  public ViewMembersInjector2(AppMembersInjector component,
      CreateVideoPlaylistComponent scopeSource, int switchId) {
    this.switchId = switchId;
    this.component = component;
    this.scopeSource = scopeSource;
  }

  /**
   * Same shape as SwitchingMembersInjector, but scoped to CreateVideoPlaylistComponent. Id 0 is
   * the mini player case; every other id, negatives included, is the pick image case.
   */
  @Override
  public final void inject(Object instance) {
    switch (switchId) {
      case 0:
      {
        MiniPlayerFragment fragment = (MiniPlayerFragment) instance;
        fragment.lifecycleHelper = scopeSource.viewModelFactories();
        fragment.presenter = new MiniPlayerPresenter((MediaSessionHolder) component.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) component.routeProvider.get()), component.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
        fragment.controller = (MiniPlayerVisibilityManager) component.visibilityManagerProvider.get();
        return;
      }

      default:
      {
        PickImageFragment fragment = (PickImageFragment) instance;
        fragment.imageHelper = (ImageHelper) component.sleepProvider.get();
        // errorStream is cast to Provider and resolved on each injection. A value of another type
        // throws ClassCastException, and the result must be an ActivityCallbacks.
        fragment.activityCallbacks = (ActivityCallbacks) ((Provider) scopeSource.errorStream).get();
        fragment.analytics = (AnalyticsTracker) component.sessionManager.get();
        return;
      }
    }
  }
}
