/*
 * Describes the four ways the video player can be started: a video id, a video with a start
 * position, a session, or a playlist tied to a session.
 */
package com.qualarel.zumba.view.video.player

import android.os.Parcelable
import com.meldetor.shared.api.model.Video
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so any variant can travel as one intent extra, and sealed so callers can branch over
 * exactly these four cases.
 */
sealed class VideoPlayerInitData : Parcelable {
    @Parcelize
    data class SingleVideoId(val videoId: Long) : VideoPlayerInitData()

    /**
     * The start position is a Long with no unit given here.
     */
    @Parcelize
    data class SingleVideo(
        val video: Video,
        val startPosition: Long
    ) : VideoPlayerInitData()

    @Parcelize
    data class Session(
        val sessionId: String,
        val notesUrl: String?,
        val castVideo: Boolean
    ) : VideoPlayerInitData()

    @Parcelize
    data class Playlist(
        val playlistId: Long,
        val playlistName: String,
        val sessionId: String,
        val castVideo: Boolean
    ) : VideoPlayerInitData()
}
