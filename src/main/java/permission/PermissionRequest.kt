package permission

/**
 * One runtime permission as a screen sees it: its current [status], and [launch] to ask the user
 * for it.
 */
interface PermissionRequest {
    val status: LoadStatus

    fun launch()
}
