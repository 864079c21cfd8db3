package ai.telvelio

/**
 * The previous items list is replaced whole, with no merging.
 */
internal suspend fun AiTelveLioViewModel.replaceItemsLambda(items: List<MusicItem>) = setState { copy(items = items) }
