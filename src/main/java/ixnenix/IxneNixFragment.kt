/*
 * Shows a post-game look-back screen that sets the stored game result's frame data on a chart and
 * loads two ExoPlayer instances from an injected LookBackVideosManager: the challenge's model
 * video and the user's recorded video. onViewCreated sets the media sources and prepares both
 * players. onResume attaches them to the player views and onPause detaches them. onDestroy stops
 * and releases them, so the manager's players end with this fragment.
 */
package ixnenix

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.FragmentIxneNixBinding

import app.remote.RemoteRoutes
import app.main2.BaseFragment2
import app.pose.createMediaSource2
import app.rewind.ui.RewindUiUtils

import app.common.createViewBinding

import androidx.media3.exoplayer.ExoPlayer

@Suppress("DEPRECATION")
class IxneNixFragment: BaseFragment2() {

    /**
     * Must be assigned before the view is created, because every lifecycle override here reads it.
     * Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var videosManager: LookBackVideosManager

    private val binding by createViewBinding(FragmentIxneNixBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_look_back_preview, container, false)
    }

    /**
     * Deliberately empty, so this fragment applies no top insets.
     */
    override fun applyTopInsets(view: View) { }

    override fun onDestroy() {
        super.onDestroy()
        (videosManager.modelPlayer as ExoPlayer).stop() // stop player
        (videosManager.userPlayer as ExoPlayer).stop() // stop player
        // A released player cannot be prepared again, so a later screen needs a new manager.
        videosManager.modelPlayer.release()
        videosManager.userPlayer.release()
    }

    /**
     * Only the views are cleared, so both players keep their prepared media and position until
     * onResume reattaches them.
     */
    override fun onPause() = binding.run {
        super.onPause()
        videosManager.run {
            lookBackPlayers.modelPlayerView.player = null
            lookBackPlayers.userPlayerView.player = null
        }
    }

    override fun onResume() = binding.run {
        super.onResume()
        videosManager.run {
            lookBackPlayers.modelPlayerView.player = modelPlayer
            lookBackPlayers.userPlayerView.player = userPlayer
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        super.onViewCreated(view, savedInstanceState)
        // passing results
        val result = RewindUiUtils.gamePlayResult!!
        @Suppress("UNCHECKED_CAST") chart.root.setData(result.frameResults as List<app.scoring.FrameResult>)

        // The model video comes from the challenge's URL, while the user video comes from a local
        // file path.
        val outputUri = Uri.parse(result.choreoChallenge.video.url)
        val exportConfig = result
        val outputuri2 = Uri.parse(exportConfig.userOutputVideoFile.absolutePath)
        // converting it to mediaSource
        val mediaSource = createMediaSource2(context = videosManager.context, uriString = outputUri.toString())

        (videosManager.modelPlayer as ExoPlayer).setMediaSource(mediaSource)
        val mediaSource2 = createMediaSource2(context = videosManager.context, uriString = outputuri2.toString())
        (videosManager.userPlayer as ExoPlayer).setMediaSource(mediaSource2)

        (videosManager.modelPlayer as ExoPlayer).prepare()
        (videosManager.userPlayer as ExoPlayer).prepare()
        (videosManager.userPlayer as ExoPlayer).volume = 0f

        //click for back button
        backButton.setOnClickListener {
            // Back is handed to the activity's back handling rather than popped here.
            requireActivity().onBackPressed()
        }

    }
}
