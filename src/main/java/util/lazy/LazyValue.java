/*
 * Minimal contract for a holder that yields its value through getValue. Both SafeLazy and
 * ResolvedLazy implement it.
 */
package util.lazy;

public interface LazyValue {
    Object getValue();
}
