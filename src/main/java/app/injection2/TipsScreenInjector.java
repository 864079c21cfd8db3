/*
 * Injects the tips activity's screens. Kind 0 passes the feedback dialog to a shared helper, and
 * every other kind sets a TipFragment's injector; EndTutorialTip reaches the default because it is
 * a TipFragment. Both branches use a new injector map from the activity component.
 */
package app.injection2;

import app.dispatch5.ConnectionListenerKt;
import app.events2.EventHandler;
import app.tips.TipFragment;
import feedback.FeedbackDialogFragment;

/**
 * Injector of the tips activity's (PlaylistTipsActivity, ActivityComponent) screens, MediaInjectorFactory
 * 1, 3 and 4: kind 0 the feedback dialog, 1 a TipFragment, 2 EndTutorialTip (a TipFragment).
 */
public final class TipsScreenInjector implements EventHandler {
    public final int kind;
    public final AppMembersInjector component;
    public final ActivityComponent activityComponent;

    public TipsScreenInjector(AppMembersInjector component, ActivityComponent activityComponent, int kind) {
        this.kind = kind;
        this.component = component;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void onEvent(Object instance) {
        switch (kind) {
            case 0:
                // The shared helper fills the dialog from the app component and this new map.
                ConnectionListenerKt.injectFeedbackDialog(component, (FeedbackDialogFragment) instance, activityComponent.buildInjectorMap());
                return;
            default:
                ((TipFragment) instance).setInjector(activityComponent.buildInjectorMap());
                return;
        }
    }
}
