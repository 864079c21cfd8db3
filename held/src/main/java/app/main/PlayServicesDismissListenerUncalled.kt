/*
 * Reacts to a Play services dialog being dismissed. It checks availability again on the helper's
 * activity and logs the result code to Crashlytics. It then either hands a failure code to the
 * navigation activity or fires the ready events on its view model.
 */
package app.main

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import app.dispatch5.ComponentBuilder
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.crashlytics.FirebaseCrashlytics

class PlayServicesDismissListener(
    val helper: ComponentBuilder
) : DialogInterface.OnDismissListener {
    override fun onDismiss(arg0: DialogInterface?) {
        with(helper) {
            // The check runs after the dialog closes, so the code reflects what the user did in
            // it.
            val resultCode = (apiAvailability as GoogleApiAvailability).isGooglePlayServicesAvailable(
                activity as FragmentActivity,
                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
            )
            FirebaseCrashlytics.getInstance().recordException(
                Throwable(
                    "TAG: PlayServicesHelper , message: Play services result code after user action: $resultCode , throwable message: ",
                    null
                )
            )
            val activityListener = listener as PlayServicesListener
            // 0 means success; any other code, such as 2, goes to handleFatalError and no event
            // fires.
            if (resultCode != 0) {
                (activityListener as NavigationActivity).handleFatalError(resultCode)
                return
            }
            val events = (activityListener as NavigationActivity).navigationViewModel.playServicesEvents
            events.availabilityChecked.c(Unit)
            events.servicesReady.c(Unit)
        }
    }
}
