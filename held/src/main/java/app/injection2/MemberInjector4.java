/*
 * Fills the injectable fields of one of two fragment types, picked by the kind fixed at
 * construction. Kind 0 gives a MiniPlayerFragment its lifecycle helper, a newly built presenter
 * and its visibility manager. Any other kind gives a PickImageFragment its image helper, activity
 * callbacks and analytics tracker. Container providers supply the shared parts, and the
 * ActivityInjector3 supplies the lifecycle helper and the callbacks.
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
import dagger.internal.Provider;

public final class MemberInjector4 implements EventHandler {
    public final ActivityInjector3 factory;
    public final AppMembersInjector container;
    /**
     * Read only in onEvent, where 0 is the only value tested, so every other value injects a
     * PickImageFragment.
     */
    public final int kind;

    public MemberInjector4(AppMembersInjector container, ActivityInjector3 delegate, int kind) {
        this.kind = kind;
        this.container = container;
        this.factory = delegate;
    }

    @Override
    public final void onEvent(Object effect) {
        AppMembersInjector container = this.container;
        switch (kind) {
            case 0: {
                MiniPlayerFragment fragment = (MiniPlayerFragment) effect;
                fragment.lifecycleHelper = factory.lifecycleHelper();
                // A new presenter is built on every call. volumeProvider is handed over as it is,
                // whereas the session holder and the player session controller are resolved
                // through get() here.
                fragment.presenter = new MiniPlayerPresenter((MediaSessionHolder) container.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) container.routeProvider.get()), container.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                fragment.controller = (MiniPlayerVisibilityManager) container.miniPlayerVisibilityManagerProvider.get();
                return;
            }
            default: {
                PickImageFragment fragment = (PickImageFragment) effect;
                fragment.imageHelper = (ImageHelper) container.sleepProvider.get();
                fragment.activityCallbacks = (ActivityCallbacks) ((Provider) factory.activityCallbacksProvider).get();
                fragment.analytics = (AnalyticsTracker) container.sessionManager.get();
                return;
            }
        }
    }
}
