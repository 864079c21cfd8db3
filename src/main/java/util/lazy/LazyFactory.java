package util.lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Entry points of Kotlin's lazy(): the initializer runs once, on the first read of the value.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    /** Synchronized: one thread runs the initializer, the others wait for its value. */
    public static <T> LazyRef<T> create(Function0<? extends T> initializer) {
        return new LazyRef<T>(LazyKt.lazy(initializer));
    }

    public static <T> LazyRef<T> lazy(Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyRef<T> of(Function0<? extends T> initializer) {
        return create(initializer);
    }

    public static <T> LazyRef<T> createDefault(Function0<? extends T> initializer) {
        return create(initializer);
    }

    /** No locking: for values read from one thread only. */
    public static <T> LazyRef<T> lazyFast(Function0<? extends T> initializer) {
        return new LazyRef<T>(LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer));
    }
}
