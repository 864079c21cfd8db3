/*
 * Groups five required String fields: name, type, thumbnail, miniVideo and startTime.
 */
package com.qualarel.zumba.api.model

data class SollaRo(
        val name: String,
        val type: String,
        val thumbnail: String,
        val miniVideo: String,
        val startTime: String
)
