/*
 * Refreshes the hints store of a ValdeDexFeedbackHandler's repository. waitAndRefresh launches it.
 */
package app.search2

class RefreshSignalLambda(
    private val owner: ValdeDexFeedbackHandler,
) {
    suspend operator fun invoke() {
        owner.valdeDexRepository.hintsStore.value.refresh(Unit)
    }
}
