/*
 * Stores one int given at construction and implements the no-argument, one-argument and reusable
 * callback interfaces; both call methods return without side effects.
 */
package app.callbacks;

public final class CallbackImpl implements NoArgCallback, ValueCallback2, ReusableCallback {
    public final int value;

    public CallbackImpl(int i) {
        this.value = i;
    }

    private final void release() {
    }

    private final void reset() {
    }

    @Override
    public final void call() {
        int i = this.value;
    }

    @Override
    public void call(Object obj) {
    }
}
