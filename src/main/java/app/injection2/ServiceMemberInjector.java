/*
 * Sets a fragment's injected fields in onEvent, drawing on the app component and an
 * ActivityInjector3 module: type 0 handles MiniPlayerFragment, every other type PickImageFragment.
 * It does the same work as MemberInjector3, but takes the fragment injector from androidInjector()
 * and the callbacks provider from sharedProvider.
 */
package app.injection2;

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
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import dagger.internal.Provider;
import com.qualarel.zumba.session.MediaSessionHolder;

public final class ServiceMemberInjector implements EventHandler {

    public final int type;
    public final AppMembersInjector component;
    public final ActivityInjector3 module;

    public ServiceMemberInjector(AppMembersInjector component, ActivityInjector3 module, int type) {
        this.type = type;
        this.component = component;
        this.module = module;
    }

    @Override // app.events2.EventHandler
    public final void onEvent(Object object) {
        // Any value other than 0, negative included, selects the PickImageFragment branch.
        switch (this.type) {
            case 0:
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) object;
                // androidInjector() is called anew for each fragment; whether it returns the same
                // object each time depends on the module.
                miniPlayerFragment.lifecycleHelper = this.module.androidInjector();
                // Each fragment gets its own presenter and AudioButtonsManager; volumeProvider
                // goes in unresolved.
                miniPlayerFragment.presenter = new MiniPlayerPresenter((MediaSessionHolder) this.component.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) this.component.routeProvider.get()), this.component.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                miniPlayerFragment.controller = (MiniPlayerVisibilityManager) this.component.miniPlayerVisibilityManagerProvider.get();
                return;
            default:
                PickImageFragment pickImageFragment = (PickImageFragment) object;
                pickImageFragment.imageHelper = (ImageHelper) this.component.sleepProvider.get();
                // sharedProvider must hold a Provider or this cast throws, leaving imageHelper set
                // and analytics unset.
                pickImageFragment.activityCallbacks = (ActivityCallbacks) ((Provider) this.module.sharedProvider).get();
                pickImageFragment.analytics = (AnalyticsTracker) this.component.sessionManager.get();
                return;
        }
    }
}
