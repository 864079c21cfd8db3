/*
 * Read and write access to a single stored object through getValue and setValue.
 */
package util.subject;

public interface ValueSlot {
    Object getValue();

    void setValue(Object obj);
}
