/*
 * Reads this app's own PackageInfo through the context's PackageManager, returning null when the
 * package name is not found.
 */
package app.feed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

class PackageInfoReader (val context: Context) {

    fun getPackageInfo2(): PackageInfo? {
        try {
            val sdkInt = Build.VERSION.SDK_INT
            // From API 33 (TIRAMISU) the flags go in a PackageInfoFlags object; older versions use
            // the int overload, and both request no extra fields.
            return if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(context.packageName,
                    PackageManager.PackageInfoFlags.of(0))
            } else {
                context.packageManager.getPackageInfo(context.packageName, 0)
            }
        } catch (expected: PackageManager.NameNotFoundException) {
        }
        return null
    }
}
