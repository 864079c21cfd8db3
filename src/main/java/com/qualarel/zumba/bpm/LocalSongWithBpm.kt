/*
 * Pairs a local song id with its metadata and an optional bpm.
 */
package com.qualarel.zumba.bpm

data class LocalSongWithBpm(
        val id: String,
        val meta: LocalSongMeta,
        val bpm: Int?
)
