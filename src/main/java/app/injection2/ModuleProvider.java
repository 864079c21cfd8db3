/*
 * Builds subcomponent factories for the create-video-playlist component: each get() returns a new
 * factory object picked by caseId. Every factory except ClassInjectorFactory receives the module's
 * homeDao and selectionSubject as its component and owner. The trailing number passed is the
 * target factory's own case selector, so one factory class serves several bindings. Nothing is
 * cached here, so two calls yield two distinct objects.
 */
package app.injection2;

import dagger.internal.Provider;

public final class ModuleProvider implements Provider {
    /**
     * Chosen at construction and never changed; valid values run 0 to 23, and anything else falls
     * to the default branch.
     */
    public final int caseId;
    /**
     * Holder of the fields read on every get(); they are read at call time, not captured at
     * construction.
     */
    public final CreateVideoPlaylistComponent module;

    public ModuleProvider(final CreateVideoPlaylistComponent module, final int caseId) {
        this.caseId = caseId;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            // Reached for caseId values outside 0 to 23; for example, caseId 24 or -1 yields
            // ProviderFactoryThree with selector 20.
            default: {
                // The casts throw ClassCastException if homeDao or selectionSubject hold other
                // types, and they are applied afresh on every call.
                return new ProviderFactoryThree((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 20);
            }
            case 0: {
                return new ObjectInjectorFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 3);
            }
            case 1: {
                return new ComponentFactory3((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 5);
            }
            case 2: {
                return new ObjectInjectorFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 0);
            }
            case 3: {
                // Several caseIds map to the same class with different selectors; for example,
                // caseId 3 gives ActivityBindingFactory selector 8, while caseId 4 gives selector
                // 26.
                return new ActivityBindingFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 8);
            }
            case 4: {
                return new ActivityBindingFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 26);
            }
            case 5: {
                return new ActivityBindingFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 23);
            }
            case 6: {
                return new ActivityBindingFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 17);
            }
            case 7: {
                // Built without the component or owner, so this binding does not depend on the
                // module's fields.
                return new ClassInjectorFactory(1);
            }
            case 8: {
                return new ActivityBindingFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 29);
            }
            case 9: {
                return new ActivityInjectorFactory2((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 2);
            }
            case 10: {
                return new ObjectInjectorFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 4);
            }
            case 11: {
                return new ActivityBindingFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 20);
            }
            case 12: {
                return new ActivityBindingFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 14);
            }
            case 13: {
                return new ActivityBindingFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 5);
            }
            case 14: {
                return new ActivityBindingFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 11);
            }
            case 15: {
                return new ObjectInjectorFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 1);
            }
            case 16: {
                return new ObjectInjectorFactory((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 2);
            }
            case 17: {
                return new ActivityInjectorFactory2((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 14);
            }
            case 18: {
                return new ComponentFactory1((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 8);
            }
            case 19: {
                return new ProviderFactoryOne((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 26);
            }
            case 20: {
                // FactoryDispatcher appears twice, as caseId 20 with selector 2 and as caseId 21
                // with selector 29.
                return new FactoryDispatcher((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 2);
            }
            case 21: {
                return new FactoryDispatcher((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 29);
            }
            case 22: {
                return new ComponentFactory0((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 11);
            }
            case 23: {
                return new ProviderFactoryTwo((AppMembersInjector) this.module.homeDao, (CreateVideoPlaylistComponent) this.module.selectionSubject, 23);
            }
        }
    }
}
