/*
 * Shows an update screen that Back cannot leave. On creation it stops the injected playback
 * session, and its positive button opens the URL from the zin_play_app_url string in a browser.
 */
package com.qualarel.zumba.update

import android.os.Bundle
import android.view.View
import app.common.main.audio.PlaybackSession
import app.common.main.utils.BrowserUtils
import b1.b0.f0
import com.meldetor.zinplay.R
import d1.b.b
import javax.inject.Inject

class AppUpdateActivity : b() {

    private val positiveBtn: View by f0.a(this, R.id.app_update_btn_positive)

    @Inject lateinit var audioSession: PlaybackSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_update)

        // playback session stop
        audioSession.stop()

        positiveBtn.setOnClickListener {
            BrowserUtils.openUrl(this@AppUpdateActivity, getString(R.string.zin_play_app_url), null)
        }
    }

    /**
     * There is no super call, so Back never finishes this screen.
     */
    override fun onBackPressed() {
        // forbid exit app
    }

    companion object
}
