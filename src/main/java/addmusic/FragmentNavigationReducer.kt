/*
 * Builds an AddMusicViewModelProvider from the fragment's playlist action and the router taken
 * from its dependency holder; the input argument is ignored, and every kind takes the same branch.
 */
package addmusic

import dagger.internal.InstanceFactory as InstanceHolder

class FragmentNavigationReducer(
    val owner: AddMusicFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        else -> {
            val viewModelProvider = owner.viewModelProvider
            AddMusicViewModelProvider(
                owner.playlistAction.value as PlaylistAction,
                ((viewModelProvider
                    .dependencies
                    .routerProvider as InstanceHolder<*>)
                    .get() as PlaylistRouter)
            )
        }
    }
}
