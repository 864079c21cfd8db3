package com.qualarel.zumba.utils

/** Reading and comparing dotted version names such as "1.6.3". */
object VersionUtils {

    /** The numbers of [version] in order: "1.6.3" gives [1, 6, 3]; text between them is skipped. */
    @JvmStatic
    fun extractVersionDigits(version: String): List<Int> =
        Regex("\\d+").findAll(version).mapNotNull { it.value.toIntOrNull() }.toList()

    /**
     * True when [current] is below [minimum], compared number by number; a missing number counts
     * as 0, so [1, 6] equals [1, 6, 0].
     */
    @JvmStatic
    fun isCurrentVersionLowerThanMinimum(current: List<Int>, minimum: List<Int>): Boolean {
        for (i in 0 until maxOf(current.size, minimum.size)) {
            val c = current.getOrElse(i) { 0 }
            val m = minimum.getOrElse(i) { 0 }
            if (c != m) return c < m
        }
        return false
    }
}
