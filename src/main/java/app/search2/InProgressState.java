/*
 * Non-terminal playlist state that carries a percent value, which is also its hash code.
 */
package app.search2;

import app.ui.layout.LayoutUtils;

public final class InProgressState extends PlaylistState {
    public final int percent;

    public InProgressState(int i) {
        // false marks this state as not terminal.
        super(false);
        this.percent = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InProgressState)) {
            return false;
        }
        return this.percent == ((InProgressState) obj).percent;
    }

    public final int hashCode() {
        return this.percent;
    }

    public final String toString() {
        // percent is widened to long for the shared append helper.
        return LayoutUtils.appendLongAndString(this.percent, ")", new StringBuilder("InProgress(percent="));
    }
}
