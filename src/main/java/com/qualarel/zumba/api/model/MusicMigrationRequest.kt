/*
 * Bundles a list of LocalMusic entries into one data-class value.
 */
package com.qualarel.zumba.api.model

data class MusicMigrationRequest(
        val externalMusic: List<LocalMusic>
)
