/*
 * Completes injection for a MiniPlayerFragment or a PickImageFragment, selected by the caseId that
 * FragmentInjectorFactory passes in. Each onEvent call writes the fragment's fields from the app
 * component and the activity-level module.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import app.core4.AudioButtonsManager;
import app.events2.EventHandler;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.injection.ActivityMembersInjector;
import app.lambda.PickImageFragment;
import com.qualarel.zumba.session.MediaSessionHolder;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.player.PlayerSessionController;
import common.MainThreadSchedulers;
import dagger.internal.Provider;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;

public final class ViewInjector implements EventHandler {
    public final int caseId;
    public final app.injection2.AppMembersInjector component;
    public final ActivityMembersInjector module;

    public ViewInjector(AppMembersInjector component, ActivityMembersInjector module,int i ) {
        this.caseId=i;
        this.component=component;
        this.module=module;
    }
    @Override
    public final void onEvent(Object obj) {
         // Only 0 picks the mini-player branch; every other caseId treats obj as a
         // PickImageFragment.
         switch (this.caseId){
             case 0:
                 MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) obj;
                 miniPlayerFragment.lifecycleHelper = module.buildNavigationFactories();
                 // The presenter receives volumeProvider unresolved, plus a new
                 // AudioButtonsManager wrapping the session controller from routeProvider, so each
                 // injection builds its own button manager.
                 miniPlayerFragment.presenter = new MiniPlayerPresenter((MediaSessionHolder) component.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) component.routeProvider.get()), component.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                 miniPlayerFragment.controller = (MiniPlayerVisibilityManager) component.miniPlayerVisibilityManagerProvider.get();
                 return;
             default:
                 PickImageFragment pickImageFragment = (PickImageFragment) obj;
                 pickImageFragment.imageHelper = (ImageHelper) component.sleepProvider.get();
                 // stopStream is viewed as a Provider and resolved now, so the fragment holds the
                 // callbacks object that is current at injection time.
                 pickImageFragment.activityCallbacks = (ActivityCallbacks) ((Provider) module.stopStream).get();
                 pickImageFragment.analytics = (AnalyticsTracker) component.sessionManager.get();
                 return;
         }
    }
}
