/*
 * Shows a dialog of share buttons for a playlist and connects each button to a ShareClickHandler
 * with its own kind. onCreate reads the title and share text from the extras that newIntent sets
 * and joins them into one message, which every handler gets. All click subscriptions go into one
 * CompositeSubscription, which is created in onCreate and unsubscribed in onDestroy, so the
 * handlers get no clicks after the activity is destroyed.
 */
package com.qualarel.zumba.view.playlist.share

import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.shared.animator.DialogWithFabAnimator
import com.jakewharton.rxbinding.view.RxView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.meldetor.zinplay.R
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import com.qualarel.zumba.kotterknife.bindView
import rx.subscriptions.CompositeSubscription

class SharePlaylistActivity: DaggerAppCompatActivity() {

    private val viaEmail by bindView<Button>(R.id.share_playlist_email)
    private val viaTextMessage by bindView<Button>(R.id.share_playlist_text_message)
    private val viaGoogle by bindView<Button>(R.id.share_playlist_google)
    private val viaOther by bindView<Button>(R.id.share_playlist_other)
    private val closeBtn by bindView<FloatingActionButton>(R.id.share_playlist_close)
    private val dialogContainer by bindView<View>(R.id.share_playlist_container)

    /**
     * Set by Dagger during super.onCreate and read by the handlers through this activity, so it is
     * public and must not be used before super.onCreate runs.
     */
    @Inject lateinit var analytics: Analytics

    private var playlistTitle: String? = null
    private var playlistShareText: String? = null
    /**
     * A var, because onCreate replaces it with a composite holding all five click subscriptions.
     */
    private var subscriptions = CompositeSubscription()

    companion object {
        const val EXTRA_PLAYLIST_SHARE_TEXT = "extra_playlist_share"
        const val EXTRA_PLAYLIST_TITLE = "extra_playlist_title"
        const val EXTRA_PLAYLIST_IMAGE = "extra_playlist_image"

        // Any argument may be null; getStringExtra then returns null for that key in onCreate.
        fun newIntent(context: Context, title: String?, shareText: String?, image: String?): Intent =
                Intent(context, SharePlaylistActivity::class.java)
                        .putExtra(EXTRA_PLAYLIST_TITLE, title)
                        .putExtra(EXTRA_PLAYLIST_SHARE_TEXT, shareText)
                        .putExtra(EXTRA_PLAYLIST_IMAGE, image)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share_playlist)

        analytics.sendScreen(ScreenName(this, Screen.SHARE))
        // Checking savedInstanceState means the animation runs only on first creation and does not
        // replay when the activity is recreated.
        if (savedInstanceState == null) {
            // Hide the close button until the entrance animation runs after layout
            DialogWithFabAnimator(dialogContainer, closeBtn).showEnterAnimation()
        }
        playlistShareText = intent.getStringExtra(EXTRA_PLAYLIST_SHARE_TEXT)
        playlistTitle = intent.getStringExtra(EXTRA_PLAYLIST_TITLE)
        intent.getStringExtra(EXTRA_PLAYLIST_IMAGE)
        // A null extra becomes the text "null" in the template. For example, title "Cardio" and
        // text "Join me" give "Cardio\n\nJoin me", and a missing title gives "null\n\nJoin me".
        val shareTextMessage = "$playlistTitle\n\n$playlistShareText"
        subscriptions = CompositeSubscription(
                RxView.clicks(viaEmail).subscribe(ShareClickHandler(0, this,shareTextMessage)),
                RxView.clicks(viaTextMessage)
                        .subscribe(ShareClickHandler(1, this,shareTextMessage)),
                RxView.clicks(viaGoogle).subscribe(ShareClickHandler(2, this,shareTextMessage)),
                RxView.clicks(viaOther).subscribe(ShareClickHandler(3, this,shareTextMessage)),
                RxView.clicks(closeBtn).subscribe { finish() }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing removes the click listeners the handlers hold, so they stop keeping a
        // reference to this activity.
        subscriptions.unsubscribe()
    }

}
