/*
 * Injects dependencies into the fragment passed to onEvent: with kind 0 the object must be a
 * MiniPlayerFragment, and with any other kind a PickImageFragment. A mismatch throws
 * ClassCastException at the cast. Each field is set from a provider on the shared
 * AppMembersInjector or from the ActivityInjector3 helper. A fresh get() is made on every call, so
 * calling onEvent twice on the same fragment assigns every field again.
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

public final class ComponentInjector2 implements EventHandler {
    public final int kind;
    public final AppMembersInjector component;
    public final ActivityInjector3 helper;

    public ComponentInjector2(AppMembersInjector appMembersInjector, ActivityInjector3 activityInjector3, int i) {
        this.kind = i;
        this.component = appMembersInjector;
        this.helper = activityInjector3;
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
                // createScreenMap4 is called on each injection, and its result is not cached in
                // this class.
                miniPlayerFragment.mediator = this.helper.createScreenMap4();
                appMembersInjector = this.component;
                // The session holder and player controller are resolved here, and the
                // AudioButtonsManager is newly built per fragment. volumeProvider is handed over
                // unresolved, as the provider object.
                miniPlayerFragment.drawable = new MiniPlayerPresenter((MediaSessionHolder) appMembersInjector.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) appMembersInjector.routeProvider.get()), appMembersInjector.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                miniPlayerFragment.position = (MiniPlayerVisibilityManager) appMembersInjector.miniPlayerVisibilityManagerProvider.get();
                return;
            default:
                pickImageFragment = (PickImageFragment) obj;
                appMembersInjector = this.component;
                pickImageFragment.imageHelper = (ImageHelper) appMembersInjector.sleepProvider.get();
                // provider3 is cast to Dagger's Provider before get(), so it must hold a Provider
                // at runtime or the cast throws ClassCastException.
                pickImageFragment.activityCallbacks = (ActivityCallbacks) ((Provider) this.helper.provider3).get();
                pickImageFragment.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
        }
    }
}
