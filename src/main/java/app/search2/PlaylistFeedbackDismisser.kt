/*
 * Removes the stored pending AI feedback status for a playlist id through historyStore's dismiss.
 */
package app.search2

import app.coroutine3.SearchRepository
import app.store.AiFeedbackAction

class PlaylistFeedbackDismisser(
    private val valdeDexRepository: SearchRepository
) : AiFeedbackAction<Long, Unit> {
    override suspend fun execute(param: Long) {
        valdeDexRepository.historyStore.value
            .dismiss(param)
    }
}
