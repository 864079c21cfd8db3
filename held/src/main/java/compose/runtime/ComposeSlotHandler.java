/*
 * Contract for inserting a node for a shape scheme and state, writing state, and resetting.
 */
package compose.runtime;

public interface ComposeSlotHandler {
    NodeResult insertNode(ShapeScheme shapeScheme, Object state);

    void reset();

    void setStateValue(Object state);
}
