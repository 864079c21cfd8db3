/*
 * Shares one CallbackImpl built with value 0 as a ready-made no-op callback.
 */
package app.callbacks;

public abstract class NoOpCallbacks {
    public static final CallbackImpl NO_OP = new CallbackImpl(0);
}
