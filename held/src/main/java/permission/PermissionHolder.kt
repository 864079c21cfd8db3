package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.d_2
import compat.ContextPermissions
import dispatch.PermissionRationaleChecker
import result.ResultLauncher
import compose.runtime.MutableValue
import compose.runtime.StateHolder

class PermissionHolder(
    val permission: String,
    val context: Context,
    val activity: Activity
) : PermissionRequest {
    /**
     * Holds the status checked at construction. It changes only when it is reassigned.
     */
    val statusState: StateHolder = d_2.j(checkPermission())
    var launcher: ResultLauncher<String>? = null

    override val status: LoadStatus
        get() = (statusState as MutableValue).value as LoadStatus

    /**
     * The launcher must be set before launch() is called, or this throws IllegalStateException.
     */
    override fun launch() {
        launcher?.launch(permission)
            ?: error("ActivityResultLauncher cannot be null")
    }

    fun checkPermission(): LoadStatus = when {
        ContextPermissions.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED ->
            LoadStatusReady
        else -> PermissionDenied(
            showRationale = PermissionRationaleChecker.shouldShowRationale(activity, permission)
        )
    }
}
