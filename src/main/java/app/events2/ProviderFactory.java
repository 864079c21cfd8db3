package app.events2;

/**
 * Creates the member injector for one screen, service or receiver instance.
 */
public interface ProviderFactory {
    EventHandler create(Object target);
}
