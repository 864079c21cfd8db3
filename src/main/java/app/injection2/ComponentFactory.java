/*
 * Creates the injector for a fragment of one activity component, choosing by classId. Case 0 and
 * the default return an ActivityInjector for the mini player or the image picker. Case 1 returns
 * an EventHandler lambda that hands the feedback dialog to
 * ConnectionListenerKt.injectFeedbackDialog. create casts the given instance first, so a wrong
 * type or a null fails before any injector is made.
 */
package app.injection2;

import app.dispatch5.ConnectionListenerKt;
import feedback.FeedbackDialogFragment;
import app.inject.ActivityComponent;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import dagger.android.AndroidInjector;

public final class ComponentFactory implements AndroidInjector.Factory {
    // Selects which fragment type this factory creates injectors for.
    public final int classId;
    public final ActivityComponent activityComponent;
    public final AppMembersInjector component;

    public ComponentFactory(AppMembersInjector component, ActivityComponent activityComponent, int i) {
        classId = i;
        this.component = component;
        this.activityComponent = activityComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (classId) {
            case 0:
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) obj;
                miniPlayerFragment.getClass();
                return new ActivityInjector(this.component, this.activityComponent, 0);
            case 1:
                FeedbackDialogFragment feedbackDialogFragment = (FeedbackDialogFragment) obj;
                feedbackDialogFragment.getClass();
                // The feedback dialog of this activity component (as TaskHolder2 17 to 22 inject it for the others).
                return (app.events2.EventHandler) fragment -> ConnectionListenerKt.injectFeedbackDialog(this.component, (FeedbackDialogFragment) fragment, this.activityComponent.buildInjectorMap());
            default:
                PickImageFragment pickImageFragment = (PickImageFragment) obj;
                pickImageFragment.getClass();
                // The default passes 1, which ActivityInjector handles in its PickImageFragment
                // branch.
                return new ActivityInjector(this.component, this.activityComponent, 1);
        }
    }
}
