/*
 * Fills a fragment's public fields directly, choosing by kind: 0 sets up the mini player and any
 * other value sets up the image picker. Each onEvent() builds a new MiniPlayerPresenter and
 * AudioButtonsManager. The remaining values come from the module's and the holder's providers.
 */
package app.injection2;

import app.analytics2.AnalyticsTracker;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import dagger.internal.Provider;
import app.dispatch5.ModuleHolder;
import com.qualarel.zumba.utils.ImageHelper;
import app.feed.MiniPlayerPresenter;
import app.lambda.PickImageFragment;
import app.events2.EventHandler;
import com.qualarel.zumba.session.MediaSessionHolder;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.core4.AudioButtonsManager;
import app.player.PlayerSessionController;
import common.MainThreadSchedulers;

public final class MemberInjector5 implements EventHandler {
    public final int kind;
    public final AppMembersInjector module;
    public final ModuleHolder holder;

    public MemberInjector5(AppMembersInjector module, ModuleHolder holder, int kind) {
        this.kind = kind;
        this.module = module;
        this.holder = holder;
    }

    @Override
    public final void onEvent(Object root) {
        switch (kind) {
            case 0: {
                MiniPlayerFragment fragment = (MiniPlayerFragment) root;
                // Uses the holder's short lifecycle helper. SecondaryMemberInjector's matching
                // branch calls getLifecycleHelperAlt() instead, and that is the only difference
                // between the two mini-player branches.
                fragment.lifecycleHelper = holder.getLifecycleHelperShort();
                AppMembersInjector module = this.module;
                // The volume provider itself is passed rather than a value from its get(). The
                // scheduler is the main-thread one from MainThreadSchedulers.
                fragment.presenter = new MiniPlayerPresenter((MediaSessionHolder) module.mediaSessionProvider.get(),
                        new AudioButtonsManager((PlayerSessionController) module.playerSessionProvider.get()),
                        module.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                fragment.controller = (MiniPlayerVisibilityManager) module.visibilityManagerProvider.get();
                return;
            }
            default: {
                // Any kind other than 0, negatives included, expects a PickImageFragment, and the
                // cast throws before any field is written otherwise.
                PickImageFragment fragment = (PickImageFragment) root;
                AppMembersInjector module = this.module;
                fragment.imageHelper = (ImageHelper) module.imageHelperProvider.get();
                // The stored provider is cast to Provider and its result to ActivityCallbacks. A
                // different stored type fails here, after imageHelper has already been set.
                fragment.activityCallbacks = (ActivityCallbacks) ((Provider) holder.activityCallbacksProvider).get();
                fragment.analytics = (AnalyticsTracker) module.sessionManager.get();
                return;
            }
        }
    }
}
