/*
 * Immutable holder of two floats, horizontal and vertical, fixed at construction.
 */
package ui.actions;

public final class FloatPair {
    public final float horizontal;
    public final float vertical;

    public FloatPair(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
