/*
 * Holds two sets of event names taken from a prediction config and decides, each time an activity
 * resumes, whether to attach or detach a keyboard listener on it. fetchPredictionConfig reads the
 * config string, fills the sets through parseConfig, initializes ActionHandler with a model file
 * if either set has entries, then re-checks the current activity. onActivityResumed attaches the
 * listener only when resumedFlag is true, ActionHandler is initialized and at least one set is
 * non-empty; otherwise it detaches. Each entry point returns early when ErrorTracker has disabled
 * this object.
 */
package app.analytics

import app.feature.config.SettingsProvider
import app.crash2.ErrorTracker
import app.links.ErrorAction
import app.links.DataFlow
import app.shared.DetectionEngine
import app.shared.DetectionType
import app.tracking.ViewTracking
import android.app.Activity
import org.json.JSONObject
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import app.activity.AppContextHolder

object EventPredictionManager {
    /**
     * Checked first by onActivityResumed; while it is false, every resumed activity has its
     * listener detached.
     */
    @JvmField
    val resumedFlag = AtomicBoolean(false)

    /**
     * Filled from the config's production_events array; insertion-ordered, duplicates collapse,
     * and this object only ever adds to it.
     */
    @JvmField
    val predictionEvents = LinkedHashSet<String>()

    /**
     * Filled from eligible_for_prediction_events; either set being non-empty is enough to enable
     * the listener.
     */
    @JvmField
    val eligibleEvents = LinkedHashSet<String>()

    @JvmStatic
    @Synchronized
    fun scheduleSetup() {
        if (ErrorTracker.isDisabled(EventPredictionManager::class.java)) {
            return
        }
        try {
            // Hands the work to the shared executor, so the caller does not wait for it; a
            // rejected submission is reported instead of thrown.
            AppContextHolder.getExecutor().execute(ErrorAction(4))
        } catch (e: Throwable) {
            ErrorTracker.reportError(EventPredictionManager::class.java, e)
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (ErrorTracker.isDisabled(EventPredictionManager::class.java)) {
            return
        }
        try {
            // Failures that are Exceptions from attaching or detaching are swallowed silently
            // here; only other Throwables reach the report below.
            try {
                if (resumedFlag.get()) {
                    // Reads the model state under the same crash guard as the model helper itself
                    var initialized = false
                    if (!ErrorTracker.isDisabled(ActionHandler::class.java)) {
                        try {
                            initialized = ActionHandler.initialized
                        } catch (e: Throwable) {
                            ErrorTracker.reportError(ActionHandler::class.java, e)
                        }
                    }
                    if (initialized && (predictionEvents.isNotEmpty() || eligibleEvents.isNotEmpty())) {
                        ViewTracking.attachKeyboardListener(activity)
                        return
                    }
                }
                // Reached when the flag is false, the model is not initialized, or both sets are
                // empty.
                ViewTracking.detachKeyboardListener(activity)
            } catch (ignored: Exception) {
            }
        } catch (e: Throwable) {
            ErrorTracker.reportError(EventPredictionManager::class.java, e)
        }
    }

    fun fetchPredictionConfig() {
        if (ErrorTracker.isDisabled(this)) {
            return
        }
        try {
            // A missing config or missing predictionConfig returns without touching either set.
            val config = SettingsProvider.getConfig(AppContextHolder.getAppId(), false)?.predictionConfig ?: return

            parseConfig(config)

            if (predictionEvents.isNotEmpty() || eligibleEvents.isNotEmpty()) {
                // Without a model file ActionHandler stays uninitialized, so later resumes still
                // detach.
                val modelFile = DetectionEngine.getModelFile(DetectionType.MTML_APP_EVENT_PREDICTION) ?: return
                ActionHandler.initialize(modelFile)
                val activity = DataFlow.currentActivity?.get() as Activity?

                if (activity != null) {
                    // Re-evaluates the visible activity now rather than waiting for its next
                    // resume.
                    onActivityResumed(activity)
                }
            }
        } catch (ignored: Exception) {
        } catch (e: Throwable) {
            ErrorTracker.reportError(this, e)
        }
    }

    fun parseConfig(json: String) {
        if (ErrorTracker.isDisabled(this)) {
            return
        }
        try {
            // Malformed JSON throws and is swallowed; names added before a failure stay in the
            // sets.
            val config = JSONObject(json)

            if (config.has("production_events")) {
                val eventsArray = config.getJSONArray("production_events")
                val eventsLength = eventsArray.length()

                // The guard is needed because do-while runs once before testing; for length 3 it
                // adds indexes 0, 1 and 2 and stops when next reaches 3.
                if (eventsLength > 0) {
                    var i = 0

                    do {
                        val next = i + 1
                        predictionEvents.add(eventsArray.getString(i))
                        i = next
                    } while (next < eventsLength)
                }
            }

            if (config.has("eligible_for_prediction_events")) {
                val eventsArray = config.getJSONArray("eligible_for_prediction_events")
                val eventsLength = eventsArray.length()

                if (eventsLength > 0) {
                    var i = 0

                    do {
                        val next = i + 1
                        eligibleEvents.add(eventsArray.getString(i))
                        i = next
                    } while (next < eventsLength)
                }
            }
        } catch (ignored: Exception) {
        } catch (e: Throwable) {
            ErrorTracker.reportError(this, e)
        }
    }
}
