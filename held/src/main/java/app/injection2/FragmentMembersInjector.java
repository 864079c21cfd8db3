/*
 * Fills the injected fields of one of two fragment types, chosen by kind, from the shared
 * AppMembersInjector component and the ActivityComponentInjector module. Kind 0 sets up a
 * MiniPlayerFragment with a newly built presenter, and every other kind sets up a
 * PickImageFragment.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import app.core4.AudioButtonsManager;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.player.PlayerSessionController;
import common.MainThreadSchedulers;
import com.qualarel.zumba.session.MediaSessionHolder;
import dagger.android.AndroidInjector;

public final class FragmentMembersInjector implements AndroidInjector {
    public final int kind;
    public final ActivityComponentInjector module;
    public final AppMembersInjector component;

    public FragmentMembersInjector(AppMembersInjector appMembersInjector, ActivityComponentInjector parentModule, int i) {
        this.kind = i;
        this.component = appMembersInjector;
        this.module = parentModule;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        int i = this.kind;
        AppMembersInjector appMembersInjector = this.component;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if obj is not the type that kind selects,
                // before any field is set.
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) obj;
                miniPlayerFragment.injector = this.module.getInjector();
                // A new MiniPlayerPresenter is built on each call. It takes tempoProvider's value,
                // an AudioButtonsManager over routeProvider's value, the volumeProvider itself
                // rather than its value, and the main-thread scheduler.
                miniPlayerFragment.presenter = new MiniPlayerPresenter((MediaSessionHolder) appMembersInjector.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) appMembersInjector.routeProvider.get()), appMembersInjector.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                miniPlayerFragment.controller = (MiniPlayerVisibilityManager) appMembersInjector.miniPlayerVisibilityManagerProvider.get();
                return;
            default:
                PickImageFragment pickImageFragment = (PickImageFragment) obj;
                // The PickImageFragment takes its activity callbacks from the module's provider
                // and its other two fields from the component.
                pickImageFragment.imageHelper = (ImageHelper) appMembersInjector.sleepProvider.get();
                pickImageFragment.activityCallbacks = (ActivityCallbacks) this.module.activityCallbacksProvider.get();
                pickImageFragment.analytics = (AnalyticsTracker) appMembersInjector.sessionManager.get();
                return;
        }
    }
}
