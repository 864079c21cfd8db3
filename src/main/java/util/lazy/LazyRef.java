package util.lazy;

import kotlin.Lazy;

/**
 * A Kotlin Lazy that is also a LazyValue, so both kinds of holder field can take it. The value
 * is computed by the wrapped Lazy on first read.
 */
public final class LazyRef<T> implements Lazy<T>, LazyValue {
    private final Lazy<T> delegate;

    public LazyRef(Lazy<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T getValue() {
        return delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        return delegate.isInitialized();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
