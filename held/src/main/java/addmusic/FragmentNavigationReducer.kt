package addmusic

import app.music.list.AddMusicArgsProvider
import di.InstanceHolder
import playlistaction.PlaylistActionFragment
import com.bumptech.glide.UiSupportUtils

class FragmentNavigationReducer(
    val owner: AddMusicFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val playlistAction = input as PlaylistAction
            val navigator = owner.zinAppNavigator
            val fragment = PlaylistActionFragment()
            // The action is passed in the new fragment's arguments under the key playlist_action.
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

        else -> {
            // The router must be held in an InstanceHolder as a PlaylistRouter. Any other holder
            // or instance type fails with ClassCastException.
            val viewModelProvider = owner.viewModelProvider
            AddMusicViewModelProvider(
                owner.playlistAction.value as PlaylistAction,
                ((viewModelProvider
                    .dependencies
                    .routerProvider as InstanceHolder)
                    .instance as PlaylistRouter)
            )
        }
    }
}
