package permission

/**
 * Whether a runtime permission is granted. A denied permission tells whether the system wants a
 * rationale shown before asking again.
 */
sealed interface LoadStatus {
    data object Ready : LoadStatus

    data class Denied(val showRationale: Boolean) : LoadStatus
}

/** The granted status. */
val LoadStatusReady: LoadStatus get() = LoadStatus.Ready

typealias PermissionDenied = LoadStatus.Denied
