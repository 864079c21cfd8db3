/*
 * Holds an anchor and an integer key fixed at construction, plus a value that can be replaced
 * later.
 */
package compose.runtime;

public final class SlotEntry {
    public final ShapeScheme anchor;
    public final int key;
    public Object value;

    public SlotEntry(ShapeScheme shapeScheme, int key, Object obj) {
        this.anchor = shapeScheme;
        this.key = key;
        this.value = obj;
    }
}
