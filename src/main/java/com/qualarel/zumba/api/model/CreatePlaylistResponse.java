/*
 * Immutable holder for the id returned when a playlist is created.
 */
package com.qualarel.zumba.api.model;

public class CreatePlaylistResponse {
    public final long id;

    public CreatePlaylistResponse(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

}
