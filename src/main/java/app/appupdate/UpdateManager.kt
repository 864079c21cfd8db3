package app.appupdate

/**
 * The Play in-app update manager, as AppUpdateManagerFactory.create(context) returns it.
 */
typealias UpdateManager = com.google.android.play.core.appupdate.AppUpdateManager
