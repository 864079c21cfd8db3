/*
 * Wraps a video item model as a one-argument function whose action depends on kind.
 */
package app.swipe2

import app.video.section.VideoItemViewModel

class MediaActionFunction(val target: VideoItemViewModel, private val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds 0 and 1 need Unit input and return Unit; any other kind compares a String with the
     * video's mediaId and returns a Boolean. A wrong input type throws ClassCastException.
     */
    override fun invoke(input: Any?) = when (kind) {
        0 -> {
            input as Unit
            target.onShowVideoOptions(target.video)
            Unit
        }
        1 -> {
            input as Unit
            target.onVideoSelected(target.video)
            Unit
        }
        else -> {
            input as String
            input == target.video.mediaId
        }
    }
}
