/*
 * Builds the member injector for one of three fragment types, chosen by the classId fixed at
 * construction: 0 for the mini player, 1 for the feedback dialog, and any other value for the
 * image picker. create first casts the incoming instance to the type its case expects, so a
 * fragment that does not match the classId fails with ClassCastException before any injector is
 * made. Every returned injector receives this factory's component and parent.
 */
package app.injection2;

import app.base.FragmentInjector;
import feedback.FeedbackDialogFragment;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import dagger.android.AndroidInjector;

public final class FragmentFactory implements AndroidInjector.Factory {
    // Selects which fragment type this factory creates injectors for.
    public final int classId;

    public final ActivityComponentInjector parent;
    public final AppMembersInjector component;

    public FragmentFactory(AppMembersInjector component, ActivityComponentInjector parent, int i) {
        this.classId = i;
        this.component = component;
        this.parent = parent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.classId) {
            case 0:
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) obj;
                // Calling getClass() on the cast instance throws NullPointerException for a null
                // fragment, so create rejects null before building an injector.
                miniPlayerFragment.getClass();
                return new ScreenInjector(this.component, this.parent, 0);
            case 1:
                FeedbackDialogFragment feedbackDialogFragment = (FeedbackDialogFragment) obj;
                feedbackDialogFragment.getClass();
                return new FragmentInjector(this.component, false, this.parent, 17);
            default:
                PickImageFragment pickImageFragment = (PickImageFragment) obj;
                pickImageFragment.getClass();
                return new ScreenInjector(this.component, this.parent, 1);
        }
    }
}
