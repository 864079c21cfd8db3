package com.qualarel.zumba.view.playlist.share

import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenEvent
import com.qualarel.zumba.ui.animation.DialogEntrance
import a.g.a.c.g.q.h
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.meldetor.zinplay.R
import d1.b.e.a
import javax.inject.Inject
import com.qualarel.zumba.kotterknife.bindView
import n1.v.b

/**
 * Dialog-style screen that shares a playlist's title and share text through one of four routes,
 * each picked by its own button.
 */
class SharePlaylistActivity: a() {

    private val viaEmail by bindView<Button>(R.id.share_playlist_email)
    private val viaTextMessage by bindView<Button>(R.id.share_playlist_text_message)
    private val viaGoogle by bindView<Button>(R.id.share_playlist_google)
    private val viaOther by bindView<Button>(R.id.share_playlist_other)
    private val closeBtn by bindView<FloatingActionButton>(R.id.share_playlist_close)
    private val dialogContainer by bindView<View>(R.id.share_playlist_container)

    @Inject lateinit var analytics: AnalyticsTracker

    private var playlistTitle: String? = null
    private var playlistShareText: String? = null
    private var subscriptions = b()

    companion object {
        const val EXTRA_PLAYLIST_SHARE_TEXT = "extra_playlist_share"
        const val EXTRA_PLAYLIST_TITLE = "extra_playlist_title"
        const val EXTRA_PLAYLIST_IMAGE = "extra_playlist_image"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_playlist)

        analytics.track(ScreenEvent(this, Screen.SHARE))
        // Skipped on recreation, so a restored screen does not replay the entrance and the close
        // button keeps its normal alpha.
        if (savedInstanceState == null) {
            // Hide the close button until the entrance animation runs after layout
            val dialogEntrance = DialogEntrance(dialogContainer, closeBtn)
            dialogEntrance.closeButton.alpha = 0f
            dialogEntrance.container.post(dialogEntrance::startAnimation)
        }
        playlistShareText = intent.getStringExtra(EXTRA_PLAYLIST_SHARE_TEXT)
        playlistTitle = intent.getStringExtra(EXTRA_PLAYLIST_TITLE)
        intent.getStringExtra(EXTRA_PLAYLIST_IMAGE)
        // A missing extra is interpolated as the text "null"; e.g. title "Cardio" and text "abc"
        // give "Cardio\n\nabc".
        val shareTextMessage = "$playlistTitle\n\n$playlistShareText"
        // Handler kinds 0 to 3 must match email, text message, Google and other. The whole set is
        // kept so onDestroy can release it.
        subscriptions = b(
                h.a(viaEmail).c(ShareClickHandler(0, this,shareTextMessage)),
                h.a(viaTextMessage)
                        .c(ShareClickHandler(1, this,shareTextMessage)),
                h.a(viaGoogle).c(ShareClickHandler(2, this,shareTextMessage)),
                h.a(viaOther).c(ShareClickHandler(3, this,shareTextMessage)),
                h.a(closeBtn).c { finish() }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the click subscriptions, whose handlers hold a reference to this activity.
        subscriptions.i()
    }

}
