/*
 * Acts as the factory table for a ModuleHolder scope: get() picks a factory class and target kind
 * by the fixed kind and builds that factory over the holder's module and parent. A holder whose
 * module is not an AppMembersInjector, or whose parent is not a ModuleHolder, makes get() throw
 * ClassCastException.
 */
package app.injection2;

import dagger.internal.Provider;
import app.dispatch5.ModuleHolder;

/**
 * Every get() builds a new factory from holder.module and holder.parent, both cast each time.
 * Cases 0, 2 and 3 give ScreenFactory kinds 1, 0 and 2: the feedback dialog, the mini player and
 * the image picker. Values outside 0 to 10 give ActivityInjectorFactory3 kind 8.
 */
public final class StoreProvider implements Provider {
    public final int kind;
    /**
     * Only its module and parent fields are read, on each get().
     */
    public final ModuleHolder holder;

    public StoreProvider(ModuleHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // ScreenFactory kind 1 returns a TaskHolder, while kinds 0 and 2 return a
                // SecondaryMemberInjector.
                return new ScreenFactory((AppMembersInjector) holder.module, (ModuleHolder) holder.parent, 1);
            }
            case 1: {
                return new ComponentFactory3((AppMembersInjector) holder.module, (ModuleHolder) holder.parent, 23);
            }
            case 2: {
                return new ScreenFactory((AppMembersInjector) holder.module, (ModuleHolder) holder.parent, 0);
            }
            case 3: {
                return new ScreenFactory((AppMembersInjector) holder.module, (ModuleHolder) holder.parent, 2);
            }
            case 4: {
                // ComponentFactory0 is reached from two cases: case 4 with kind 2 and case 9 with
                // kind 29.
                return new ComponentFactory0((AppMembersInjector) holder.module, (ModuleHolder) holder.parent, 2);
            }
            case 5: {
                return new ComponentFactory1((AppMembersInjector) holder.module, (ModuleHolder) holder.parent, 26);
            }
            case 6: {
                return new ProviderFactoryTwo((AppMembersInjector) holder.module, (ModuleHolder) holder.parent, 14);
            }
            case 7: {
                return new FactoryDispatcher((AppMembersInjector) holder.module, (ModuleHolder) holder.parent, 20);
            }
            case 8: {
                return new ProviderFactoryOne((AppMembersInjector) holder.module, (ModuleHolder) holder.parent, 17);
            }
            case 9: {
                return new ComponentFactory0((AppMembersInjector) holder.module, (ModuleHolder) holder.parent, 29);
            }
            case 10: {
                return new ProviderFactoryThree((AppMembersInjector) holder.module, (ModuleHolder) holder.parent, 11);
            }
            default: {
                // ActivityInjectorFactory3 here takes the module and holder, whereas
                // BindingProvider and RepositoryProvider build it from module.self alone. For
                // example, kind 11 or kind -1 gives this kind 8.
                return new ActivityInjectorFactory3((AppMembersInjector) holder.module, (ModuleHolder) holder.parent, 8);
            }
        }
    }
}
