/*
 * Concrete KeyedValue that carries only its long key.
 */
package app.flow4;

public final class LongKeyedValue extends KeyedValue {
    public LongKeyedValue(long key) {
        super(key);
    }
}
