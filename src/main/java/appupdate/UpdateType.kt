package appupdate

/**
 * How an app update is started: FLEXIBLE downloads while the app stays usable, FORCE is the in-app
 * immediate update, FORCE_BACKUP the forced update the app's own update screen takes over when the
 * immediate update is not available or fails to start.
 */
enum class UpdateType {
    FLEXIBLE,
    FORCE,
    FORCE_BACKUP,
}
