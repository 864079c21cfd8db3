/*
 * Plays a finished choreo challenge's model and user recordings side by side in full screen, with
 * a chart of per-frame results that the toolbar can show or hide. The result comes from
 * RewindUiUtils.gamePlayResult and the two players from LookBackVideosManager. The players are
 * attached to the views and started in onResume, paused and detached in onPause, and rewound to
 * the start in onDestroy. The toolbar subtitle shows the track duration once the manager reports
 * the model player ready.
 */
package com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.media3.ui.AspectRatioFrameLayout
import app.main2.BaseNavigationActivity
import app.ui.binding.LookBackVideoBinding
import app.scoring.FrameResult
import app.rewind.ui.RewindUiUtils
import util.ActivitySubscriptions
import com.qualarel.zumba.utils.DateTimeUtils as DurationFormatter
import ixnenix.LookBackVideosManager
import javax.inject.Inject

class LookBackVideoActivity : BaseNavigationActivity() {

    private val binding = lazy(LazyThreadSafetyMode.NONE) { LookBackVideoBinding.inflate(layoutInflater) }

    @Inject lateinit var videosManager: LookBackVideosManager

    @Inject lateinit var analytics: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = binding.value
        super.onCreate(savedInstanceState)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(this.binding.value.root)
        AnalyticsTracker.trackFirebaseEvent(analytics, AnalyticsEvent.CHOREO_CHALLENGE, "look_back_play")
        // The non-null assertion throws if no game-play result was stored before this screen
        // opened.
        val result = RewindUiUtils.gamePlayResult!!
        with(binding.lookBackPlayers){
            // FIT scales each video to fit inside its frame and keeps its aspect ratio, so one
            // recording is never stretched to match the other.
            first.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            second.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
        // The cast is unchecked, so elements of another type fail only when the chart reads them,
        // not here.
        @Suppress("UNCHECKED_CAST")
        binding.headerBinding.chart.setData(result.frameResults as List<FrameResult>)
        val durationText = DurationFormatter.getTrackTime(result.choreoChallenge.video.duration)
        ActivitySubscriptions.subscribe(this, videosManager.state.whenModelPlayerIsReady) {
            this.binding.value.toolbar.subtitle = durationText
        }
        // Each toolbar tap flips the chart between VISIBLE and GONE, and GONE also frees the space
        // it took.
        binding.toolbar.setOnClickListener {
            binding.headerBinding.chart.visibility =
                    if (binding.headerBinding.chart.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        videosManager.apply {
            // Rewinds both manager-owned players to position 0 before the activity is torn down,
            // so a later attach starts from the beginning.
            modelPlayer.seekTo(0)
            userPlayer.seekTo(0)
        }
        super.onDestroy()
    }

    override fun onPause() {
        val binding = binding.value
        super.onPause()
        with(videosManager) {
            modelPlayer.playWhenReady = false
            userPlayer.playWhenReady = false
        }
        binding.lookBackPlayers.apply {
            // Detaches the players from their views while paused. onResume reattaches them in the
            // same order, with the model player on first and the user player on second.
            first.player = null
            second.player = null
        }
    }

    override fun onResume() {
        val binding = binding.value
        super.onResume()
        with(binding.lookBackPlayers) {
            first.player = videosManager.modelPlayer
            second.player = videosManager.userPlayer
        }
        with(videosManager) {
            // Both players get the flag together, and each starts as soon as it is ready.
            modelPlayer.playWhenReady = true
            userPlayer.playWhenReady = true
        }
    }

    companion object {

        const val initialIndex = 0
    }
}
