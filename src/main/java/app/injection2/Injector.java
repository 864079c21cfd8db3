/*
 * Performs field injection for a MiniPlayerFragment when the switching id is 0, or for a
 * PickImageFragment with any other id. Values come from providers on the shared AppMembersInjector
 * and from the ModuleHolder. SecondaryInjectorFactory creates instances with ids 0 and 1 for
 * exactly those two fragment types.
 */
package app.injection2;

import com.qualarel.zumba.session.MediaSessionHolder;
import common.MainThreadSchedulers;
import app.analytics2.AnalyticsTracker;
import app.core4.AudioButtonsManager;
import app.dispatch5.ModuleHolder;
import app.events2.EventHandler;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.player.PlayerSessionController;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import dagger.internal.Provider;

public final class Injector implements EventHandler {

    public final AppMembersInjector appInjector;
    public final ModuleHolder moduleHolder;

    public Injector(
            AppMembersInjector appInjector,
            ModuleHolder moduleHolder,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.appInjector = appInjector;
        this.moduleHolder = moduleHolder;
    }

    @Override
    public void onEvent(Object instance) {
        switch (switchingId) {
            case(0):
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) instance;
                // Unlike FieldInjector, this takes the lifecycle helper from getSwitchSource(),
                // and it reads both the route controller and the visibility manager from
                // appInjector's providers.
                miniPlayerFragment.lifecycleHelper = moduleHolder.getSwitchSource();
                AppMembersInjector injector = appInjector;
                // A new presenter and AudioButtonsManager are created on each call, so a second
                // onEvent on the same fragment replaces them; volumeProvider is handed over
                // unresolved.
                miniPlayerFragment.presenter = new MiniPlayerPresenter(
                        (MediaSessionHolder) injector.tempoProvider.get(),
                        new AudioButtonsManager(
                                (PlayerSessionController) injector.routeProvider.get()
                        ),
                        injector.volumeProvider,
                        MainThreadSchedulers.mainThreadScheduler()
                );
                miniPlayerFragment.controller = (MiniPlayerVisibilityManager) injector
                .appStateProvider.get();
                break;
            default:
                PickImageFragment pickImageFragment = (PickImageFragment) instance;
                AppMembersInjector providers = appInjector;
                pickImageFragment.imageHelper = (ImageHelper) providers.sleepProvider.get();
                // activityCallbacksProvider is cast to Dagger's Provider before get() is called,
                // so a holder storing another type there throws ClassCastException.
                pickImageFragment.activityCallbacks = (ActivityCallbacks) ((Provider) moduleHolder
                .activityCallbacksProvider).get();
                pickImageFragment.analytics = (AnalyticsTracker) providers.sessionManager.get();
                break;
        }
    }

    // Selects which target type this instance injects.
    public final int switchingId;

}
