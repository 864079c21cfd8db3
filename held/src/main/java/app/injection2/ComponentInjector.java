/*
 * Fills the injectable fields of the fragment passed to onEvent, with the fragment type chosen by
 * the kind given at construction: kind 0 takes a MiniPlayerFragment and any other kind a
 * PickImageFragment. Values come from providers on the shared AppMembersInjector and on the
 * ActivityComponentInjector. Nothing is returned, and a fragment of the wrong type fails the cast
 * with ClassCastException.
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

public final class ComponentInjector implements EventHandler {
    public final int kind;
    public final AppMembersInjector component;
    public final ActivityComponentInjector provider;

    public ComponentInjector(AppMembersInjector appMembersInjector, ActivityComponentInjector activityComponentInjector, int i) {
        this.kind = i;
        this.component = appMembersInjector;
        this.provider = activityComponentInjector;
    }

    @Override
    public final void onEvent(Object obj) {
        int i = this.kind;
        AppMembersInjector appMembersInjector;
        MiniPlayerFragment miniPlayerFragment;
        PickImageFragment pickImageFragment;
        switch (i) {
            case 0:
                miniPlayerFragment = (MiniPlayerFragment) obj;
                // The mediator comes from the activity-level injector, while the other two fields
                // come from app-level providers.
                miniPlayerFragment.mediator = this.provider.createNavigationMapV1();
                appMembersInjector = this.component;
                // The media session holder and player controller are resolved now, and a new
                // AudioButtonsManager wraps the controller for each fragment. volumeProvider is
                // passed as the provider itself, without get(), so the presenter decides when to
                // resolve it.
                miniPlayerFragment.drawable = new MiniPlayerPresenter((MediaSessionHolder) appMembersInjector.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) appMembersInjector.routeProvider.get()), appMembersInjector.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                miniPlayerFragment.position = (MiniPlayerVisibilityManager) appMembersInjector.miniPlayerVisibilityManagerProvider.get();
                return;
            default:
                pickImageFragment = (PickImageFragment) obj;
                appMembersInjector = this.component;
                pickImageFragment.imageHelper = (ImageHelper) appMembersInjector.sleepProvider.get();
                // In this branch only activityCallbacks comes from the activity-level injector;
                // imageHelper and analytics come from app-level providers.
                pickImageFragment.activityCallbacks = (ActivityCallbacks) this.provider.sessionProvider.get();
                pickImageFragment.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
        }
    }
}
