package com.qualarel.zumba.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to sharing a user playlist: the public id that the share text carries; empty when the
 * playlist has no songs to share.
 */
public class SharePlaylistResponse {
    @SerializedName("public_id")
    public final String publicId;

    public SharePlaylistResponse(String publicId) {
        this.publicId = publicId;
    }

    public String getPublicId() {
        return publicId;
    }
}
