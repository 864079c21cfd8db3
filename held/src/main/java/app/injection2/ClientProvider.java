package app.injection2;

import app.core2.ComponentHolder;
import dagger.internal.Provider;

/**
 * Kind 0 yields an ApiFactory for IxneNixFragment. Any other kind yields one for
 * ObnoRixLeaderboardFragment, since ApiFactory treats every non-zero kind alike.
 */
public final class ClientProvider implements Provider {
    public final int kind;
    public final ComponentHolder holder;

    public ClientProvider(ComponentHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                return new ApiFactory((AppMembersInjector) holder.primary, (NavigationActivityComponent) holder.secondary,
                        (ComponentHolder) holder.tertiary, 0);
            }
            default: {
                return new ApiFactory((AppMembersInjector) holder.primary, (NavigationActivityComponent) holder.secondary,
                        (ComponentHolder) holder.tertiary, 1);
            }
        }
    }
}
