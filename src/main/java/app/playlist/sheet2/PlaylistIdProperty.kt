/*
 * Property reference usable as a function mapping a PlaylistId to its id.
 */
package app.playlist.sheet2

import com.qualarel.zumba.api.model.PlaylistId

val idProperty = PlaylistId::id
