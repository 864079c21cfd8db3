/*
 * Payload wrapping a single video id, with no source or music.
 */
package com.qualarel.zumba.api.model

data class AddVideoToFavorites(
        val id: String
)
