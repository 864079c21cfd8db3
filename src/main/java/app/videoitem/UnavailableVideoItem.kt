/*
 * Base for rows of an unavailable video. Subclasses supply unavailableVideo, and ContentViewHolder
 * shows its name as the title.
 */
package app.videoitem

import app.duration.UnknownDurationBase
import com.meldetor.shared.api.model.UnavailableVideo

abstract class UnavailableVideoItem(
    unavailableVideo: UnavailableVideo
) : UnknownDurationBase() {

    abstract val unavailableVideo: UnavailableVideo
}
