/*
 * Mutable integer location in which Integer.MIN_VALUE marks an invalid position.
 */
package compose.runtime;

import app.flow.FlowUtils;

public final class ValueLocation {
    public int location;

    public ValueLocation(int location) {
        this.location = location;
    }

    public final boolean isValid() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override
    public final String toString() {
        // Builds on Object's identity string and then adds the location inside braces.
        return FlowUtils.appendInt(new StringBuilder().append(super.toString()).append("{ location = "), this.location, " }");
    }
}
