package app.player.support

import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.extensions.HtmlCompat
import managers.adapter.AdapterItem

/**
 * Builds the styled description text of the video details row (VideoPlayerActivity.latestSelector,
 * handed to PlaylistAdapterViewHolder's details holder, which runs it off the main thread and shows
 * the result in a TextView with LinkMovementMethod, so the description's links are clickable).
 */
class SpanCreator {
    /** The video's description, an HTML fragment, as spanned text. */
    fun createDescription(video: Video, item: AdapterItem): CharSequence =
        HtmlCompat.fromHtml(video.description)
}
