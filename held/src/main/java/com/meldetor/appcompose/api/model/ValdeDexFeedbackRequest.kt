package com.meldetor.appcompose.api.model

import json.JsonName

/**
 * JsonName fixes each wire key, so playlistId is sent as playlistID; comment may be null.
 */
data class ValdeDexFeedbackRequest(
    @JsonName("playlistID",) val playlistId: Long,
    @JsonName("isLiked",) val isLiked: Boolean,
    @JsonName("comment",) val comment: String?,
    @JsonName("section",) val section: String,
    @JsonName("appVersion",) val appVersion: String,
    @JsonName("device",) val device: String,
    @JsonName("platform",) val platform: String
)
