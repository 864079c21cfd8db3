/*
 * Runs onReady only if the request's status, read once, is LoadStatus.Ready; otherwise nothing
 * happens.
 */
package app.galvinix

import permission.LoadStatus
import permission.PermissionRequest

internal class OnStatusReadyLambda(
    private val request: PermissionRequest,
    private val onReady: () -> Unit,
) {
    suspend operator fun invoke() {
        val status = request.status
        if (status == LoadStatus.Ready) onReady()
    }
}
