/*
 * Injects a mini-player or image-picker fragment by assigning its public fields: kind 0 chooses
 * the mini player and any other kind the picker. The code matches MemberInjector5, except that the
 * mini player gets getLifecycleHelperAlt() instead of getLifecycleHelperShort(). ScreenFactory
 * creates these injectors with kinds 0 and 1.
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

public final class SecondaryMemberInjector implements EventHandler {
    public final int kind;
    public final AppMembersInjector module;
    public final ModuleHolder holder;

    public SecondaryMemberInjector(AppMembersInjector module, ModuleHolder holder, int kind) {
        this.kind = kind;
        this.module = module;
        this.holder = holder;
    }

    @Override
    public final void onEvent(Object screen) {
        switch (kind) {
            case 0: {
                // A wrong fragment type throws ClassCastException here, before any field is
                // written.
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) screen;
                miniPlayerFragment.lifecycleHelper = holder.getLifecycleHelperAlt();
                AppMembersInjector module = this.module;
                // A new presenter and AudioButtonsManager are built on each onEvent(). The media
                // session and the player controller are taken from the module providers at that
                // moment.
                miniPlayerFragment.presenter = new MiniPlayerPresenter((MediaSessionHolder) module.mediaSessionProvider.get(),
                        new AudioButtonsManager((PlayerSessionController) module.playerSessionProvider.get()),
                        module.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                miniPlayerFragment.controller = (MiniPlayerVisibilityManager) module.visibilityManagerProvider.get();
                return;
            }
            default: {
                // If a provider call fails partway, the fields assigned before it stay set.
                PickImageFragment imageFragment = (PickImageFragment) screen;
                AppMembersInjector module = this.module;
                imageFragment.imageHelper = (ImageHelper) module.imageHelperProvider.get();
                imageFragment.activityCallbacks = (ActivityCallbacks) ((Provider) holder.activityCallbacksProvider).get();
                imageFragment.analytics = (AnalyticsTracker) module.sessionManager.get();
                return;
            }
        }
    }
}
