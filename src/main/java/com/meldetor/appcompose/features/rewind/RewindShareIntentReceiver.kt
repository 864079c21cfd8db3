/*
 * Runs when the share chooser reports the app the user picked, and logs one "share" analytics
 * event that names the shared rewind item and that target. Dependency injection happens inside
 * super.onReceive, and the event goes through filterTrackers with the Firebase and Mixpanel
 * tracker types. If the item extra is missing, nothing is logged.
 */
package com.meldetor.appcompose.features.rewind

import app.analytics2.AnalyticsTracker
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.service.chooser.ChooserResult
import dagger.android.DaggerBroadcastReceiver
import app.tracking.TrackerType
import events.withKey
import app.camera.getParcelableExtraCompat
import app.camera.getSerializableExtraCompat
import javax.inject.Inject
import app.navigation.destination.StoryType

class RewindShareIntentReceiver : DaggerBroadcastReceiver() {

    /**
     * Set by the injection in super.onReceive, so it can only be read after that call.
     */
    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // This must run first because it injects analytics; reading the field before it would
        // throw for an uninitialised lateinit.
        super.onReceive(context, intent)
        // Android 15+ reports the chosen share target through a ChooserResult
        val target =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                val selectedComponent =
                    intent.getParcelableExtraCompat(
                        "android.intent.extra.CHOOSER_RESULT",
                        ChooserResult::class.java,
                    )
                // This is null when the result extra is absent or no component was selected.
                selectedComponent?.selectedComponent
            } else {
                intent.getParcelableExtraCompat(
                    Intent.EXTRA_CHOSEN_COMPONENT,
                    ComponentName::class.java,
                )
            }
        val item: StoryType? =
            intent.getSerializableExtraCompat("rewind_item_key", StoryType::class.java)
        // Without the item extra no event is sent, even when a target is known.
        if (item == null) {
            return
        }
        // No else branch, so this when must cover every StoryType value and a new value
        // needs a label here.
        val itemLabel =
            when (item) {
                StoryType.TOP_SONG -> "Top Song"
                StoryType.TOP_CHOREO -> "Top Choreo"
                StoryType.TOP_VOLUME -> "Top Volume"
                StoryType.TOP_RHYTHMS -> "Top Rhythms"
                StoryType.TOP_PRESENTER -> "Top Presenter"
                StoryType.TOTAL_MINUTES -> "Total Minutes"
                StoryType.ALL -> "All"
            }
        // A null target passes null under "target"; flattenToString otherwise gives the
        // "package/class" form.
        analytics.trackEvent(
            null,
            "share",
            *arrayOf(
                "Rewind 2025" withKey "content_type",
                itemLabel withKey "item",
                target?.flattenToString() withKey "target",
            ),
            filterTrackers = setOf(TrackerType.Firebase, TrackerType.Mixpanel),
        )
    }
}
