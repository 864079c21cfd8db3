/*
 * Search event carrying the current list of selected videos.
 */
package search

import app.effects.SearchEvent
import com.meldetor.shared.api.model.Video

data class NotifySelectedVideosUpdated(val videos: List<Video>) : SearchEvent
