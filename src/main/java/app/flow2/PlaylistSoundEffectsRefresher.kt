/*
 * Does the same as the loader but builds a kind-1 mapper, which also replaces the suggestions with
 * the received list.
 */
@file:Suppress("UNCHECKED_CAST")

package app.flow2

import kotlin.coroutines.Continuation

/**
 * Puts each received list into the suggestions of [viewModel]'s state.
 */
class PlaylistSoundEffectsRefresher(
    @JvmField
    val viewModel: SearchViewModel,

    completion: Continuation<Any?>?
) : suspend (List<*>) -> Unit {

    override suspend fun invoke(items: List<*>) {
        val updateAction = PlaylistSoundMapper(1, items as List<Any>?)
        // The mapper's (Any) -> Any type is cast unchecked to the updater type.
        this.viewModel.updateState(updateAction as (SearchSuggestionsState) -> SearchSuggestionsState)
    }
}
