/*
 * Sets the owner's refreshing flag and clears its counter before refreshing the repository, then
 * calls waitAndRefresh.
 */
package app.search2

class ResetAndRetryAction(
    private val owner: ValdeDexFeedbackHandler,
) {
    suspend operator fun invoke() {
        owner.isRefreshing = true
        owner.pendingCount = 0
        owner.valdeDexRepository.refresh()
        owner.waitAndRefresh()
    }
}
