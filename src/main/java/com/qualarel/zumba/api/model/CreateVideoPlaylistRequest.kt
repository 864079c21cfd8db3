/*
 * Request holding a playlist name and a nullable list of PlaylistVideo entries.
 */
package com.qualarel.zumba.api.model

import com.meldetor.shared.api.model.PlaylistVideo

data class CreateVideoPlaylistRequest(val name: String, val videos: List<PlaylistVideo>?)
