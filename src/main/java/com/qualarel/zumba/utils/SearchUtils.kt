/*
 * Matches text while ignoring accents. Both strings are NFKD-decomposed with their combining marks
 * removed, so "Café" becomes "Cafe", and the item must contain every query part.
 */
package com.qualarel.zumba.utils

import java.text.Normalizer
import kotlin.text.Regex

object SearchUtils {
    private fun normalize(source: String): String {
        val cs = Normalizer.normalize(source, Normalizer.Form.NFKD)
        return Regex("[\\p{InCombiningDiacriticalMarks}]").replace(cs, "")
    }

    fun itemContainsAllQueryParts(item: String, queries: List<String>): Boolean {
        // An empty query list gives true, and matching stays case-sensitive.
        return queries.map { SearchUtils.normalize(it) }.any { !SearchUtils.normalize(item).contains(it) }.not()
    }
}
