/*
 * Injects the fragments of the tips activity by kind: 0 the mini player, 1 the image picker, and
 * any other value TrimTip. Each branch casts the instance and reads its values from the app
 * component and the activity component. The mini player gets a new presenter and an injector map
 * on each injection. The picker takes three ready values. TrimTip receives only an injector map.
 */
package app.injection2;

import app.core4.AudioButtonsManager;
import app.events2.EventHandler;
import app.feed.MiniPlayerPresenter;
import app.miniplayer2.MiniPlayerFragment;
import app.player.PlayerSessionController;
import app.tips.TrimTip;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.session.MediaSessionHolder;
import common.MainThreadSchedulers;

/**
 * Injector of the tips activity's (PlaylistTipsActivity, ActivityComponent) fragments, MediaInjectorFactory
 * 0, 2 and default: kind 0 the mini player, 1 the image picker (PickImageFragment), 2 TrimTip.
 */
public final class TipsFragmentInjector implements EventHandler {
    /**
     * Values other than 0 and 1 all reach the default branch and are cast to TrimTip.
     */
    public final int kind;
    public final AppMembersInjector component;
    public final ActivityComponent activityComponent;

    public TipsFragmentInjector(AppMembersInjector component, ActivityComponent activityComponent, int kind) {
        this.kind = kind;
        this.component = component;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void onEvent(Object instance) {
        AppMembersInjector component = this.component;
        switch (kind) {
            case 0: {
                MiniPlayerFragment fragment = (MiniPlayerFragment) instance;
                fragment.lifecycleHelper = activityComponent.buildInjectorMap();
                // volumeProvider is passed as a provider, not a value, while the session holder
                // and controller are resolved now; the presenter observes on the main thread
                // scheduler.
                fragment.presenter = new MiniPlayerPresenter((MediaSessionHolder) component.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) component.routeProvider.get()), component.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                fragment.controller = (MiniPlayerVisibilityManager) component.visibilityManagerProvider.get();
                return;
            }
            case 1: {
                // The image picker, filled as FieldInjector 1 fills it.
                app.lambda.PickImageFragment fragment = (app.lambda.PickImageFragment) instance;
                fragment.imageHelper = (com.qualarel.zumba.utils.ImageHelper) component.sleepProvider.get();
                // The activity callbacks come from the activity component, not the app component.
                fragment.activityCallbacks = (com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks) activityComponent.getZeroProvider().get();
                fragment.analytics = (app.analytics2.AnalyticsTracker) component.sessionManager.get();
                return;
            }
            // Every unmatched kind ends here, so an instance of another type fails with
            // ClassCastException.
            default:
                ((TrimTip) instance).setInjector(activityComponent.buildInjectorMap());
                return;
        }
    }
}
