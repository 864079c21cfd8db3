/*
 * Fills a fragment's fields from the app component's providers and the ModuleHolder, with caseId
 * picking which fragment type onEvent expects: 0 means MiniPlayerFragment, and every other value,
 * including the 1 that TaskFactory passes, means PickImageFragment.
 */
package app.injection2;

import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import app.analytics2.AnalyticsTracker;
import app.core4.AudioButtonsManager;
import app.dispatch5.ModuleHolder;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.events2.EventHandler;
import app.lambda.PickImageFragment;
import com.qualarel.zumba.session.MediaSessionHolder;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.player.PlayerSessionController;
import dagger.internal.Provider;
import common.MainThreadSchedulers;

public final class MembersInjector implements EventHandler {
    public final int caseId;
    public final AppMembersInjector component;
    /**
     * Supplies the activity callbacks provider and the mini-player helper, alongside the
     * component's app-wide providers.
     */
    public final ModuleHolder config;

    public MembersInjector(final AppMembersInjector component, final ModuleHolder config, final int caseId) {
        this.caseId = caseId;
        this.component = component;
        this.config = config;
    }

    @Override
    public final void onEvent(final Object obj) {
        switch (this.caseId) {
            // Each field is assigned from a provider's get() at injection time; a wrong obj type
            // fails at the cast before any field is set.
            default: {
                final PickImageFragment pickImageFragment = (PickImageFragment)obj;
                pickImageFragment.imageHelper = (ImageHelper)this.component.sleepProvider.get();
                pickImageFragment.activityCallbacks = (ActivityCallbacks)((Provider)this.config.activityCallbacksProvider).get();
                pickImageFragment.analytics = (AnalyticsTracker)this.component.sessionManager.get();
                return;
            }
            case 0: {
                final MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment)obj;
                miniPlayerFragment.lifecycleHelper = this.config.miniPlayerHelper();
                // A new presenter is built on every injection, wrapping the session holder and an
                // AudioButtonsManager over the route controller; volumeProvider is handed over as
                // a provider rather than a resolved value, and the main-thread scheduler is passed
                // in.
                miniPlayerFragment.presenter = new MiniPlayerPresenter((MediaSessionHolder)this.component.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController)this.component.routeProvider.get()), this.component.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                miniPlayerFragment.controller = (MiniPlayerVisibilityManager)this.component.miniPlayerVisibilityManagerProvider.get();
                return;
            }
        }
    }
}
