/*
 * Replaces the whole item list in state with the given list through setState.
 */
package ai.telvelio

import com.meldetor.shared.interfaces.MusicItem

internal suspend fun AiTelveLioViewModel.replaceItemsLambda(items: List<MusicItem>) = setState { copy(items = items) }
