/*
 * Converts a playlist response into PlaylistWithVideos. A null image or name becomes an empty
 * string, a null video list becomes empty, and a null modified or duration becomes zero.
 */
@file:JvmName("PlaylistWithVideosResponseKt")

package com.qualarel.zumba.api.model

import com.meldetor.shared.api.model.PlaylistVideo
import com.meldetor.shared.api.model.UnavailableVideo

fun PlaylistWithVideosResponse.mapToDomain() =
    PlaylistWithVideos(
        id = id,
        image = image.orEmpty(),
        name = name.orEmpty(),
        videos = videos.orEmpty().map {
            // An entry with no missingVideo becomes playable; otherwise it becomes an unavailable
            // entry under the missing video's name. Either way, a null entry id throws.
            it.missingVideo.let { missingVideo ->
                when {
                    missingVideo == null -> PlaylistVideo(
                        id = it.id!!,
                        video = it.video,
                    )

                    else -> UnavailableVideo(
                        id = it.id!!,
                        name = missingVideo.name,
                    )
                }
            }
        },
        modified = modified ?: 0,
        duration = duration ?: 0,
    )
