package com.qualarel.zumba.api.model

import com.google.gson.annotations.SerializedName

data class AppVersionResponse (
        val minimum : String,
        /** The latest released version, when the server gives it. */
        @SerializedName("current_version") val currentVersion: String? = null,
)
