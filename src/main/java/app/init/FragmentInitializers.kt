package app.init

import app.playback2.PlaylistDetailsViewHolder
import app.playback2.VideoPlaylistDetailsFragment

/**
 * A fragment's lazily built helpers; [kind] selects the helper.
 * 2: the video playlist details screen's collapsing header (title anchor, subtitle follows), built on
 * the fragment's view, so it must first be read once the view exists (onViewCreated).
 */
class FragmentInitializers(private val fragment: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        2 -> PlaylistDetailsViewHolder((fragment as VideoPlaylistDetailsFragment).requireView())
        else -> throw IllegalArgumentException("FragmentInitializers kind $kind")
    }
}
