/*
 * A route chooser fragment that first shows a BatteryOptimizationDialog built from injected
 * preferences and analytics. Once that dialog is dismissed, it adds a stock
 * MediaRouteChooserDialogFragment with the same route selector.
 */
package app.routedialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.mediarouter.app.MediaRouteChooserDialog
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.preferences.UserPreferences
import app.ui3.UiViewHelpers as UiHelpers
import javax.inject.Inject

class RouteChooserDialogFragment : MediaRouteChooserDialogFragment() {

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so both lateinit fields are set before the dialog
        // is built; reading either one earlier throws UninitializedPropertyAccessException.
        UiHelpers.injectFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateChooserDialog(context: Context, savedInstanceState: Bundle?): MediaRouteChooserDialog {
        return BatteryOptimizationDialog(context, userPreferences, analytics)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Shows the standard route chooser once this dialog is gone
        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val chooser = MediaRouteChooserDialogFragment()
        chooser.setRouteSelector(this@RouteChooserDialogFragment.getRouteSelector())
        // Container ID 0 adds the fragment with no host view, as a dialog only. The added fragment
        // is the base class, so its own dismissal doesn't repeat this step.
        transaction.add(0, chooser, "android.support.v7.mediarouter:MediaRouteChooserDialogFragment")
        // Allowing state loss avoids an exception if the activity has already saved its state.
        transaction.commitAllowingStateLoss()
    }
}
