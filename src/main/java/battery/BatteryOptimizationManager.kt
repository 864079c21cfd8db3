package battery

import android.content.Context

/**
 * Gives the application context to the battery-optimisation check: App reports to Crashlytics, and
 * NavigationActivity to analytics, whether the system ignores battery optimisation for the app.
 */
class BatteryOptimizationManager(val context: Context)
