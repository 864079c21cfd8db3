/*
 * Chooses, by switch id, the injector for a navigation fragment, sheet or filter, and hands each
 * one only the NavigationActivityComponent the factory was built with. Every branch first casts
 * the target and calls getClass on it, so a wrong type or a null target fails before anything is
 * created. Any id outside 0 to 3 expects a SettingsTipsFragment.
 */
package app.injection2;

import app.binding.FactoryBinding;
import app.dispatch5.ConnectionListener;
import app.dispatch5.TaskHolder2;
import app.events2.EventHandler;
import app.events2.ProviderFactory;
import app.favorites.FavoriteVideosSortFilter;
import app.filters2.MusicFilterSheet;
import app.navigation.child.NavigationChildScreen;
import playlist.sort.PlaylistSortFragment;
import app.settings.tips.SettingsTipsFragment;

public final class CallbackInjectorFactory implements ProviderFactory {
    public final int switchId;
    public final NavigationActivityComponent parent;

    public CallbackInjectorFactory(final AppMembersInjector component, final NavigationActivityComponent parent, final int switchId) {
        this.switchId = switchId;
        this.parent = parent;
    }

    @Override
    public final EventHandler create(final Object target) {
        switch (switchId) {
            case 0:
                ((MusicFilterSheet) target).getClass();
                return new ConnectionListener(parent);
            case 1:
                ((FavoriteVideosSortFilter) target).getClass();
                return new TaskHolder2(parent);
            case 2:
                ((NavigationChildScreen) target).getClass();
                // ValueInjector serves two ids and tells them apart by the number: 0 for the child
                // screen here, 1 for the settings tips fragment in the default branch.
                return new ValueInjector(parent, 0);
            case 3:
                ((PlaylistSortFragment) target).getClass();
                return new FactoryBinding(parent);
            default:
                ((SettingsTipsFragment) target).getClass();
                return new ValueInjector(parent, 1);
        }
    }
}
