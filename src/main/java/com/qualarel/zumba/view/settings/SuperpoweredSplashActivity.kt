/*
 * Plays a bundled video on launch and passes playback errors and the end of playback to actions
 * built with this activity. onCreate creates the player and attaches it to the view. It then
 * subscribes to the logger's streams, sets the asset source and prepares. Since playWhenReady is
 * set first, playback starts once prepare is done, without a separate play call. onDestroy
 * releases the player and disposes the subscriptions.
 */
package com.qualarel.zumba.view.settings

import app.exoplayer.ExoPlayers
import com.qualarel.zumba.utils.FileHelper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.ui.PlayerView
import com.meldetor.zinplay.R
import playback.listeners.PlayerEventsLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SuperpoweredSplashActivity : AppCompatActivity() {

    private lateinit var player: ExoPlayer
    private val subscriptions = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_superpowered_splash)

        player = ExoPlayers.newPlayer(this)
        player.playWhenReady = true
        findViewById<PlayerView>(R.id.superpowered_splash_player_view)!!.apply {
            this.player = this@SuperpoweredSplashActivity.player
        }
        // The subscriptions are made before the source is set and prepared, and they go into one
        // CompositeDisposable so onDestroy can dispose them together.
        subscriptions.addAll(
                *PlayerEventsLogger(player, "SuperpoweredSplashActivity")
                        .let { events ->
                            arrayOf(
                                    events.errors
                                            .subscribe(PlaybackErrorAction(this)),
                                    events.mergedEvents.filter { it == Player.STATE_ENDED }
                                            .subscribe(PlaybackEndAction(this))
                            )

                        }
        )

        player.setMediaSource(ExoPlayers.progressiveSource(
                this,
                FileHelper.getUriFromAssets("superpowered.mp4")))
        player.prepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources, so the player must not be used after this.
        player.release()
        subscriptions.dispose()
    }

    /**
     * Not calling super means the back button does not finish this activity.
     */
    override fun onBackPressed() {
        // do nothing
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SuperpoweredSplashActivity::class.java)
    }
}
