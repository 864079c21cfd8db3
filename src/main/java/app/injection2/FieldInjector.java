/*
 * Injects fields into one of two fragment types, chosen by a switching id fixed at construction:
 * id 0 fills a MiniPlayerFragment and any other id fills a PickImageFragment. Values come from two
 * places, the providers on the app-level AppMembersInjector and the members of the ModuleHolder,
 * and are fetched again on every onEvent call.
 */
package app.injection2;

import com.qualarel.zumba.session.MediaSessionHolder;
import common.MainThreadSchedulers;
import app.core4.AudioButtonsManager;
import app.dispatch5.ModuleHolder;
import app.events2.EventHandler;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.analytics2.AnalyticsTracker;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.player.PlayerSessionController;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import dagger.internal.Provider;

public final class FieldInjector implements EventHandler {

    public final AppMembersInjector appInjector;
    public final ModuleHolder moduleHolder;

    public FieldInjector(
            AppMembersInjector appInjector,
            ModuleHolder moduleHolder,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.appInjector = appInjector;
        this.moduleHolder = moduleHolder;
    }

    @Override
    public void onEvent(Object view) {
        // The view must match the type that the id expects; otherwise the cast throws
        // ClassCastException before any field is set.
        switch (switchingId) {
            case(0):
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) view;
                ModuleHolder holder = moduleHolder;
                miniPlayerFragment.lifecycleHelper = holder.getInjectorSource();
                AppMembersInjector injector = appInjector;
                // The presenter and its AudioButtonsManager are built new on each call, so
                // injecting the same fragment twice replaces the earlier presenter. The route
                // controller comes from the holder's component cast to AppMembersInjector, not
                // from appInjector, and volumeProvider is passed as the provider itself rather
                // than as its value.
                miniPlayerFragment.presenter = new MiniPlayerPresenter(
                        (MediaSessionHolder) injector.tempoProvider.get(),
                        new AudioButtonsManager(
                                (PlayerSessionController) ((AppMembersInjector) holder.component).routeProvider.get()
                        ),
                        injector.volumeProvider,
                        MainThreadSchedulers.mainThreadScheduler()
                );
                miniPlayerFragment.controller = (MiniPlayerVisibilityManager) injector.miniPlayerVisibilityManagerProvider.get();
                break;
            default:
                PickImageFragment pickImageFragment = (PickImageFragment) view;
                AppMembersInjector providers = appInjector;
                // The three fields are set in the order shown; if one provider's get() throws, the
                // fields after it stay unset.
                pickImageFragment.imageHelper = (ImageHelper) providers.sleepProvider.get();
                pickImageFragment.activityCallbacks = (ActivityCallbacks) ((Provider) moduleHolder
                .activityCallbacksProvider).get();
                pickImageFragment.analytics = (AnalyticsTracker) providers.sessionManager.get();
                break;
        }
    }

    // Selects which target type this instance injects.
    public final int switchingId;

}
