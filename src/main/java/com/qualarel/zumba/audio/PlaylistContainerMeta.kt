/*
 * Describes a playlist as a serializable media container. By default it is a user playlist of type
 * "playlist", and its id and title come from the container interface.
 */
package com.qualarel.zumba.audio

import qualarel.com.zumbacommons.audio.model.MediaContainerMeta
import java.io.Serializable

data class PlaylistContainerMeta(override val id: String,
                                 override val title: String?,
                                 val image: String?,
                                 val isUserPlaylist: Boolean = true,
                                 override val type: String = "playlist") : MediaContainerMeta, Serializable
