/*
 * A bottom sheet for the player that adds an add-to-playlist action opening AddToPlaylistActivity
 * for the video's related music. The action is shown only when the video has related music.
 * newInstance stores the video and notes URL but no playlist session id, unlike VideoBottomSheet.
 * The Dagger module provides the video from those arguments.
 */
package com.qualarel.zumba.view.video.bottomsheet

import android.os.Bundle
import android.view.View
import android.widget.TextView

import qualarel.com.zumbacommons.extensions.addTo

import com.qualarel.zumba.R
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.jakewharton.rxbinding.view.RxView

import dagger.Provides

class VideoPlayerBottomSheet : BaseVideoBottomSheet() {
    private val addToPlaylist: TextView by bindView(R.id.video_bs_fav_add_to_tv)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Visibility is set before the click handler is attached, and the handler's !! on
        // relatedMusic relies on the button being hidden when it is null.
        setupViews()

        RxView.clicks(addToPlaylist)
                .subscribe {
                    startActivity(AddToPlaylistActivity.newIntent(context, video.relatedMusic!!))
                    dismiss()
                }
                .addTo(subscriptions)
    }

    private fun setupViews() {
        // Visibility is evaluated once at view creation and is not updated afterwards.
        addToPlaylist.setVisible(video.relatedMusic != null)
    }

    companion object {
        val TAG = VideoPlayerBottomSheet::class.java.name!!

        @JvmStatic
        fun newInstance(video: Video,
                        notesUrl: String? = null): VideoPlayerBottomSheet {

            return VideoPlayerBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("extra_video", video)
                    putString("extra_choreo_notes", getChoreNotesUrl(video, notesUrl))
                }
            }
        }
    }

    @dagger.Module
    class Module {

        @Provides
        @Singleton.Fragment
        fun provideVideo(fragment: VideoPlayerBottomSheet): Video = fragment.bundle().getParcelable<Video>("extra_video") as Video
    }
}
