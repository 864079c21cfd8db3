/*
 * Acts as a no-argument function whose result depends on the mode given at construction. Mode 0
 * yields the fragment, mode 1 its PlaylistAction argument, and any other mode posts results and
 * closes the host.
 */
package app.music.list

import addmusic.PlaylistAction
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.metronome.MetronomeFragment
import androidx.core.os.BundleCompat

class AddMusicArgsProvider : Function0<Any?> {
    private val mode: Int
    val fragment: MetronomeFragment

    /**
     * Constructor that sets the associated fragment and the mode.
     *
     * @param fragment The associated MetronomeFragment instance.
     * @param mode The mode of the provider.
     */
    constructor(fragment: MetronomeFragment, mode: Int) : super() {
        this.mode = mode
        this.fragment = fragment
    }

    override fun invoke(): Any? {
        return when (mode) {
            0 -> fragment
            1 -> {
                // The !! makes a missing or wrong-typed "playlist_action" argument throw a
                // NullPointerException instead of returning null.
                val args = fragment.requireArguments()
                BundleCompat.getSerializable(
                    args,
                    "playlist_action",
                    PlaylistAction::class.java
                )!!
            }
            else -> {
                // Both results carry the same detailsLazy value under one key, and both are set
                // before dismissHost runs. The second result adds no success flag.
                fragment.setFragmentResult(
                    "replace_song_with_ai_result",
                    bundleOf(
                        "replace_song_with_ai_playlist_action" to fragment.detailsLazy.value,
                        "replace_song_with_ai_is_success" to true
                    )
                )
                fragment.setFragmentResult(
                    "result_close_add_music_fragment",
                    bundleOf(
                        "replace_song_with_ai_playlist_action" to fragment.detailsLazy.value
                    )
                )
                fragment.dismissHost()
            }
        }
    }
}
