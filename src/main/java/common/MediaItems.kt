package common

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.meldetor.shared.api.model.Video

/** The media items of the app's players. */
object MediaItems {

    /** The item that plays [video] from [uri], identified by the video's id, with its name and thumbnail. */
    @JvmStatic
    fun fromVideo(uri: Uri, video: Video): MediaItem = MediaItem.Builder()
        .setUri(uri)
        .setMediaId(video.mediaId)
        .setMediaMetadata(MediaMetadata.Builder().setTitle(video.name).setArtworkUri(video.thumbnailUrl?.let(Uri::parse)).build())
        .build()
}
