/*
 * Callback contract with a single call method that takes no arguments.
 */
package app.callbacks;

public interface NoArgCallback {
    void call();
}
