/*
 * Handles the broadcast that reports which app the user chose in a share sheet. It classifies that
 * app's class name into a ShareTarget and logs it as a playlist share event.
 */
package com.qualarel.zumba.view.playlist

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import analytics.ShareTarget
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import dagger.android.DaggerBroadcastReceiver
import androidx.core.content.IntentCompat
import javax.inject.Inject
import api.error.KeyValue

class ShareTargetBroadcastReceiver : DaggerBroadcastReceiver() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    public override fun onReceive(context: Context, intent: Intent) {
        // DaggerBroadcastReceiver's onReceive performs the injection, so it must run before
        // analytics is touched.
        super.onReceive(context, intent)
        // When the chosen component is missing, the name is empty, no check matches, and the
        // result is OTHER.
        val name: String = IntentCompat.getParcelableExtra(intent, "android.intent.extra.CHOSEN_COMPONENT", ComponentName::class.java)?.className ?: ""
        // The checks are case-sensitive (ignoreCase is false) and run in order, so the first match
        // wins: a name with both "mail" and "messag" counts as EMAIL. A name with both "facebook"
        // and "messenger" skips FACEBOOK and falls to the google check or OTHER.
        val shareTarget: ShareTarget = if (name.contains("mail", false)) {
            ShareTarget.EMAIL
        } else if (name.contains("messag", false)) {
            ShareTarget.MESSAGE
        } else if (name.contains("facebook", false) && !name.contains("messenger", false)) {
            ShareTarget.FACEBOOK
        } else if (name.contains("google", false)) {
            ShareTarget.GOOGLE
        } else {
            ShareTarget.OTHER
        }
        analytics.trackEvent(AnalyticsEvent.PLAYLIST, "playlist_share", *arrayOf<KeyValue>(KeyValue(shareTarget.toString(), "item_name")))
    }
}
