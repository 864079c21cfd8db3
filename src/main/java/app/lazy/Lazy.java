package app.lazy;

/**
 * A value computed on the first {@link #get()} and returned again on every later call.
 */
public interface Lazy {
    Object get();
}
