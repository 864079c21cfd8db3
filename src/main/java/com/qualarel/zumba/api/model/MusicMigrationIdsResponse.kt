/*
 * Holds a list of external id strings as one data-class value.
 */
package com.qualarel.zumba.api.model

data class MusicMigrationIdsResponse(
        val externalIds: List<String>
)
