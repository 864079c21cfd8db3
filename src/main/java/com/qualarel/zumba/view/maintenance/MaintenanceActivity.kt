/*
 * Shows a blocking screen while maintenance is on. Back moves the whole task to the background
 * instead of leaving. The retry button asks the MaintenanceManager to check again. The screen
 * finishes once the maintenance observable reports false. pendingRetry becomes true on each retry
 * click and false on each state emission.
 */
package com.qualarel.zumba.view.maintenance

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.lifecycle.connect
import app.main2.BaseActivity
import com.qualarel.zumba.shared.MaintenanceManager
import app.style.applyDefaultStyle
import app.ui.binding.LoadingButtonBinding
import javax.inject.Inject
import interop.toV3Observable
import com.jakewharton.rxbinding4.view.clicks

class MaintenanceActivity : BaseActivity() {

    @Inject
    lateinit var maintenanceManager: MaintenanceManager

    var pendingRetry = false

    val binding by lazy(LazyThreadSafetyMode.NONE) { LoadingButtonBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyDefaultStyle()
        setContentView(binding.root)
        // Back never reaches the screens beneath, so the app cannot be used around maintenance.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })
        // The map runs only for side effects, so each click sets the flag and emits Unit.
        val retryClick = binding.button.clicks()
                .map { pendingRetry = true }

        connect(retryClick) { maintenanceManager.checkForMaintenance() }

        val stateChanges = maintenanceManager.isMaintenanceObservable.toV3Observable()
                .map { inMaintenance ->
                    pendingRetry = false
                    inMaintenance
                }
                .filter { inMaintenance -> !inMaintenance }

        connect(stateChanges) { finish() }
    }
}
