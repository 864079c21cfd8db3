/*
 * Sound effect record whose modified value stays private behind a scaling getter.
 */
package com.qualarel.zumba.api.model

data class ApiSoundEffect(
    val id: Long,
    val title: String,
    val thumbnailUrl: String,
    val url: String,
    val order: Int,
    private val modified: Long?
) {

    fun getModifiedInMs(): Long {
        // Scales by 1000, e.g. 5 gives 5000; a null modified gives 0.
        modified?.let { return modified * 1000 }
        return 0
    }
}
