/*
 * Holds a from and a to position as an immutable value.
 */
package com.qualarel.zumba.view.playlist.reorder

data class ReorderPositions(val fromPosition: Int,
                            val toPosition: Int)
