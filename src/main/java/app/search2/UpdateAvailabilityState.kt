package app.search2

import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * What the Play in-app update check found for this app.
 */
sealed interface UpdateAvailabilityState {
    /** A newer version can be installed; [info] starts the update flow. */
    data class Available(val info: AppUpdateInfo) : UpdateAvailabilityState

    /** The installed version is the newest one, or no update can be started now. */
    data object NotAvailable : UpdateAvailabilityState
}
