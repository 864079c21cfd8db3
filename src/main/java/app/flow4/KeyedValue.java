/*
 * Base type that holds one immutable long key for its subclasses.
 */
package app.flow4;

public abstract class KeyedValue {
  public final long key;

  public KeyedValue(long key) {
    this.key = key;
  }
}
