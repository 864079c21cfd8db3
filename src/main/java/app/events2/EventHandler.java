package app.events2;

/**
 * Receives one event per call, typed only as Object.
 */
public interface EventHandler {
    void onEvent(Object event);
}
