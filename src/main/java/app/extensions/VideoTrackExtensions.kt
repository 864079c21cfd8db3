package app.extensions

import api.error.KeyValue
import app.video.VideoTrack
import com.meldetor.shared.api.model.Video

/** A one-video track keyed by the video's media id (the id a single-track VideoPlayerQueue starts at). */
fun Video.toVideoTrack(startPosition: Long = 0L): VideoTrack = VideoTrack(mediaId, this, startPosition)

/** An analytics property pair: this value under [key]. */
fun Any?.toKeyValue(key: String): KeyValue = KeyValue(this, key)
