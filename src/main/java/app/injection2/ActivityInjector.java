/*
 * Does the same two injections as ScreenInjector, but takes its activity-level values from an
 * app.inject.ActivityComponent. The mini player gets lifecycleHelper instead of injector, and its
 * presenter gets the component's volumeProvider. The image picker's callbacks are read from the
 * activity component's updateRequestResults. ComponentFactory builds it with 0 or 1. onEvent only
 * forwards to inject, so the same object works wherever an EventHandler is expected.
 */
package app.injection2;

import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import app.analytics2.AnalyticsTracker;
import app.core4.AudioButtonsManager;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.inject.ActivityComponent;
import app.lambda.PickImageFragment;
import com.qualarel.zumba.session.MediaSessionHolder;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.player.PlayerSessionController;
import common.MainThreadSchedulers;
import dagger.android.AndroidInjector;
import dagger.internal.Provider;

public final class ActivityInjector implements app.events2.EventHandler {
    // The fragment injector factories hand it on as an EventHandler.
    @Override
    public final void onEvent(Object event) { inject(event); }

    // 0 injects a MiniPlayerFragment, anything else a PickImageFragment.
    public final int classId;
    public final AppMembersInjector component;
    public final ActivityComponent superProvider;

    public ActivityInjector(AppMembersInjector component, ActivityComponent superProvider, int i) {
        this.classId = i;
        this.component = component;
        this.superProvider = superProvider;
    }

    @Override
    public final void inject(Object obj) {
        switch (this.classId) {
            case 0:
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) obj;
                // lifecycleHelper receives the map returned by the activity component's
                // buildInjectorMap. ComponentFactory uses the same call to inject the feedback
                // dialog.
                miniPlayerFragment.lifecycleHelper = this.superProvider.buildInjectorMap();
                // The presenter's third argument is the component's volumeProvider field itself,
                // not a value taken from it with get().
                miniPlayerFragment.presenter = new MiniPlayerPresenter(
                        (MediaSessionHolder) this.component.mediaSessionHolderProvider.get(),
                        new AudioButtonsManager(
                                (PlayerSessionController) this.component.playerSessionControllerProvider.get()),
                        this.component.volumeProvider,
                        MainThreadSchedulers.mainThreadScheduler());
                miniPlayerFragment.controller = (MiniPlayerVisibilityManager) this.component.miniPlayerVisibilityManagerProvider.get();
                return;
            default:
                PickImageFragment pickImageFragment = (PickImageFragment) obj;
                // imageHelper and analytics come from app-level providers; only the callbacks
                // below depend on the activity component.
                pickImageFragment.imageHelper = (ImageHelper) this.component.imageHelperProvider.get();
                // updateFlow is cast to Provider before get(), and the cast throws
                // ClassCastException if it holds anything else.
                pickImageFragment.activityCallbacks = (ActivityCallbacks) ((Provider) this.superProvider.updateRequestResults).get();
                pickImageFragment.analytics =
                        (AnalyticsTracker) this.component.analyticsTrackerProvider.get();
                return;
        }
    }
}
