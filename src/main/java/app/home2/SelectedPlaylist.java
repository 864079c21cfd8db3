/*
 * Value that pairs a playlist id with whether it is a user playlist; it is compared, hashed and
 * printed by both fields.
 */
package app.home2;


public final class SelectedPlaylist {
    public final long playlistId;
    public final boolean isUserPlaylist;

    public SelectedPlaylist(long playlistId, boolean isUserPlaylist) {
        this.playlistId = playlistId;
        this.isUserPlaylist = isUserPlaylist;
    }

    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise the id and the flag must both match.
        if (this != obj) {
            if (obj instanceof SelectedPlaylist) {
                SelectedPlaylist selectedPlaylist = (SelectedPlaylist) obj;
                if (this.playlistId == selectedPlaylist.playlistId && this.isUserPlaylist == selectedPlaylist.isUserPlaylist) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long id = this.playlistId;
        // Folds the 64-bit id into an int by XOR of its halves, as Long.hashCode does, then adds
        // 1231 or 1237 as Boolean.hashCode gives; id 1 with true gives 31 + 1231 = 1262.
        return (((int) (id ^ (id >>> 32))) * 31) + (this.isUserPlaylist ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectedPlaylist(id=");
        sb.append(this.playlistId);
        sb.append(", isUserPlaylist=");
        return sb.append(this.isUserPlaylist).append(")").toString();
    }
}
