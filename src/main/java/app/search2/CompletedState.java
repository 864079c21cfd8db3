/*
 * Terminal playlist state that carries the id of the created playlist. Equality and hash depend on
 * that id alone.
 */
package app.search2;

import app.ui.layout.LayoutUtils;

public final class CompletedState extends PlaylistState {
    public final long createdPlaylistId;

    public CompletedState(long j) {
        // true marks this state as terminal.
        super(true);
        this.createdPlaylistId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedState)) {
            return false;
        }
        return this.createdPlaylistId == ((CompletedState) obj).createdPlaylistId;
    }

    public final int hashCode() {
        long j = this.createdPlaylistId;
        // Folds the high 32 bits into the low 32 bits so that ids differing only above bit 31
        // still hash differently.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        return LayoutUtils.appendLongAndString(this.createdPlaylistId, ")", new StringBuilder("Completed(createdPlaylistId="));
    }
}
