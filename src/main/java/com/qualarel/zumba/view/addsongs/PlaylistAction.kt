/*
 * Serializable payload naming a playlist, the action to perform, and optionally a song id.
 */
package com.qualarel.zumba.view.addsongs

import java.io.Serializable

data class PlaylistAction(val playlistId: Long, val action: Action, val songId: String? = null) : Serializable
