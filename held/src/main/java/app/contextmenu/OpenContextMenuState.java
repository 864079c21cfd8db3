/*
 * Represents an open context menu anchored at a packed offset. Construction rejects the
 * unspecified offset. Equality, hashing and toString delegate to the Offsets helpers.
 */
package app.contextmenu;

import checks.Checks;

import positions.Offsets;

public final class OpenContextMenuState extends ContextMenuState {
    public final long offset;

    public OpenContextMenuState(long j) {
        this.offset = j;
        // Masks the offset and compares it with the pattern the failure message calls unspecified;
        // any other offset returns early, and a match reaches Checks.fail.
        if ((9223372034707292159L & j) != 9205357640488583168L) {
            return;
        }
        Checks.fail("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OpenContextMenuState)) {
            return false;
        }
        return Offsets.equalsValue(this.offset, ((OpenContextMenuState) obj).offset);
    }

    public final int hashCode() {
        return Offsets.hashValue(this.offset);
    }

    public final String toString() {
        return "Open(offset=" + Offsets.toStringValue(this.offset) + ')';
    }
}
