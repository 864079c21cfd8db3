/*
 * Shows a battery-optimization notice inside a media route chooser dialog and replaces the
 * chooser's content with its own layout. onCreate records a screen view and then wires three
 * streams: cancel closes the dialog, the checkbox stores whether the notice should appear again,
 * and the settings button opens the system battery optimization settings. All subscriptions share
 * one CompositeDisposable, which is cleared when the window detaches.
 */
package app.routedialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.mediarouter.app.MediaRouteChooserDialog
import app.analytics2.AnalyticsAction
import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.preferences.UserPreferences
import app.analytics2.ScreenView
import app.ui.binding.BatteryDialogBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.internal.functions.Functions
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class BatteryOptimizationDialog(
    context: Context,
    private val userPreferences: UserPreferences,
    private val analytics: AnalyticsTracker
) : MediaRouteChooserDialog(context) {

    /**
     * NONE skips locking, so the binding must only be touched from the main thread; it is inflated
     * on first access in onCreate.
     */
    private val binding: BatteryDialogBinding by lazy(LazyThreadSafetyMode.NONE) {
        BatteryDialogBinding.inflate(layoutInflater)
    }

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        val views = binding

        analytics.trackScreenView(ScreenView(ownerActivity, AnalyticsAction.BATTERY_OPTIMIZATION_DIALOG))

        super.onCreate(savedInstanceState)
        setContentView(views.root)

        val cancelClicks = views.batteryDialogCancel.clicks()
        // Errors reaching these observers go to ON_ERROR_MISSING, which reports them as unhandled
        // rather than ignoring them.
        val cancelObserver = LambdaObserver({ _: Unit ->
            onBackPressed()
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        cancelClicks.subscribe(cancelObserver)
        cancelObserver.addTo(disposables)

        // skipInitialValue stops the current checked state from being written when the
        // subscription starts, so only user toggles are stored; checking the box stores false.
        val dontShowChanges = (views.batteryDialogDontShow as android.widget.CompoundButton).checkedChanges().skipInitialValue()
        val dontShowObserver = LambdaObserver({ checked: Boolean ->
            (userPreferences as app.preferences.UserPreferences2).shouldShowBatteryOptimizationDialog = !checked
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        dontShowChanges.subscribe(dontShowObserver)
        dontShowObserver.addTo(disposables)

        val settingsClicks = views.batteryDialogSettings.clicks()
        val settingsObserver = LambdaObserver({ _: Unit ->
            context.startActivity(
                Intent(
                    Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
                ).apply {
                    // NEW_TASK lets the activity start even when the dialog's context is not an
                    // Activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            )
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        settingsClicks.subscribe(settingsObserver)
        settingsObserver.addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes every subscription but leaves the container usable, so a later onCreate
        // can add new ones.
        disposables.clear()
    }
}
