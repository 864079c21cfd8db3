/*
 * Immutable holder for the single playlist id sent with a clone request.
 */
package com.qualarel.zumba.api.model;

public class ClonePlaylistRequest {
    public final long id;

    public ClonePlaylistRequest(long id) {
        this.id = id;
    }
}
