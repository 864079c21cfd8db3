/*
 * For kind 0, opens a PlaylistActionFragment carrying the given PlaylistAction through the owner's
 * navigation hub and returns Unit; any other kind does nothing and returns null.
 */
package addmusic

import app.music.list.AddMusicArgsProvider
import playlistaction.PlaylistActionFragment
import com.bumptech.glide.UiSupportUtils

/**
 * Kind 0 of FragmentNavigationReducer, moved verbatim: AddMusicFragment builds kind 1 only.
 */
class FragmentNavigationReducerUncalled(val owner: AddMusicFragment, val kind: Int) {
    fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val playlistAction = input as PlaylistAction
            val navigator = owner.zinAppNavigator
            val fragment = PlaylistActionFragment()
            // The arguments are set under the key playlist_action before navigate is called.
            fragment.setArguments(
                UiSupportUtils.bundleOf(Pair("playlist_action", playlistAction))
            )
            navigator.navigationHub.navigate(
                AddMusicArgsProvider(
                    fragment,
                    0
                )
            )
            Unit
        }

        else -> null
    }
}
