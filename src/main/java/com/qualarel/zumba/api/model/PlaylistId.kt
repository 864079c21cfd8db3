/*
 * Wraps a single Long id in a data class for value equality.
 */
package com.qualarel.zumba.api.model

data class PlaylistId(val id: Long)
