/*
 * Handles an Open action: applies SHOW_LOADING, fades the volume in, then saves the current
 * story's cached bitmap with its story type, or applies KEEP_STATE to record storyIndex as
 * capturingSharableIndex when no bitmap is cached.
 */
package app.rewind

import kotlinx.coroutines.flow.FlowCollector

class RewindOpenAction(private val action: RewindAction.Open, private val viewModel: RewindViewModel) :
    suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(downstream: FlowCollector<Unit>) {
        viewModel.setState(RewindStateReducer.SHOW_LOADING)
        viewModel.fadeInVolume(viewModel.player)
        // getOrNull gives null when storyIndex is past the last story, which can happen after
        // kinds 9 and 10, and type is then null too.
        val story = viewModel.state.value.stories.getOrNull(viewModel.state.value.storyIndex)
        val bitmap = viewModel.bitmapCache[viewModel.state.value.storyIndex]
        if (bitmap != null) {
            val images = listOf(bitmap)
            val type = story?.let(viewModel::toStoryType)
            viewModel.saveSelectedStories(images, type)
        } else {
            viewModel.setState(RewindStateReducer.KEEP_STATE)
        }
        downstream.emit(Unit)
    }
}
