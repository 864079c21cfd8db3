package app.injection2;

import app.events2.EventHandler;
import app.settings.tips.SettingsTipsFragment;
import app.injection.HasInjector;

/**
 * Gives the target the result of createInjectorMap(), which runs again on every inject(). Id 0
 * expects a HasInjector; any other id expects a SettingsTipsFragment.
 */
public final class ValueInjector implements EventHandler {
    public final NavigationActivityComponent navigationComponent;

    public ValueInjector(
            NavigationActivityComponent navigationComponent,
            int switchingId) {
        super();
        this.switchingId = switchingId;
        this.navigationComponent = navigationComponent;
    }

    @Override
    public void onEvent(Object view) {
        switch (switchingId) {
            case(0):
                ((HasInjector) view).setInjector(navigationComponent.createInjectorMap());
                break;
            // As the last branch it needs no break.
            default:
                ((SettingsTipsFragment) view).setInjector(navigationComponent.createInjectorMap());
        }
    }

    // Selects which target type this instance injects.
    public final int switchingId;

}
