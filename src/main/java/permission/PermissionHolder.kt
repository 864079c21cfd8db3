/*
 * Tracks one runtime permission for a Compose screen. The granted or denied status lives in a
 * Compose state read through status, and launch sends the request through the assigned launcher.
 * refreshStatus or PermissionLifecycleObserver reads the grant again so the UI recomposes.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionHolder(
    val permission: String,
    val context: Context,
    val activity: Activity
) : PermissionRequest {
    /**
     * Read once at construction, so it reflects the grant at that moment until it is refreshed.
     */
    val statusState: MutableState<LoadStatus> = mutableStateOf(checkPermission())
    var launcher: ActivityResultLauncher<String>? = null

    override val status: LoadStatus
        get() = statusState.value

    override fun launch() {
        // launcher must be assigned before launch is called; while it is null, this throws
        // IllegalStateException.
        launcher?.launch(permission)
            ?: error("ActivityResultLauncher cannot be null")
    }

    /**
     * Reads the permission again, e.g. when the screen resumes after the settings screen.
     */
    fun refreshStatus() {
        statusState.value = checkPermission()
    }

    /**
     * A denied status also records whether the system advises showing a rationale for this
     * permission.
     */
    fun checkPermission(): LoadStatus = when {
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ->
            LoadStatusReady
        else -> PermissionDenied(
            showRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
        )
    }
}
