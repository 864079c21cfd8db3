/*
 * Fills the injectable fields of a fragment instance: variant 0 treats the target as a
 * MiniPlayerFragment, any other value as a PickImageFragment. Dependencies come from the app-level
 * providers and the activity-level injector, each fetched when onEvent runs and stored directly in
 * the instance.
 */
package app.injection2;

import app.core4.AudioButtonsManager;
import app.events2.EventHandler;
import app.feed.MiniPlayerPresenter;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import common.MainThreadSchedulers;

public final class ComponentInjectorD implements EventHandler {
    public final AppMembersInjector app;
    public final ActivityInjector3 effect;
    // Selects which target type this injector fills in.
    public final int variant;

    public ComponentInjectorD(AppMembersInjector app, ActivityInjector3 effect, int variant) {
        this.variant = variant;
        this.app = app;
        this.effect = effect;
    }

    @Override
    public final void onEvent(Object target) {
        switch (variant) {
            case 0: {
                MiniPlayerFragment instance = (MiniPlayerFragment) target;
                // Lifecycle helper is taken from the activity-level injector instead of the app
                // providers.
                instance.lifecycleHelper = effect.androidInjector();
                // volumeProvider goes to the presenter as a provider, not a value; the session
                // holder and the player controller are fetched and cast here, so a mismatched type
                // fails with ClassCastException.
                instance.presenter = new MiniPlayerPresenter((com.qualarel.zumba.session.MediaSessionHolder) app.tempoProvider.get(), new AudioButtonsManager((app.player.PlayerSessionController) app.routeProvider.get()), app.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                instance.controller = (com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager) app.appStateProvider.get();
                return;
            }
            default: {
                PickImageFragment instance = (PickImageFragment) target;
                instance.imageHelper = (com.qualarel.zumba.utils.ImageHelper) app.sleepProvider.get();
                // sharedProvider must hold a Dagger Provider at this point, or the cast throws.
                instance.activityCallbacks = (com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks) ((dagger.internal.Provider) effect.sharedProvider).get();
                instance.analytics = (app.analytics2.AnalyticsTracker) app.sessionManager.get();
                return;
            }
        }
    }
}
