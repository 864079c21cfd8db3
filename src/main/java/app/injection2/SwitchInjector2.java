/*
 * Injects fields into a MiniPlayerFragment when its switching id is 0, or into a PickImageFragment
 * for any other id, pulling values from the shared AppMembersInjector and the ModuleHolder on
 * every call. SwitchFactory creates these with ids 0 and 1 for exactly those two fragment types.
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

public final class SwitchInjector2 implements EventHandler {

    public final AppMembersInjector appInjector;
    public final ModuleHolder moduleHolder;

    public SwitchInjector2(
            AppMembersInjector appInjector,
            ModuleHolder moduleHolder,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.appInjector = appInjector;
        this.moduleHolder = moduleHolder;
    }

    @Override
    public void onEvent(Object owner) {
        switch (switchingId) {
            case(0):
                // A view of the wrong type throws ClassCastException here, before any field is
                // touched.
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) owner;
                // The lifecycle helper comes from getSourceHolder(), a different ModuleHolder
                // accessor from the ones FieldInjector and Injector call.
                miniPlayerFragment.lifecycleHelper = moduleHolder.getSourceHolder();
                AppMembersInjector injector = appInjector;
                // Each call makes a new presenter and AudioButtonsManager, so a second onEvent on
                // the same fragment replaces them; volumeProvider is handed over as a provider,
                // not resolved here.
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
                // The default branch has no break, which changes nothing because it is the last
                // case.
                PickImageFragment pickImageFragment = (PickImageFragment) owner;
                AppMembersInjector providers = appInjector;
                pickImageFragment.imageHelper = (ImageHelper) providers.sleepProvider.get();
                // Fields are assigned in the order shown; if a provider throws, the later fields
                // stay unset.
                pickImageFragment.activityCallbacks = (ActivityCallbacks) ((Provider) moduleHolder
                .activityCallbacksProvider).get();
                pickImageFragment.analytics = (AnalyticsTracker) providers.sessionManager.get();
        }
    }

    // Selects which target type this instance injects.
    public final int switchingId;

}
