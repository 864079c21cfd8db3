/*
 * Checks whether Google Play services can be used on this device and reports the outcome to the
 * injected PlaylServicesCallback. checkPlayServices reads the availability code and hands it to
 * updateResultCode. That method either reports success, shows the library's resolution dialog for
 * user-resolvable codes, reports an updating state, or reports an error. If the dialog is
 * cancelled, checkPlayServicesFinalResult reads the code once more and reports only success or
 * error, without offering the dialog again.
 */
package com.qualarel.zumba.view.navigation

import android.app.Activity
import android.content.pm.PackageManager
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.utils.LogHelper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject

class PlayServicesHelper @Inject constructor(@Dagger.ForActivity val activity: Activity,
                                             private val callback: PlayServicesCallback) {

    /**
     * A single library instance that every availability check and dialog in this class goes
     * through.
     */
    val googleApiAvailability: GoogleApiAvailability = GoogleApiAvailability.getInstance()

    fun checkPlayServices() {
        updateResultCode(googleApiAvailability.isGooglePlayServicesAvailable(activity))
    }

    /**
     * Handles a result code already read from Play services, as checkPlayServices does.
     */
    fun updateResultCode(resultCode: Int) {
        if (resultCode != ConnectionResult.SUCCESS) {
            // Every code other than SUCCESS is logged here, before any branch is taken.
            LogHelper.logThrowableAndCrashlytics(TAG, "Play services error with code: $resultCode", null)
            // The user-resolvable test comes first, so a code the library marks resolvable gets
            // the dialog even if it equals SERVICE_UPDATING.
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.showErrorDialogFragment(
                        activity,
                        resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST,
                        { dialog ->
                            // Resolution dialog was cancelled, check the state once more
                            checkPlayServicesFinalResult()
                            dialog?.dismiss()
                        }
                )
            } else if (resultCode == ConnectionResult.SERVICE_UPDATING) {
                callback.onPlayServicesUpdating()
            } else {
                callback.onPlayServicesError(resultCode)
            }
        } else {
            callback.onPlayServicesVersionCorrect()
        }
    }

    /**
     * Only success or error comes out of this check, so after one dialog the user is not sent into
     * another.
     */
    fun checkPlayServicesFinalResult() {
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        LogHelper.logThrowableAndCrashlytics(TAG, "Play services result code after user action: $resultCode", null)
        if (resultCode != ConnectionResult.SUCCESS) {
            callback.onPlayServicesError(resultCode)
        } else {
            callback.onPlayServicesVersionCorrect()
        }
    }

    fun logFatalError(resultCode: Int) {
        val minRequiredVersion = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE
        var currentPlayServicesVersion: Int? = null
        try {
            // Reads the installed version of the Play services package; if that package is
            // missing, the catch below records -1.
            currentPlayServicesVersion = activity.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode
        } catch (e : PackageManager.NameNotFoundException) {
            currentPlayServicesVersion = -1
        } finally {
            // Runs in finally, so the message is logged on success, on NameNotFoundException, and
            // before any other exception propagates.
            LogHelper.logThrowableAndCrashlytics(TAG, "Closing app because failed to handle play services with error: $resultCode. " +
                    "Current play services version: $currentPlayServicesVersion " +
                    "minRequiredVersion: $minRequiredVersion", null)
        }
    }

    companion object {
        /**
         * The request code passed with the resolution dialog, which identifies that dialog's
         * result.
         */
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 2424 + 510
        const val TAG = "PlayServicesHelper"
    }
}
