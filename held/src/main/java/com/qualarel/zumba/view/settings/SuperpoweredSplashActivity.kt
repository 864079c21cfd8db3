package com.qualarel.zumba.view.settings

import common.PlayerFactory
import com.qualarel.zumba.utils.FileHelper
import a.g.a.b.u0
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.meldetor.zinplay.R
import playback.events.EventTracker
import n1.v.b

/**
 * Plays the bundled "superpowered.mp4" asset. Back is ignored, so leaving is up to the actions
 * attached to end and error events.
 */
class SuperpoweredSplashActivity : AppCompatActivity() {

    private lateinit var player: u0
    private val subscriptions = b()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_superpowered_splash)

        player = PlayerFactory.createPlayer(this)
        player.c(true)
        findViewById<SimpleExoPlayerView>(R.id.superpowered_splash_player_view).apply {
            this.player = this@SuperpoweredSplashActivity.player
        }
        // End and error handlers are attached before the media source is handed to the player.
        subscriptions.a(
                *EventTracker(player, "SuperpoweredSplashActivity")
                        .let { events ->
                            arrayOf(
                                    events.errorEvents
                                            .c(PlaybackErrorAction(this)),
                                    events.endEvents
                                            .c(PlaybackEndAction(this))
                            )

                        }
        )

        player.a(PlayerFactory.createMediaSource(
                FileHelper.getUriFromAssets("superpowered.mp4"),
                this,
                false))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity goes, then drops the event subscriptions.
        player.C()
        subscriptions.i()
    }

    /**
     * Ignoring back keeps the splash video from being dismissed early.
     */
    override fun onBackPressed() {
        // do nothing
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SuperpoweredSplashActivity::class.java)
    }
}
