/*
 * Builds the app's package-scoped receiver permission name, throwing unless the app holds it.
 */
package app.compat

import android.content.Context
import androidx.core.content.PermissionChecker

/**
 * The app's own permission that guards receivers registered as not exported.
 */
object ContextColors {
    @JvmStatic
    fun obtainAndCheckReceiverPermission(context: Context): String {
        // For package a.b the name is a.b.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION, so each app
        // gets its own.
        val permission = context.packageName + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION"
        // Only PERMISSION_GRANTED passes; any other result throws.
        if (PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED) {
            throw RuntimeException("Permission $permission is required by your application to receive broadcasts, please add it to your manifest")
        }
        return permission
    }
}
