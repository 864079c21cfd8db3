/*
 * Callback contract that accepts one untyped value and returns nothing, as CallbackImpl does.
 */
package app.callbacks;

public interface ValueCallback2 {
    void call(Object obj);
}
