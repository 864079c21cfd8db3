package com.qualarel.zumba.utils

import com.qualarel.zumba.api.model.Category
import com.qualarel.zumba.api.model.Video
import com.qualarel.zumba.shared.interfaces.MusicItem

object TextsHelper {
    private const val SEPARATOR = ", "

    /**
     * The category names of a video joined with commas, e.g. "Zumba, Toning"; empty when it has
     * none.
     */
    @JvmStatic
    fun getCategoriesTextVideo(video: Video): String = getCategoriesText(video.categories, null)

    /**
     * The names of [categories] joined with commas; null or blank names are skipped.
     */
    @JvmStatic
    fun getCategoriesText(categories: List<Category>?, music: MusicItem?): String =
            categories.orEmpty().mapNotNull { it.name?.takeIf { name -> name.isNotBlank() } }.joinToString(SEPARATOR)

    /**
     * Title for a device song: a "Artist - " prefix that repeats the artist is dropped, and a
     * missing title gives an empty string.
     */
    @JvmStatic
    fun getLocalMusicTitle(title: String?, artist: String?): String {
        val trimmed = title?.trim().orEmpty()
        if (artist.isNullOrBlank()) return trimmed
        val prefix = "${artist.trim()} - "
        return if (trimmed.startsWith(prefix, ignoreCase = true)) trimmed.substring(prefix.length).trim() else trimmed
    }

    /**
     * Index of a letter in the alphabet for section headers: 'a' or 'A' gives 0, 'z' gives 25;
     * any other character gives 26 so it sorts after the letters.
     */
    @JvmStatic
    fun getPositionInAlphabet(letter: Char): Int {
        val upper = letter.uppercaseChar()
        return if (upper in 'A'..'Z') upper - 'A' else 26
    }
}
