package com.meldetor.appcompose.api.model

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys ("themeID", "durationID") differ in case from the property names; name may be null.
 */
data class CreateValdeDexRequest
constructor(
    @SerializedName("themeID") val themeId: String,
    @SerializedName("durationID") val durationId: String,
    @SerializedName("name") val name: String?
)
