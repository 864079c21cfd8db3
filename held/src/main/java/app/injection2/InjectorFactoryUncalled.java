package app.injection2;

import app.media.TaggedHandler;
import dagger.android.AndroidInjector;
import leaderboard.graph.LeaderboardGraphFragment;

// InjectorFactory's kind-2 constructor (ParentComponent and u_2 exist nowhere; nothing calls it) and
// create's case 2, which only that constructor selects. Moved verbatim.
final class InjectorFactoryUncalled {
    public final int kind;
    public final AndroidInjector delegateFactory;

    /**
     * kind is fixed at 2, so create expects a LeaderboardGraphFragment.
     */
    public InjectorFactoryUncalled(AppMembersInjector appMembersInjector, ParentComponent parentComponent, com.google.crypto.tink.internal.u_2 injector) {
        this.kind = 2;
        this.delegateFactory = injector;
    }

    public final AndroidInjector create(Object obj) {
        AndroidInjector dispatchHolder = this.delegateFactory;
        switch (this.kind) {
            case 2:
                ((LeaderboardGraphFragment) obj).getClass();
                return new TaggedHandler((com.google.crypto.tink.internal.u_2) dispatchHolder, 9);
        }
        return null;
    }
}
