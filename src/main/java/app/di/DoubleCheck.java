/*
 * Memoizing provider that caches the first value its delegate returns, using double-checked
 * locking. The volatile instance field starts at the UNINITIALIZED sentinel. get takes the lock
 * only while that sentinel is still present, stores the delegate's result and then drops the
 * delegate. A delegate that throws leaves the sentinel in place, so the next get tries again.
 */
package app.di;

import app.inject.Provider2;
import app.lazy.Lazy;

public final class DoubleCheck implements Provider2, Lazy {
    /**
     * A private object no delegate can return, so even a null result counts as initialized.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    /**
     * Nulled after the first successful call so the delegate can be garbage collected.
     */
    public volatile Provider2 delegate;

    public DoubleCheck(Provider2 delegate) {
        this.delegate = delegate;
    }

    public static Provider2 wrap(TypedProvider provider) {
        // A provider that already memoizes is returned as-is instead of being wrapped twice.
        if (((Object) provider) instanceof DoubleCheck) {
            return provider;
        }
        return new DoubleCheck(provider);
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, because another thread may have stored a value while
                // this one waited.
                obj = this.instance;
                if (obj == UNINITIALIZED) {
                    Provider2 provider = this.delegate;
                    Object obj2 = provider.get();
                    // The lock is reentrant, so a delegate that calls get on this object again can
                    // store a value first; a different object here means a dependency cycle.
                    Object current = this.instance;
                    if (current != UNINITIALIZED && current != obj2) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + obj2 + ". This is likely due to a circular dependency.");
                    }
                    this.instance = obj2;
                    this.delegate = null;
                    obj = obj2;
                }
            }
        }
        return obj;
    }
}
