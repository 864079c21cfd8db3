package com.qualarel.zumba.view.music.allsongs

import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.music.MusicSource

import java.io.Serializable

/**
 * Serializable so it can travel in fragment arguments. sortBy has no default.
 */
data class InitialMusicQuery(
        val initialQuery: String = "",
        val musicSource: MusicSource? = null,
        val sortBy: FilterSortBy) : Serializable
