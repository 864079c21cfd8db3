/*
 * Injects the same two fragment types as MemberInjector4 but draws the activity-level parts from
 * an ActivityInjector4. Kind 0 fills a MiniPlayerFragment with a lifecycle helper from
 * activityInjector(), a newly built MiniPlayerPresenter and the visibility manager. Any other kind
 * fills a PickImageFragment with the image helper, callbacks from getShared() and the analytics
 * tracker. DelegatingFactory creates it with kind 0 or 1 to match these two branches.
 */
package app.injection2;

import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import app.analytics2.AnalyticsTracker;
import app.core4.AudioButtonsManager;
import app.events2.EventHandler;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.player.PlayerSessionController;
import common.MainThreadSchedulers;
import com.qualarel.zumba.session.MediaSessionHolder;

public final class ScopedMemberInjector implements EventHandler {
    public final AppMembersInjector container;
    public final ActivityInjector4 delegate;
    /**
     * Only 0 is tested; 1 and every other value take the PickImageFragment branch.
     */
    public final int kind;

    public ScopedMemberInjector(AppMembersInjector container, ActivityInjector4 delegate, int kind) {
        this.kind = kind;
        this.container = container;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(Object effect) {
        AppMembersInjector container = this.container;
        switch (kind) {
            case 0: {
                MiniPlayerFragment fragment = (MiniPlayerFragment) effect;
                fragment.lifecycleHelper = delegate.activityInjector();
                // The presenter is created per call. volumeProvider is passed as it is rather than
                // through get(), while the session holder and the controller are resolved now.
                fragment.presenter = new MiniPlayerPresenter((MediaSessionHolder) container.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) container.routeProvider.get()), container.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                fragment.controller = (MiniPlayerVisibilityManager) container.miniPlayerVisibilityManagerProvider.get();
                return;
            }
            default: {
                PickImageFragment fragment = (PickImageFragment) effect;
                fragment.imageHelper = (ImageHelper) container.sleepProvider.get();
                fragment.activityCallbacks = (ActivityCallbacks) delegate.getShared().get();
                fragment.analytics = (AnalyticsTracker) container.sessionManager.get();
                return;
            }
        }
    }
}
