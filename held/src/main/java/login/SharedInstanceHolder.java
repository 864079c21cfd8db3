package login;

public final class SharedInstanceHolder extends errors.ErrorWrapper {
    /**
     * A single shared instance, created when the class loads.
     */
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
