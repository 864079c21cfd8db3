package com.qualarel.zumba.api.model

data class AppVersionResponse (
        val minimum : String
)
