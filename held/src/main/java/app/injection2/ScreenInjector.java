/*
 * Fills the injected fields of a mini player fragment or an image picker fragment, as chosen by
 * classId; FragmentFactory builds it with 0 for MiniPlayerFragment and 1 for PickImageFragment.
 * Values come from two sources: app-level providers on component and the activity-level parent.
 * The providers are read at each inject call, so the instance can be reused for later fragments of
 * the same type.
 */
package app.injection2;

import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import app.analytics2.AnalyticsTracker;
import app.core4.AudioButtonsManager;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.lambda.PickImageFragment;
import com.qualarel.zumba.session.MediaSessionHolder;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.player.PlayerSessionController;
import common.MainThreadSchedulers;
import dagger.android.AndroidInjector;

public final class ScreenInjector implements AndroidInjector {
    // 0 injects a MiniPlayerFragment, anything else a PickImageFragment.
    public final int classId;
    public final ActivityComponentInjector parent;
    public final AppMembersInjector component;

    public ScreenInjector(AppMembersInjector component, ActivityComponentInjector parent, int i) {
        this.classId = i;
        this.component = component;
        this.parent = parent;
    }

    @Override
    public final void inject(Object obj) {
        switch (this.classId) {
            case 0:
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) obj;
                // The injector field takes the navigation map the parent creates; the presenter is
                // then built anew on every inject call.
                miniPlayerFragment.injector = this.parent.createNavigationMapV2();
                // The presenter gets the media session holder, an audio buttons manager wrapping
                // the current player session controller, the mini player source field as is, and
                // the main-thread scheduler.
                miniPlayerFragment.presenter = new MiniPlayerPresenter(
                        (MediaSessionHolder) this.component.mediaSessionHolderProvider.get(),
                        new AudioButtonsManager(
                                (PlayerSessionController) this.component.playerSessionControllerProvider.get()),
                        this.component.miniPlayerSource,
                        MainThreadSchedulers.mainThreadScheduler());
                miniPlayerFragment.controller = (MiniPlayerVisibilityManager) this.component.miniPlayerVisibilityManagerProvider.get();
                return;
            default:
                PickImageFragment pickImageFragment = (PickImageFragment) obj;
                pickImageFragment.imageHelper = (ImageHelper) this.component.imageHelperProvider.get();
                // Unlike the other two image picker fields, the activity callbacks come from the
                // parent's session provider and not from the app component.
                pickImageFragment.activityCallbacks = (ActivityCallbacks) this.parent.sessionProvider.get();
                pickImageFragment.analytics =
                        (AnalyticsTracker) this.component.analyticsTrackerProvider.get();
                return;
        }
    }
}
