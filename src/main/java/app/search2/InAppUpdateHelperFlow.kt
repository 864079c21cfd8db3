package app.search2

import app.ui3.InAppUpdateHelper
import com.google.android.gms.tasks.Task
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * One Play update check: Available when a newer version can be installed, NotAvailable otherwise.
 * A failed check fails the task with the same error.
 */
val InAppUpdateHelper.updateFlow: Task<UpdateAvailabilityState>
    get() = client.appUpdateInfo.continueWith { task ->
        val info = task.result
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            UpdateAvailabilityState.Available(info)
        } else {
            UpdateAvailabilityState.NotAvailable
        }
    }
