/*
 * Turns an API video into a cast item, then into the metadata and media info that the Cast SDK
 * loads on a receiver. Callers build the item first, then the metadata from it, then pass both to
 * createMediaInfo.
 */
package com.qualarel.zumba.cast

import android.net.Uri
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.cast.model.CastVideoItem
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage

object CastHelper {

    private const val VIDEO_HLS = "application/x-mpegurl"

    fun createVideoItem(video: Video): CastVideoItem = with(video) {
        // Throws if the video has no URL, while a missing thumbnail becomes an empty string
        // instead.
        CastVideoItem(
            id = id.toString(),
            title = name,
            uri = videoUrl!!,
            duration = duration,
            imageUrl = thumbnailUrl.orEmpty()
        )

    }

    fun createMetadata(castVideoItem: CastVideoItem): MediaMetadata =
        MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, castVideoItem.title)
            putString("source_id", castVideoItem.id)
            addImage(WebImage(Uri.parse(castVideoItem.imageUrl)))
        }

    fun createMediaInfo(
        castVideoItem: CastVideoItem,
        metadata: MediaMetadata
    ): MediaInfo = MediaInfo.Builder(castVideoItem.uri).apply {
        setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
        setMetadata(metadata)
        // Every item is declared as an HLS stream, whatever its URL.
        setContentType(VIDEO_HLS)
        setStreamDuration(castVideoItem.duration.toLong())
    }.build()


}
