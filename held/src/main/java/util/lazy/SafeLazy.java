/*
 * Lazy value without locking. Several threads may run the initializer at once, but compare-and-set
 * on field b lets only one result be stored, and every caller then returns that stored result. The
 * UNINITIALIZED sentinel in b means no value yet. Serialization replaces the object with a
 * ResolvedLazy holding the computed value.
 */
package util.lazy;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class SafeLazy implements LazyValue, Serializable {
    @NotNull
    public static final LazyCompanion Companion = new LazyCompanion(null);
    // Looks up the field "b" by name; the field must keep that name.
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "b");
    public volatile Object b;
    public volatile Function0 initializer;

    /**
     * Forces initialization, so the serialized form carries the value rather than the initializer.
     */
    private final Object writeReplace() {
        Object v = getValue();
        return new ResolvedLazy(v);
    }

    @Override
    public final Object getValue() {
        Object v = this.b;
        UninitializedValue uninitializedValue = UninitializedValue.UNINITIALIZED;
        if (v != uninitializedValue) {
            return v;
        }
        Function0 f = this.initializer;
        // A null initializer means a winning thread has already cleared it, so the code falls
        // through to read b.
        if (f != null) {
            Object i = f.invoke();
            Object old;
            // Publish the computed value unless another thread already did.
            do {
                AtomicReferenceFieldUpdater updater = VALUE_UPDATER;
                if (updater.compareAndSet(this, uninitializedValue, i)) {
                    // The winner drops the initializer so it and anything it captured can be
                    // collected.
                    this.initializer = null;
                    return i;
                }
                old = updater.get(this);
            } while (old == uninitializedValue);
        }
        v = this.b;
        return v;
    }

    @Override
    public final String toString() {
        // Reads b directly, so calling toString never triggers initialization.
        return this.b != UninitializedValue.UNINITIALIZED ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
