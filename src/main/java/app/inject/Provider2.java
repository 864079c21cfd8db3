package app.inject;

/**
 * Supplies a value on each call to {@link #get()}; implementations decide whether it is new or
 * shared.
 */
public interface Provider2 extends dagger.internal.Provider<Object> {
    Object get();
}
