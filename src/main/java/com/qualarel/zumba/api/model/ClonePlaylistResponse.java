/*
 * Immutable holder for the id returned after a playlist clone.
 */
package com.qualarel.zumba.api.model;

public class ClonePlaylistResponse {
    public final long id;

    public ClonePlaylistResponse(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
