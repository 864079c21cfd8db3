/*
 * Holds loading, error, query and added-video state, with the added videos' durations summed once
 * at construction into totalDuration, zero when empty.
 */
package app.effects

import com.meldetor.shared.api.model.Video
import ui.error.UiError

data class AddVideoState(
  val isLoadingVisible: Boolean,
  val isUpdateLoadingVisible: Boolean,
  val error: UiError?,
  val query: String,
  val showSearchResults: Boolean,
  val addedVideos: List<Video>,
  val action: PlaylistAction,
) {
  val totalDuration: Int = addedVideos.sumOf { it.duration }
}
