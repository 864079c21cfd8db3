/*
 * Copies the event's video list into the state's addedVideos and leaves the other fields
 * unchanged.
 */
package app.effects

import search.NotifySelectedVideosUpdated

class EventCollector(
    private val viewModel: AddVideoViewModel,
) : suspend (NotifySelectedVideosUpdated) -> Unit {
    override suspend fun invoke(event: NotifySelectedVideosUpdated) {
        // The single branch matches the parameter type, so it always applies.
        when (event) {
            is NotifySelectedVideosUpdated -> viewModel.reduce {
                copy(
                    addedVideos = event.videos,
                )
            }
        }
    }
}
