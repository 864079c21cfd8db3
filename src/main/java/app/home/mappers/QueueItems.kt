package app.home.mappers

import app.extensions.toVideoTrack
import app.video.VideoTrack
import com.meldetor.shared.api.model.Video

/** The video as one entry of a video player queue (starts at the beginning). */
fun Video.queueItem(): VideoTrack = toVideoTrack()
