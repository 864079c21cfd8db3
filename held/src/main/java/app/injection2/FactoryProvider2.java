/*
 * Supplies a fresh object on demand. Each get() reads the stored ContentEffect's component and
 * owner, casts them to AppMembersInjector and ContentEffect, and passes both with a fixed int to
 * the constructor that index picks. Nothing is cached, so two calls with the same index yield two
 * distinct objects.
 */
package app.injection2;

import dagger.internal.Provider;


// Creates a new subcomponent object per call; index selects which one.
public final class FactoryProvider2 implements Provider {
    public final int index;
    /**
     * Read on every get(). If its component is not an AppMembersInjector, or its owner is not a
     * ContentEffect, get() throws ClassCastException.
     */
    public final ContentEffect module;
    public FactoryProvider2(ContentEffect contentEffect, int index) {
        this.index = index;
        this.module = contentEffect;
    }

    @Override
    public final Object get() {
        // Indexes 0 to 10 have their own cases, and every other value, negative or above 10, takes
        // the default branch. One class can sit under several indexes and differ only in its
        // trailing int: index 0 gives PlaylistsDao with 1, index 2 gives it with 0, and index 3
        // with 2.
        switch (index) {
            case 0:
                ContentEffect contentEffect = module;
                return new PlaylistsDao((AppMembersInjector) contentEffect.component, (ContentEffect) contentEffect.owner, 1);

            case 1:
                ContentEffect contentEffect2 = module;
                return new OnboardingEffect((AppMembersInjector) contentEffect2.component, (ContentEffect) contentEffect2.owner, 12);

            case 2:
                ContentEffect contentEffect3 = module;
                return new PlaylistsDao((AppMembersInjector) contentEffect3.component, (ContentEffect) contentEffect3.owner, 0);

            case 3:
                ContentEffect contentEffect4 = module;
                return new PlaylistsDao((AppMembersInjector) contentEffect4.component, (ContentEffect) contentEffect4.owner, 2);

            case 4:
                ContentEffect contentEffect5 = module;
                return new DaoProvider((AppMembersInjector) contentEffect5.component, (ContentEffect) contentEffect5.owner, 21);

            case 5:
                ContentEffect contentEffect6 = module;
                return new ServiceProvider((AppMembersInjector) contentEffect6.component, (ContentEffect) contentEffect6.owner, 15);

            case 6:
                ContentEffect contentEffect7 = module;
                return new CacheProvider((AppMembersInjector) contentEffect7.component, (ContentEffect) contentEffect7.owner, 3);

            case 7:
                ContentEffect contentEffect8 = module;
                return new ClientFactory((AppMembersInjector) contentEffect8.component, (ContentEffect) contentEffect8.owner, 9);

            case 8:
                ContentEffect contentEffect9 = module;
                return new NetworkProvider((AppMembersInjector) contentEffect9.component, (ContentEffect) contentEffect9.owner, 6);

            case 9:
                ContentEffect contentEffect10 = module;
                return new ParserProvider((AppMembersInjector) contentEffect10.component, (ContentEffect) contentEffect10.owner, 18);

            case 10:
                ContentEffect contentEffect11 = module;
                return new ThreadProvider((AppMembersInjector) contentEffect11.component, (ContentEffect) contentEffect11.owner, 0);

            default:
                ContentEffect contentEffect12 = module;
                // Index 10 and the default both build ThreadProvider, with 0 and 27, so an index
                // outside 0 to 10 still returns an object rather than failing.
                return new ThreadProvider((AppMembersInjector) contentEffect12.component, (ContentEffect) contentEffect12.owner, 27);
        }
    }
}
