/*
 * Tracker callback: invoking it with a tracker type and a tracker sends the stored event, name and
 * parameters to that tracker, then logs them tagged with the type.
 */
package app.sections

import app.analytics2.AnalyticsTracker as Analytics
import app.analytics2.AnalyticsEvent
import tracker.TrackerSink as Tracker
import app.tracking.TrackerType

internal class SearchBlock(
 private val event: AnalyticsEvent,
 private val name: String,
 private val params: LinkedHashMap<String, Any?>,
 private val analytics: Analytics,
) : (TrackerType, Tracker) -> Unit {
 override fun invoke(type: TrackerType, tracker: Tracker) {
  tracker.trackEvent(event, name, params)
  common.LogUtils.logLazy("ZinAnalytics") { "$type: $name $event $params" }
 }
}
