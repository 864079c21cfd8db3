/*
 * Already-computed LazyValue: getValue returns the constructor's value as is, and toString prints
 * it, giving "null" for null. SafeLazy serializes into this form.
 */
package util.lazy;

import java.io.Serializable;

public final class ResolvedLazy implements LazyValue, Serializable {
    public final Object value;

    public ResolvedLazy(Object value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
