/*
 * Reacts to each install state update. The state is always forwarded to stateRelay first. Status 4
 * then sends an update_installed analytics event. Status 5 logs the install error code as an error
 * and sends update_install_failed with that code as the update_error parameter. Any other status
 * is only forwarded.
 */
package app.inject

import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsTracker
import app.common.LogExtensions
import app.dispatch4.StateEmitter
import app.params.AnalyticsParams
import qualarel.com.zumbacommons.audio.utils.Logger
import com.google.android.play.core.install.InstallState
import com.meldetor.commons.appupdate.core.AppUpdateException

// Referenced by no file; moved here whole, verbatim.
public class InstallStateHandler(
    @JvmField public val stateRelay: StateEmitter,
    @JvmField public val component: ActivityComponent
) {

    public fun onStateUpdated(state: InstallState) {
        // Forwarding happens before the status check, so listeners also see states that this
        // handler does not act on.
        stateRelay.emit(state)

        val incomingStatus = state.installStatus()
        val analytics = component.analytics as AnalyticsTracker

        when (incomingStatus) {
            4 -> {  // INSTALLED
                AnalyticsTracker.trackFirebaseEvent(
                    analytics,
                    AnalyticsEvent.APP_UPDATE,
                    "update_installed",
                    emptyArray()
                )
            }

            5 -> {  // FAILED
                // The error code is read only in the failure branch, and the same value goes into
                // both the log message and the analytics parameter.
                val errorCode = state.installErrorCode()
                LogExtensions.logError(
                    component.logger as Logger,
                    "AppUpdateInteractor",
                    "Update failed with error code: $errorCode",
                    AppUpdateException(null)
                )

                AnalyticsTracker.trackFirebaseEvent(
                    analytics,
                    AnalyticsEvent.APP_UPDATE,
                    "update_install_failed",
                    arrayOf(AnalyticsParams.intParam(errorCode, "update_error"))
                )
            }
        }
    }
}
