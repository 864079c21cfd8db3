/*
 * A bottom sheet for a video whose cast button opens the video player in a cast session for a
 * stored playlist session id. The button is shown only while the cast service reports an available
 * device. newInstance packs the video, notes URL and session id into the fragment arguments. The
 * Dagger module reads the video back from those arguments so it can be injected at fragment scope.
 * Both Rx subscriptions go into subscriptions.
 */
package com.qualarel.zumba.view.video.bottomsheet

import android.os.Bundle
import android.view.View

import qualarel.com.zumbacommons.extensions.addTo

import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.cast.GoogleCast
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.view.video.VideoPlaylistHolder
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.qualarel.zumba.view.video.player.VideoPlayerIntents
import com.jakewharton.rxbinding.view.RxView

import dagger.Provides

import javax.inject.Inject

class VideoBottomSheet : BaseVideoBottomSheet() {

    @Inject lateinit var googleCast: GoogleCast
    @Inject lateinit var playlistHolder: VideoPlaylistHolder

    /**
     * The id is read lazily on the first cast click, and the !! throws if the sheet was built
     * without newInstance.
     */
    private val playlistSessionId by lazy {
        bundle().getString(EXTRA_PLAYLIST_SESSION_ID)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        RxView.clicks(castVideo).subscribe {
            startActivity(VideoPlayerIntents.createIntent(activity, VideoPlayerInitData.Session(playlistSessionId, choreoNotesUrl, true)))
            dismiss()
        }.addTo(subscriptions)

        // Visibility follows every emission, so the button appears and disappears as devices come
        // and go.
        googleCast.isAnyCastDeviceAvailable().subscribe {
            castVideo.visibility = if (it) View.VISIBLE else View.GONE
        }.addTo(subscriptions)
    }

    companion object {
        val TAG = VideoBottomSheet::class.java.name!!

        @JvmStatic
        fun newInstance(video: Video,
                        playlistSessionId: String,
                        notesUrl: String? = null): VideoBottomSheet {
            return VideoBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_video", video)
                    putString("extra_choreo_notes", getChoreNotesUrl(video, notesUrl))
                    putString(EXTRA_PLAYLIST_SESSION_ID, playlistSessionId)
                }
            }
        }

        /**
         * The key is shared by newInstance and the lazy read, so both sides must use the same key.
         */
        private const val EXTRA_PLAYLIST_SESSION_ID = "extra_playlist_session_id"
    }

    @dagger.Module
    class Module {

        @Provides
        @Singleton.Fragment
        fun provideVideo(fragment: VideoBottomSheet): Video = fragment.bundle().getParcelable<Video>("extra_video") as Video
    }
}
