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
 * 0, 2 and default: kind 0 the mini player, 1 an app.base.BaseFragment (nothing to set), 2 TrimTip.
 */
public final class TipsFragmentInjector implements EventHandler {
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
                fragment.presenter = new MiniPlayerPresenter((MediaSessionHolder) component.tempoProvider.get(), new AudioButtonsManager((PlayerSessionController) component.routeProvider.get()), component.volumeProvider, MainThreadSchedulers.mainThreadScheduler());
                fragment.controller = (MiniPlayerVisibilityManager) component.visibilityManagerProvider.get();
                return;
            }
            case 1:
                // An app.base.BaseFragment declares no injected member.
                return;
            default:
                ((TrimTip) instance).setInjector(activityComponent.buildInjectorMap());
                return;
        }
    }
}
