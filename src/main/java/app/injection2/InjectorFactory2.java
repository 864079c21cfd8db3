/*
 * Creates a member injector for a fragment, choosing the class by index and building it from the
 * stored app component and activity-level injector. The fragment is only type-checked and is not
 * passed on. Index 0 builds SwitchingMembersInjector with 0, and every index outside 0 to 3 builds
 * it with 1.
 */
package app.injection2;

import addmusic.AddMusicFragment;
import app.dispatch5.ConnectionListener;
import app.dispatch5.DispatchHolder;
import app.lambda.PickImageFragment;
import app.miniplayer2.MiniPlayerFragment;
import feedback.FeedbackDialogFragment;
import app.playlist8.BrowsePlaylistFragment;
import app.events2.ProviderFactory;
import app.events2.EventHandler;

public final class InjectorFactory2 implements ProviderFactory {
    public final int index;
    public final ActivityComponentInjector moduleFactory;
    public final AppMembersInjector parent;
    public InjectorFactory2(AppMembersInjector appComponent, ActivityComponentInjector parentModule, int index) {
        this.index = index;
        this.parent = appComponent;
        this.moduleFactory = parentModule;
    }

    // The getClass() calls reject a null instance before an injector is created.
    @Override
    public final EventHandler create(Object obj) {
        // Each branch casts obj to the fragment type for its index, so a non-null obj of another
        // type throws ClassCastException. For example, index 2 requires a BrowsePlaylistFragment
        // and yields DispatchHolder with 16.
        switch (index) {
            case 0:
                ((MiniPlayerFragment) obj).getClass();
                return new SwitchingMembersInjector(this.parent, this.moduleFactory, 0);

            case 1:
                ((AddMusicFragment) obj).getClass();
                return new FragmentScreenInjector(this.parent, this.moduleFactory);

            case 2:
                ((BrowsePlaylistFragment) obj).getClass();
                return new DispatchHolder(16, this.parent, this.moduleFactory);

            case 3:
                ((FeedbackDialogFragment) obj).getClass();
                return new ConnectionListener(this.parent, false, this.moduleFactory, 17);

            default:
                ((PickImageFragment) obj).getClass();
                return new SwitchingMembersInjector(this.parent, this.moduleFactory, 1);
        }
    }
}
