package login;

public final class SharedInstanceHolder extends app.error.ErrorWrapper {
    /**
     * A single shared instance, created when the class loads.
     */
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();

    /** A Facebook sign-in the user cancelled; it is not shown. */
    @Override
    public Throwable getThrowable() {
        return new Exception("Facebook sign-in cancelled");
    }
}
