/*
 * Contract reporting, as a Boolean, whether external storage permission is held.
 */
package qualarel.com.zumbacommons.download.interfaces

interface PermissionChecker {
    fun hasExternalStoragePermission(): Boolean
}
