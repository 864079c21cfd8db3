package app.events2;

/**
 * Creates the member injector for one screen, service or receiver instance.
 */
public interface ProviderFactory extends dagger.android.AndroidInjector.Factory<Object> {
    @Override
    EventHandler create(Object target);
}
