/*
 * Holds a fixed value and a mutable count that starts at zero.
 */
package app.flow4;

public final class ValueHolder {
    public final Object value;
    public int count;

    public ValueHolder(Object obj) {
        this.value = obj;
        this.count = 0;
    }
}
