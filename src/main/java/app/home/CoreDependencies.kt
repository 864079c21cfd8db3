package app.home

import api.DataSource
import app.preferences.UserPreferences
import app.util.Scheduler
import network.NetworkStatusManager

/**
 * Two Scheduler fields; DependencyFactory fills computation from p3 and networkScheduler from p4.
 */
class CoreDependencies(
    val service: DataSource,
    val userPreferences: UserPreferences,
    val networkStatusManager: NetworkStatusManager,
    val computation: Scheduler,
    val networkScheduler: Scheduler,
)
