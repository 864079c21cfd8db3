/*
 * Hosts one AddToPlaylistFragment for the video passed under "extra_video". The video is forwarded
 * as "arg_video", and the screen turns off the playback bar, the mini player and
 * navigation-activity behaviour.
 */
package com.qualarel.zumba.view.video.playlist.add

import app.playlist.add.AddToPlaylistFragment
import android.os.Bundle
import app.main2.BaseNavigationActivity
import androidx.core.os.bundleOf
import com.qualarel.zumba.R
import com.meldetor.shared.api.model.Video
import androidx.core.content.IntentCompat

class AddVideoToPlaylistActivity : BaseNavigationActivity() {

    override fun supportsPlaybackBar(): Boolean {
        return false
    }

    override fun supportsMiniPlayer(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_video_to_playlist_activity)
        // The video is read again on every creation, recreation included. The !! makes a launch
        // without "extra_video" throw here, before any fragment exists.
        val bundle = IntentCompat.getParcelableExtra(intent, "extra_video", Video::class.java)!!
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate under the same tag.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container,
                            AddToPlaylistFragment().apply {
                                arguments = bundleOf("arg_video" to bundle)
                            }, "AddVideoToPlaylistFragment")
                    .commitAllowingStateLoss()
        }
    }

    override fun isNavigationActivity(): Boolean {
        return false
    }
}
