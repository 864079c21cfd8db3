/*
 * Checks whether runtime permissions are granted and asks the system for any that are missing,
 * either at once or after an indefinite snackbar explanation when the platform says a rationale
 * should be shown. The check entry points return true only when every permission is already
 * granted. When they return false, a request has been started, and the answer arrives later
 * through the activity's permission-result callback under the same request code, where
 * arePermissionsGranted can evaluate it. The storage helpers fix request code 13 and the
 * read-external-storage permission.
 */
package com.qualarel.zumba.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.qualarel.zumba.R
import com.google.android.material.snackbar.Snackbar
import com.google.common.base.Preconditions

object PermissionHelper {


    /**
     * Returns true only if every permission is granted; otherwise it sends the system request
     * straight away, with no explanation, and returns false. An empty array counts as granted, so
     * nothing is requested.
     */
    fun checkPermissionWithoutRationale(activity: Activity, requestCode: Int, permissions: Array<String>): Boolean {
        val granted = permissions.all { ActivityCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) {
            requestPermissionsWithoutRationale(activity, requestCode, permissions)
        }
        return granted
    }

    private fun requestPermissionsWithoutRationale(activity: Activity, requestCode: Int, permissions: Array<String>) {
        requestPermissions(activity, requestCode, permissions)
    }

    /**
     * Works like checkPermissionWithoutRationale, but missing permissions go through the rationale
     * path, which may show a snackbar under snackBarParent first.
     */
    fun checkPermissions(activity: Activity, requestCode: Int, snackBarParent: View,
                         @StringRes explanationTextId: Int, permissions: Array<String>): Boolean {
        val granted = permissions.all { ActivityCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) requestPermissions(activity, requestCode, snackBarParent, permissions, explanationTextId)
        return granted
    }

    /** [checkPermissions] with the permissions before the snackbar parent. */
    @JvmStatic
    fun tryRequestPermissionsWithRationale(activity: Activity, requestCode: Int, permissions: Array<String>,
                                           snackBarParent: View, @StringRes explanationTextId: Int): Boolean =
            checkPermissions(activity, requestCode, snackBarParent, explanationTextId, permissions)

    private fun requestPermissions(activity: Activity, requestCode: Int, snackBarParent: View, permissions: Array<String>, @StringRes explanationTextId: Int) {
        // True if any permission wants a rationale, typically one that the user denied before.
        val showRationale = permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

        // Provide an additional rationale to the user. This would happen if the user denied the
        // permission request before. In this case, provide an explanation, and request the
        // permission once the user
        // accepts the explanation.
        if (showRationale) {

            // The snackbar stays until the user taps OK, and only that tap sends the request, so
            // the request waits on the user.
            Snackbar.make(snackBarParent, explanationTextId,
                    Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok) {
                // Request permission
                requestPermissions(activity, requestCode, permissions)
            }.show()
        } else {
            // We request the permission.
            requestPermissions(activity, requestCode, permissions)
        }
    }

    /**
     * ActivityCompat delivers the outcome to the activity's result callback, keyed by requestCode.
     */
    internal fun requestPermissions(activity: Activity, requestCode: Int, permissions: Array<String>) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }

    @JvmStatic
    fun assertPermissionGranted(context: Context, permission: String) {
        // Throws IllegalArgumentException when the permission is not granted.
        Preconditions.checkArgument(hasPermission(context, permission))
    }


    fun hasPermission(context: Context, permission: String): Boolean {
        return  ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    @JvmStatic
    fun hasReadStoragePermission(context: Context): Boolean {
        // From API 33 it checks the media-audio permission by its string name; below that it
        // checks the legacy external-storage read permission.
        return hasPermission(context, if (android.os.Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_AUDIO" else Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    fun checkStoragePermission(activity: Activity): Boolean {
        // Results come back to the activity under request code 13.
        return PermissionHelper.checkPermissions(activity,
                13,
                MessageHelper.contentView(activity),
                R.string.permission_explanation_local_songs,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    fun checkStoragePermissionWithoutSnackBar(activity: Activity): Boolean {
        return PermissionHelper.checkPermissionWithoutRationale(activity,
                13,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
    }

    /**
     * Returns true for an empty result list, because all() on no elements is true.
     */
    fun arePermissionsGranted(grantResults: Iterable<Int>): Boolean {
        return grantResults
                .all { it == PackageManager.PERMISSION_GRANTED }
    }


}
