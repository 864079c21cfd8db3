package com.meldetor.appcompose.api.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each wire key, so playlistId is sent as playlistID; comment may be null.
 */
data class ValdeDexFeedbackRequest(
    @SerializedName("playlistID",) val playlistId: Long,
    @SerializedName("isLiked",) val isLiked: Boolean,
    @SerializedName("comment",) val comment: String?,
    @SerializedName("section",) val section: String,
    @SerializedName("appVersion",) val appVersion: String,
    @SerializedName("device",) val device: String,
    @SerializedName("platform",) val platform: String
)
