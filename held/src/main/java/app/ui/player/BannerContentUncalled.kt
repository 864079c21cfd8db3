/*
 * Composable content object that picks one of two layouts from searchParam. With 0 the argument
 * must be a BoxScope, and com.bumptech.glide.ControlsBar gets the callbacks plus a remembered
 * StateAction. Any other value expects a RowScope and places a searchParam-0 copy of itself inside
 * a ContentContainer padded by 16dp.
 */
package app.ui.player

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.StateAction
import app.network.ContentContainerKt
import app.search2.PlaylistState

class BannerContent(
	private val callback: PlaylistState,
	private val playlistId: (Any?) -> Unit,
	private val mainActivity: MutableState<*>,
	private val searchParam: Int
) {
	@Composable
	operator fun invoke(o: Any?)
	{
		if (searchParam == 0) {
			val scope = o as BoxScope
			// Create the state action once and keep it across recompositions
			val action = remember { StateAction(mainActivity, 2) } as () -> Unit
			com.bumptech.glide.ControlsBar(scope, callback, playlistId, action)
			return
		}
		o as RowScope
		val modifier = Modifier.padding(16.dp)
		// The nested copy receives the container's receiver as its argument, so that receiver must
		// be a BoxScope or the cast in the 0 branch throws ClassCastException.
		ContentContainerKt.ContentContainer(modifier) { BannerContent(callback, playlistId, mainActivity, 0)(this) }
	}
}
