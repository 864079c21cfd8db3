/*
 * Fills a fragment's injected fields when onEvent receives it: type 0 treats the object as a
 * MiniPlayerFragment, any other type as a PickImageFragment. Values come from the shared component
 * providers and from the module, so every fragment handled by one instance draws on the same
 * sources.
 */
package app.injection2;

import app.events2.EventHandler;
import app.injection.ActivityMembersInjector;
import app.lambda.PickImageFragment;
import app.analytics2.AnalyticsTracker;
import app.core4.AudioButtonsManager;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.player.PlayerSessionController;
import common.MainThreadSchedulers;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import dagger.internal.Provider;
import com.qualarel.zumba.session.MediaSessionHolder;

public final class MemberInjector3 implements EventHandler {

    public final int type;
    public final AppMembersInjector component;
    public final ActivityMembersInjector module;

    public MemberInjector3(AppMembersInjector component, ActivityMembersInjector module, int type) {
        this.type = type;
        this.component = component;
        this.module = module;
    }

    @Override // app.events2.EventHandler
    public final void onEvent(Object object) {
        // Only 0 is tested; types 1, 2 or -1 all fill a PickImageFragment.
        switch (this.type) {
            case 0:
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) object;
                // module.buildNavigationFactoriesAlt() is called once per fragment injected.
                miniPlayerFragment.lifecycleHelper = this.module.buildNavigationFactoriesAlt();
                // A new presenter per fragment; volumeProvider is handed over as is, without
                // get(), while the other two arguments are resolved now.
                miniPlayerFragment.presenter = new MiniPlayerPresenter((MediaSessionHolder) this.component.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) this.component.routeProvider.get()), this.component.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                miniPlayerFragment.controller = (MiniPlayerVisibilityManager) this.component.miniPlayerVisibilityManagerProvider.get();
                return;
            default:
                PickImageFragment pickImageFragment = (PickImageFragment) object;
                pickImageFragment.imageHelper = (ImageHelper) this.component.sleepProvider.get();
                // module.stopStream must hold a Provider; the cast throws ClassCastException
                // otherwise, after imageHelper is already set.
                pickImageFragment.activityCallbacks = (ActivityCallbacks) ((Provider) this.module.stopStream).get();
                pickImageFragment.analytics = (AnalyticsTracker) this.component.sessionManager.get();
                return;
        }
    }
}
