package app.events2;

/**
 * Receives one event per call, typed only as Object.
 */
public interface EventHandler extends dagger.android.AndroidInjector<Object> {
    void onEvent(Object event);

    /** The graph's members injectors run through dagger's DispatchingAndroidInjector, which calls inject. */
    @Override
    default void inject(Object instance) {
        onEvent(instance);
    }
}
