/*
 * A screen that blocks the app until it is updated. It mutes the player session and sends the user
 * to the store listing for this package.
 */
package com.qualarel.zumba.view.appupdate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.player.PlayerSessionController
import com.qualarel.zumba.R
import dagger.android.AndroidInjection
import javax.inject.Inject

class ForceUpdateActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        setupViews(savedInstanceState)
        audioSession.setMuted(true)
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        // The superclass onCreate is called here rather than in onCreate, and it has to run before
        // setContentView.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)

        val updateButton = findViewById<View>(R.id.update_btn)
        // The !! throws if the layout has no update_btn.
        updateButton!!.setOnClickListener {
            val appPackageName = this.packageName
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (anfe: ActivityNotFoundException) {
                // Used when no installed app handles the market scheme; it opens the same listing
                // as a web page.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
            }
        }
    }

    @Inject
    lateinit var audioSession: PlayerSessionController
}
