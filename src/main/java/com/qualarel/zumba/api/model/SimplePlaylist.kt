/*
 * Immutable playlist summary with song count, spicy flag, several duration figures and
 * modification stamp.
 */
package com.qualarel.zumba.api.model

data class SimplePlaylist(val id: Long,
                          val image: String?,
                          val name: String,
                          val songCount: Int,
                          val isSpicy: Boolean,
                          val duration: Int,
                          val trimmedDuration: Int,
                          val calculatedDuration: Double,
                          val modified: Long,
                          val createdSource: String?) {
    /**
     * Truncates the Double toward zero for integer callers, so 125.9 becomes 125 while the
     * property keeps the fraction.
     */
    fun calculatedDuration() = calculatedDuration.toInt()
}
